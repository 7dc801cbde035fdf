/*
 * Calls each jsmethod_ of the music notification module directly on a demo Activity and checks
 * what a user would see. That covers notification 5 (channel, title, texts, cover and buttons in
 * both the normal and expanded views), toasts, the inserted loading view and the replies each
 * call's context recorded. Notification views are checked by inflating the posted RemoteViews
 * afresh, and work the module posts to the main looper is run with idle() before checking. Covers
 * come from a local HTTP server, and a polling loop waits for the thread that loads them.
 */
package com.example.modulemusicnotify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ModuleMusicNotifyTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh Activity, web view and
     * module.
     */
    private final Activity activity = Robolectric.setupActivity(DemoActivity.class);
    private final UZWebView webView = new UZWebView(activity);
    private final ModuleMusicNotify module = new ModuleMusicNotify(webView);
    private final NotificationManager manager =
            (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

    private UZModuleContext call(String json) throws Exception {
        return new UZModuleContext(json, webView);
    }

    /**
     * Runs everything on the main looper that is due now, without moving the clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Notification posted() {
        return shadowOf(manager).getNotification(5);
    }

    /**
     * bigContentView is the expanded layout and contentView the collapsed one; both are inflated
     * anew on each call, so they show the latest posted notification.
     */
    private View big() {
        return posted().bigContentView.apply(activity, new FrameLayout(activity));
    }

    private View normal() {
        return posted().contentView.apply(activity, new FrameLayout(activity));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Calls pusher and idles, so whatever it posted to the main looper has run before the caller
     * checks.
     */
    private UZModuleContext push(String json) throws Exception {
        UZModuleContext context = call(json);
        module.jsmethod_pusher(context);
        idle();
        return context;
    }

    /** Width, height and left, top, right, bottom margins of the view inserted after the content. */
    private static List<Integer> loadingParams(ViewGroup content) {
        // Child 0 is the Activity's layout, so child 1 is the view showLoading inserted; the cast
        // needs params that carry margins.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) content.getChildAt(1).getLayoutParams();
        return Arrays.asList(lp.width, lp.height, lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin);
    }

    @Test
    public void showLoadingInsertsTheLoadingViewAndCloseLoadingTakesItOut() throws Exception {
        ViewGroup content = activity.findViewById(android.R.id.content);
        module.jsmethod_showLoading(call("{\"width\":300,\"height\":200,\"left\":1,\"top\":2,\"right\":3,\"bottom\":4}"));
        assertEquals(Arrays.asList(300, 200, 1, 2, 3, 4), loadingParams(content));
        module.jsmethod_closeLoading(call("{}"));
        assertEquals(1, content.getChildCount());

        // With no arguments the view defaults to 600 by 600 with all margins 0.
        module.jsmethod_showLoading(call("{}"));
        assertEquals(Arrays.asList(600, 600, 0, 0, 0, 0), loadingParams(content));
    }

    @Test
    public void pusherPostsTheMusicNotificationAndReplies() throws Exception {
        UZModuleContext context = push("{\"musicName\":\"晴天\"}");
        // Exactly one reply with sub "success"; the callback stays live, because the button taps
        // in the next test reply through this same context.
        assertEquals(Collections.singletonList("success {\"sub\":\"success\"}"), context.replies);
        // The music notification's channel id is the package name.
        assertEquals(activity.getPackageName(), posted().getChannelId());
        assertEquals("晴天", posted().extras.getString(Notification.EXTRA_TITLE));
        for (View view : new View[] {normal(), big()}) {
            assertEquals("晴天", text(view, R.id.song_name));
            assertEquals("示例名称", text(view, R.id.auth_name));
            // No file argument, so neither view has a cover.
            assertNull(((ImageView) view.findViewById(R.id.song_file)).getDrawable());
        }
    }

    @Test
    public void tappingTheNotificationsButtonsRepliesThroughThePushersCallback() throws Exception {
        UZModuleContext context = push("{\"musicName\":\"晴天\",\"songer\":\"周\"}");
        View view = big();
        // Previous, next, play and pause each reply once and leave the notification posted, while
        // close removes it and replies too. org.json escapes the slash in 播放/暂停, hence the
        // backslash in the expected text.
        for (int id : new int[] {R.id.leftClick, R.id.rightClick, R.id.playBtn, R.id.pauseBtn}) {
            view.findViewById(id).performClick();
            idle();
        }
        assertNotNull(posted());
        view.findViewById(R.id.closeBtn).performClick();
        idle();
        assertNull(posted());
        assertEquals(Arrays.asList("success {\"sub\":\"success\"}", "success {\"sub\":\"上一曲\"}",
                "success {\"sub\":\"下一曲\"}", "success {\"sub\":\"播放\\/暂停\"}", "success {\"sub\":\"播放\\/暂停\"}",
                "success {\"sub\":\"关闭\"}"), context.replies);
    }

    /**
     * Polls up to 100 times at 50 ms, about 5 s, because the cover is fetched on another thread.
     * Inflating can throw while that thread changes the views, so a throw counts as not loaded
     * yet. The normal view is checked once the expanded one shows the cover.
     */
    private void assertCoverShown() throws InterruptedException {
        boolean cover = false;
        for (int i = 0; i < 100 && !cover; i++) {
            Thread.sleep(50);
            try {
                cover = ((ImageView) big().findViewById(R.id.song_file)).getDrawable() != null;
            } catch (RuntimeException stillLoading) {
                // the loader thread is changing the views right now
            }
        }
        assertTrue(cover);
        assertNotNull(((ImageView) normal().findViewById(R.id.song_file)).getDrawable());
    }

    @Test
    public void coversLoadFromTheirUrlWithOrWithoutALengthAndAnEmptyFileDoesNothing() throws Exception {
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/jxbz.png"));
        // Port 0 takes any free port, and the handler serves the bundled jxbz.png for every path.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // a length of 0 makes the server send the cover chunked, with no Content-Length
            exchange.sendResponseHeaders(200, exchange.getRequestURI().getPath().equals("/chunked.png") ? 0 : png.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(png);
            }
        });
        server.start();
        try {
            push("{}");
            // An empty file only has to return without throwing; nothing is asserted about it.
            module.jsmethod_setMusicFile(call("{\"file\":\"\"}"));
            String url = "http://127.0.0.1:" + server.getAddress().getPort();
            // Sets the cover on the notification pusher posted, from a response that carries a
            // Content-Length.
            module.jsmethod_setMusicFile(call("{\"file\":\"" + url + "/cover.png\"}"));
            assertCoverShown();
            // pusher with a file argument loads the cover too, here from a chunked response with
            // no length.
            push("{\"file\":\"" + url + "/chunked.png\"}");
            assertCoverShown();
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void setMusicInfoSetsTheTitleInBothViews() throws Exception {
        push("{\"musicName\":\"晴天\",\"songer\":\"周\"}");
        // Empty arguments still set the title to a fixed text and keep the singer from pusher, in
        // both views.
        module.jsmethod_setMusicInfo(call("{}"));
        for (View view : new View[] {normal(), big()}) {
            assertEquals("因为爱，所以爱", text(view, R.id.song_name));
            assertEquals("周", text(view, R.id.auth_name));
        }
    }

    @Test
    public void setMusicPausedAndSetMusicPlaySwapThePlayAndPauseButtons() throws Exception {
        // Pausing hides playBtn and shows pauseBtn, and playing swaps them back; each call replies
        // once, on its own context.
        push("{}");
        UZModuleContext paused = call("{}");
        module.jsmethod_setMusicPaused(paused);
        for (View view : new View[] {normal(), big()}) {
            assertEquals(View.GONE, view.findViewById(R.id.playBtn).getVisibility());
            assertEquals(View.VISIBLE, view.findViewById(R.id.pauseBtn).getVisibility());
        }
        UZModuleContext play = call("{}");
        module.jsmethod_setMusicPlay(play);
        for (View view : new View[] {normal(), big()}) {
            assertEquals(View.VISIBLE, view.findViewById(R.id.playBtn).getVisibility());
            assertEquals(View.GONE, view.findViewById(R.id.pauseBtn).getVisibility());
        }
        assertEquals(Collections.singletonList("success {\"sub\":\"设置暂停\"}"), paused.replies);
        assertEquals(Collections.singletonList("success {\"sub\":\"设置播放\"}"), play.replies);
    }

    @Test
    public void setMusicStopAndCloseNotifyRemoveTheNotification() throws Exception {
        push("{}");
        UZModuleContext stop = call("{}");
        // setMusicStop removes notification 5 and replies, while closeNotify removes it without
        // any reply.
        module.jsmethod_setMusicStop(stop);
        assertNull(posted());
        assertEquals(Collections.singletonList("success {\"sub\":\"关闭\"}"), stop.replies);

        push("{}");
        UZModuleContext close = call("{}");
        module.jsmethod_closeNotify(close);
        assertNull(posted());
        assertTrue(close.replies.isEmpty());
    }

    @Test
    public void showLoaderPostsThePlainNotificationAndAToastThatSetMusicStopRemoves() throws Exception {
        module.jsmethod_showLoader(call("{}"));
        // showLoader uses channel music_demo, unlike pusher's package-name channel, and also shows
        // a toast.
        assertEquals("music_demo", posted().getChannelId());
        assertEquals("测试信息哈", posted().extras.getString(Notification.EXTRA_TITLE));
        assertEquals("测试内容哈", posted().extras.getString(Notification.EXTRA_TEXT));
        assertEquals("发送了哦", ShadowToast.getTextOfLatestToast());
        module.jsmethod_setMusicStop(call("{}"));
        assertNull(posted());
    }

    @Test
    public void timeWhileTicksEveryFiveSecondsOnceUntilCleared() throws Exception {
        UZModuleContext first = call("{}");
        // The first reply arrives as soon as the main looper idles, then one more after each 5 s
        // of looper time.
        module.jsmethod_timeWhile(first);
        idle();
        assertEquals(Collections.singletonList("success {\"state\":\"success\"}"), first.replies);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, first.replies.size());

        // A second timeWhile stops the first timer: over the next 5 s only the new call ticks, so
        // both contexts end with 2 replies.
        UZModuleContext second = call("{}");
        module.jsmethod_timeWhile(second);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, first.replies.size());
        assertEquals(2, second.replies.size());

        // After clearTimeWhile, 15 s pass, three whole periods, with no new reply.
        module.jsmethod_clearTimeWhile(call("{}"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(2, second.replies.size());
    }

    @Test
    public void toastShowShowsTheCurrentTime() throws Exception {
        module.jsmethod_toastShow(call("{}"));
        // The date part is year-month-day with no zero padding, and the time part allows one or
        // two digits per field.
        LocalDate today = LocalDate.now();
        String prefix = "我被执行了一次,时间是：" + today.getYear() + "-" + today.getMonthValue() + "-"
                + today.getDayOfMonth() + " ";
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith(prefix) && toast.substring(prefix.length()).matches("\\d{1,2}:\\d{1,2}:\\d{1,2}"));
    }
}
