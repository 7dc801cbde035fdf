/*
 * Runs the timer module's three open/stop pairs and checks them with real sleeps, not a looper,
 * since the replies come from timers running apart from the test thread. With a whileTime of 50,
 * each open replies "loading" again and again to its own context. Each stop ends only its own
 * pair's timer. A stop after two opens ends both, and without whileTime a single reply comes at
 * once.
 */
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
    /**
     * The only reply any timer sends in these tests.
     */
    private static final String LOADING = "success {\"state\":\"loading\"}";

    private final UZWebView webView = new UZWebView(Robolectric.setupActivity(Activity.class));
    private final ModuleTimer timer = new ModuleTimer(webView);

    private UZModuleContext call(String json) throws Exception {
        return new UZModuleContext(json, webView);
    }

    /**
     * Polls every 20 ms, for about 2 s at most, until the context holds at least the given number
     * of replies.
     */
    private static void waitFor(UZModuleContext context, int replies) throws InterruptedException {
        for (int i = 0; i < 100 && context.replies.size() < replies; i++) {
            Thread.sleep(20);
        }
        assertTrue(context.replies.size() >= replies);
    }

    private static void assertTicking(UZModuleContext[] contexts, boolean... ticking) throws InterruptedException {
        // Waits 60 ms so a tick already under way when stop ran can land, then counts replies over
        // 250 ms, five 50 ms periods; a stopped timer must add none, a running one at least one.
        Thread.sleep(60);
        int[] before = new int[contexts.length];
        for (int i = 0; i < contexts.length; i++) {
            before[i] = contexts[i].replies.size();
        }
        Thread.sleep(250);
        for (int i = 0; i < contexts.length; i++) {
            assertEquals(ticking[i], contexts[i].replies.size() > before[i]);
        }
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

        UZModuleContext[] contexts = {open, open1, open2};
        timer.jsmethod_stop1(call("{}"));
        assertTicking(contexts, true, false, true);
        timer.jsmethod_stop(call("{}"));
        assertTicking(contexts, false, false, true);
        timer.jsmethod_stop2(call("{}"));
        assertTicking(contexts, false, false, false);
        for (UZModuleContext context : contexts) {
            for (String reply : context.replies) {
                assertEquals(LOADING, reply);
            }
        }
    }

    @Test
    public void stopAfterASecondOpenAlsoEndsTheFirstOpensTimer() throws Exception {
        UZModuleContext first = call("{\"whileTime\":50}");
        UZModuleContext second = call("{\"whileTime\":50}");
        timer.jsmethod_open(first);
        timer.jsmethod_open(second);
        waitFor(second, 2);
        timer.jsmethod_stop(call("{}"));
        assertTicking(new UZModuleContext[] {first, second}, false, false);
    }

    @Test
    public void withoutWhileTimeTheFirstReplyComesAtOnceAndTheNextNotSoon() throws Exception {
        // With no whileTime the first reply comes at once and no second one follows within 500 ms.
        UZModuleContext open = call("{}");
        timer.jsmethod_open(open);
        waitFor(open, 1);
        Thread.sleep(500);
        timer.jsmethod_stop(call("{}"));
        assertEquals(1, open.replies.size());
        assertEquals(LOADING, open.replies.get(0));
    }
}
