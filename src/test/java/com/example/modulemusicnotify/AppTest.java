/*
 * Checks three app-level behaviours under Robolectric. The demo Activity shows one content child
 * and a "test" toast on launch. An explicit broadcast to the receiver starts an Activity with
 * ACTION_MAIN. The delegate's finish hook runs with no manager set and removes notification 5 once
 * the module has posted it.
 */
package com.example.modulemusicnotify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.dorrobex.event.TestDelegate;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void demoActivityShowsTheTestLayoutAndAToast() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(DemoActivity.class, launch).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // One child, the Activity's own layout, with no loading view inserted.
        assertEquals(1, content.getChildCount());
        assertEquals("test", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stateMusicReceiverStartsTheMainActivity() {
        // An explicit Intent reaches the receiver without any action, and idling the main looper
        // runs its onReceive before the check.
        app.sendBroadcast(new Intent(app, stateMusicReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_MAIN, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void onActivityFinishRemovesTheMusicNotificationIfOneWasPosted() throws Exception {
        Activity activity = Robolectric.setupActivity(DemoActivity.class);
        TestDelegate delegate = new TestDelegate();
        // Clears the module's static manager, so the first finish runs with none set, whatever
        // another test left there.
        ModuleMusicNotify.myManagers = null;
        delegate.onActivityFinish(activity, new AppInfo());

        UZWebView webView = new UZWebView(activity);
        // pusher posts notification 5, which the second finish call is then expected to remove.
        new ModuleMusicNotify(webView).jsmethod_pusher(new UZModuleContext("{}", webView));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(manager).getNotification(5));
        delegate.onActivityFinish(activity, new AppInfo());
        assertNull(shadowOf(manager).getNotification(5));
    }
}
