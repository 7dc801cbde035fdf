package com.example.moduletimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModuleTimerTest {
    private static final String LOADING = "success {\"state\":\"loading\"}";

    private final UZWebView webView = new UZWebView(Robolectric.setupActivity(Activity.class));
    private final ModuleTimer timer = new ModuleTimer(webView);

    private UZModuleContext call(String json) throws Exception {
        return new UZModuleContext(json, webView);
    }

    private static void waitFor(UZModuleContext context, int replies) throws InterruptedException {
        for (int i = 0; i < 100 && context.replies.size() < replies; i++) {
            Thread.sleep(20);
        }
        assertTrue(context.replies.size() >= replies);
    }

    @Test
    public void eachOpenTicksToItsOwnCallbackAndEachStopEndsOnlyItsOwnTimer() throws Exception {
        UZModuleContext open = call("{\"whileTime\":50}");
        UZModuleContext open1 = call("{\"whileTime\":50}");
        UZModuleContext open2 = call("{\"whileTime\":50}");
        timer.jsmethod_open(open);
        timer.jsmethod_open1(open1);
        timer.jsmethod_open2(open2);
        waitFor(open, 3);
        waitFor(open1, 3);
        waitFor(open2, 3);

        timer.jsmethod_stop1(call("{}"));
        Thread.sleep(60);
        int stopped = open1.replies.size();
        int before = open.replies.size();
        int before2 = open2.replies.size();
        Thread.sleep(200);
        assertEquals(stopped, open1.replies.size());
        assertTrue(open.replies.size() > before);
        assertTrue(open2.replies.size() > before2);

        timer.jsmethod_stop(call("{}"));
        timer.jsmethod_stop2(call("{}"));
        for (UZModuleContext context : new UZModuleContext[] {open, open1, open2}) {
            for (String reply : context.replies) {
                assertEquals(LOADING, reply);
            }
        }
    }

    @Test
    public void withoutWhileTimeTheFirstReplyComesAtOnceAndTheNextNotSoon() throws Exception {
        UZModuleContext open = call("{}");
        timer.jsmethod_open(open);
        waitFor(open, 1);
        Thread.sleep(500);
        timer.jsmethod_stop(call("{}"));
        assertEquals(1, open.replies.size());
        assertEquals(LOADING, open.replies.get(0));
    }
}
