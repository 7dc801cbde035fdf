// Plays the APICloud engine's part, under Robolectric, for a file of steps (see README.md):
// it starts the launcher Activity, requires the modules through module.json, calls their
// jsmethod_ methods and prints every reply and what a user would see after each step.

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrobex.event.TestDelegate;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs as a single JUnit test, so Robolectric supplies the app's manifest, resources and assets,
 * and the steps file drives everything else.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * Modules already required, keyed by the name part of "name.method", so repeated calls on one
     * module share one instance and whatever it holds.
     */
    private final Map<String, UZModule> modules = new HashMap<>();
    /** Each call's callback, with how many of its replies have been printed. */
    private final Map<UZModuleContext, Integer> printed = new LinkedHashMap<>();
    /**
     * The "module.method" text of each call, used to label its printed replies.
     */
    private final Map<UZModuleContext, String> names = new HashMap<>();
    private Activity activity;
    private UZWebView webView;
    /**
     * The parsed uzmap/module.json, an array of objects whose "name" and "class" fields map a
     * module name to the class to construct.
     */
    private JSONArray registry;

    @Test
    public void play() throws Exception {
        // The launcher Activity is read from the manifest through the launch Intent;
        // getLaunchIntentForPackage returns null when no Activity is marked as launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible, so the content view exists
        // before any module inserts views into it.
        activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // One web view serves every module and call; its constructor also points the resource
        // finder at this Activity.
        webView = new UZWebView(activity);
        TestDelegate delegate = new TestDelegate();
        AppInfo info = new AppInfo();
        // The delegate's hooks run in lifecycle order: create, then resume here, with pause and
        // finish only on a finish step.
        delegate.onApplicationCreate(app, info);
        delegate.onActivityResume(activity, info);
        try (InputStream in = activity.getAssets().open("uzmap/module.json")) {
            registry = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

        // Steps come from the file named by the steps system property, or else example/steps.txt,
        // one per line; blank lines are skipped and print nothing.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("steps", "example/steps.txt")))) {
            if (line.trim().isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            // Splits at the first space only, so the argument may hold spaces; with no argument a
            // call gets "{}", which parses as empty JSON. For a tap step the argument is an id
            // name, and for a wait step it is milliseconds.
            String[] step = line.trim().split(" ", 2);
            String arg = step.length > 1 ? step[1].trim() : "{}";
            if (step[0].equals("tap")) {
                // Clicks a view, found by its id name, in a fresh inflation of notification 5's
                // expanded view; notification 5 has to be posted for this to work.
                expanded(posted()).findViewById(id(arg)).performClick();
            } else if (step[0].equals("wait")) {
                // Sleeps in real time so background threads can run, then advances the main
                // looper's clock by the same amount, so Handler delays see the time pass too.
                long ms = Long.parseLong(arg);
                Thread.sleep(ms);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
            } else if (step[0].equals("finish")) {
                // Pause hook, then finish, then the finish hook, in the order an Activity leaves.
                delegate.onActivityPause(activity, info);
                activity.finish();
                delegate.onActivityFinish(activity, info);
            } else {
                // Any other first word is read as module.method.
                call(step[0], arg);
            }
            Thread.sleep(100); // lets the Timer and loader threads answer a call made just now
            // Runs what the call and those threads posted to the main looper before anything is
            // printed, so replies and views reflect this step.
            shadowOf(Looper.getMainLooper()).idle();
            printReplies();
            printScreen();
        }
    }

    /** module.method: one instance per module, as api.require keeps it. */
    private void call(String target, String json) throws Exception {
        // Everything before the last dot is the module name, so "a.b.open" names module "a.b" and
        // method open.
        String name = target.substring(0, target.lastIndexOf('.'));
        UZModule module = modules.get(name);
        if (module == null) {
            // Scans the whole registry; if two entries share the name, the later entry's class is
            // used.
            for (int i = 0; i < registry.length(); i++) {
                JSONObject entry = registry.getJSONObject(i);
                if (entry.getString("name").equals(name)) {
                    // Each module class needs a public constructor that takes the UZWebView.
                    module = (UZModule) Class.forName(entry.getString("class"))
                            .getConstructor(UZWebView.class).newInstance(webView);
                }
            }
            modules.put(name, module);
        }
        // A new context per call, so every call has its own reply list, even repeated calls to one
        // method.
        UZModuleContext context = new UZModuleContext(json, webView);
        // Registered before the invoke, so replies sent during the call itself are printed at the
        // end of this step.
        printed.put(context, 0);
        names.put(context, target);
        // The method is jsmethod_ plus the part after the module name, e.g. "x.pusher" calls
        // jsmethod_pusher(UZModuleContext); getMethod finds only public methods.
        module.getClass().getMethod("jsmethod_" + target.substring(name.length() + 1), UZModuleContext.class)
                .invoke(module, context);
    }

    private void printReplies() {
        // Walks every call ever made, in call order, so a late Timer reply to an old call still
        // prints after a later step.
        for (Map.Entry<UZModuleContext, Integer> call : printed.entrySet()) {
            // toArray takes a snapshot of the synchronized list, so a thread adding a reply
            // meanwhile doesn't upset the loop; that reply prints next time.
            Object[] replies = call.getKey().replies.toArray();
            for (int i = call.getValue(); i < replies.length; i++) {
                System.out.println("  " + names.get(call.getKey()) + " -> " + replies[i]);
            }
            // Stores the count printed so far: with 2 already printed and 5 replies now, replies 3
            // to 5 print and 5 is stored.
            call.setValue(replies.length);
        }
    }

    /**
     * Prints one line of what a user would see: notification 5's title and, if it has an expanded
     * view, its song texts, the visible play or pause button and whether a cover is set; then the
     * latest toast and whether a loading view is shown.
     */
    private void printScreen() {
        StringBuilder screen = new StringBuilder("  [seen] ");
        Notification notification = posted();
        if (notification == null) {
            screen.append("notification 5: none");
        } else {
            screen.append("notification 5: ").append(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
            // A notification without an expanded view prints only its title.
            if (notification.bigContentView != null) {
                View view = expanded(notification);
                screen.append(" | song_name ").append(((TextView) view.findViewById(id("song_name"))).getText())
                        .append(" | auth_name ").append(((TextView) view.findViewById(id("auth_name"))).getText())
                        .append(view.findViewById(id("playBtn")).getVisibility() == View.VISIBLE ? " | playBtn" : "")
                        .append(view.findViewById(id("pauseBtn")).getVisibility() == View.VISIBLE ? " | pauseBtn" : "")
                        .append(((ImageView) view.findViewById(id("song_file"))).getDrawable() != null
                                ? " | cover set" : " | no cover");
            }
        }
        // The content frame's first child is the Activity's own layout, so any further child
        // counts as the loading view.
        ViewGroup content = activity.findViewById(android.R.id.content);
        // getTextOfLatestToast gives the last toast ever shown, so one toast keeps being reported
        // in later steps; with none yet it prints null.
        screen.append(" | toast: ").append(ShadowToast.getTextOfLatestToast())
                .append(" | loading view: ").append(content.getChildCount() > 1 ? "shown" : "none");
        System.out.println(screen);
    }

    private Notification posted() {
        // Returns null when no notification with id 5 is posted.
        return shadowOf(manager).getNotification(5);
    }

    /** The notification's expanded view, as the shade shows it. */
    private View expanded(Notification notification) {
        // Inflates a new copy of the RemoteViews on every call, so it shows the latest posted
        // state, and clicks act on that copy only.
        return notification.bigContentView.apply(activity, new FrameLayout(activity));
    }

    private int id(String name) {
        // An unknown name gives 0, and findViewById(0) then finds nothing.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }
}
