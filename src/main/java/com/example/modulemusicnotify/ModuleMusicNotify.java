/*
 * Posts and updates a music-player notification from script calls, and also shows a loading
 * overlay, runs a repeating callback timer and shows a time toast. jsmethod_pusher builds the
 * collapsed and expanded views, the button broadcasts, the channel and the notification, keeps
 * them in fields, and posts under id 5. setMusicInfo, setMusicPaused, setMusicPlay and
 * setMusicFile edit those same views and re-post the stored notification, so they must follow a
 * pusher call. Covers load on background threads through setFile. setMusicStop and closeNotify
 * cancel id 5, which showLoader also uses.
 */
package com.example.modulemusicnotify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.uzmap.pkg.uzcore.UZResourcesIDFinder;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class ModuleMusicNotify extends UZModule {
    public NotificationManager manager;
    UZWebView webView;

    LinearLayout linearLayout;

    /**
     * The four static context slots are written by pusher, setMusicPaused, setMusicPlay and
     * setMusicInfo in that order; each holds the latest caller and, being static, is shared by
     * every instance of the module.
     */
    public static UZModuleContext uzContext;
    public static UZModuleContext uzContext1;
    public static UZModuleContext uzContext2;
    public static UZModuleContext uzContext3;
    /**
     * Set by pusher to the manager of the music notification; static, so it is reachable without
     * an instance.
     */
    public static NotificationManager myManagers;
    public static String playerSubThings = "";
    public static int add = 0;

    /**
     * Broadcast actions, one per notification button; pusher tags them with modeId extras 100,
     * 101, 102 and 103 in this same order.
     */
    private static String ACTION_PRE_SONG = "action.presong";
    private static String ACTION_NEXT_SONG = "action.nextsong";
    private static String ACTION_CLOSE_SONG = "action.closesong";
    private static String ACTION_PLAY_SONG = "action.playsong";

    /**
     * Loop flag for timeWhile: while true the callback keeps reposting itself, and clearTimeWhile
     * sets it false so the next tick stops.
     */
    public Boolean setTimeState = true;

    public static Boolean setTimelisten = true;
    public static Boolean bigLoadState = false;

    public static UZResourcesIDFinder uzResourcesIDFinder;

    public static Boolean loadOver  = false;

    //自定义通知栏视图
    public RemoteViews normalView;
    /**
     * Expanded counterpart of normalView; both are rebuilt on every pusher call and each later
     * method edits both, so the collapsed and expanded views show the same state.
     */
    public RemoteViews bigView;

    Runnable whileSet;
    Runnable whileSet1;
    UZModuleContext setcontext;

    /**
     * Created with no looper argument, so its callbacks run on the looper of the thread that
     * constructs the module.
     */
    Handler mHandler = new Handler();
    Handler mHandler1 = new Handler();

    /**
     * Built by pusher and re-posted under id 5 after each view change; null until pusher has built
     * it.
     */
    Notification myNotification = null;
    NotificationManager myManager;
    // Counts the calls of setFile; only the latest one may set the cover.
    volatile int coverLoads = 0;

    public ModuleMusicNotify(UZWebView webView) {
        super(webView);
        this.webView = webView;
    }

    /**
     * Loads the cover on a new thread for each call. An empty string loads nothing. Any failure is
     * printed and the notification keeps its previous image. A load that ends after a later call
     * has begun is dropped, so an older cover never replaces a newer one.
     */
    public void setFile(final String file){
        // Each call takes the next ticket; if calls 1 and 2 start and call 1 finishes last, it
        // sees coverLoads equal to 2 and drops its bitmap.
        final int load = ++coverLoads;

        //新开一个线程，做图片的加载部分。
        Thread t = new Thread(){
            public void run() {
                super.run();
                if (!"".equals(file)){
                    try {
                        URL url = new URL(file);
                        URLConnection conn = url.openConnection();
                        // getContentLength connects by itself when needed, so the connect below
                        // does nothing further; a non-HTTP URL fails this cast and is handled like
                        // any other failure.
                        int length = ((HttpURLConnection) conn).getContentLength();
                        conn.connect();
                        InputStream is = conn.getInputStream();
                        // A reply without a length (chunked) gives -1, so the default size is used.
                        BufferedInputStream bufis = new BufferedInputStream(is,
                                length > 0 ? length : 8192);
                        Bitmap bitmap = BitmapFactory.decodeStream(bufis);
                        if (load == coverLoads) {
                            normalView.setImageViewBitmap(R.id.song_file, bitmap);
                            bigView.setImageViewBitmap(R.id.song_file, bitmap);
                            // Re-posting under the same id replaces the shown notification with
                            // one carrying the new cover instead of adding a second one.
                            myManager.notify(5, myNotification);
                        }
                        bufis.close();
                        is.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        t.start();
    }

    //显示Loading的提示信息。
    public void jsmethod_showLoading(UZModuleContext context) {
        String frameName;
        int left, top, right, bottom, width, height;
        // Size defaults to 600 by 600 pixels and every margin to 0; frameName picks the frame that
        // receives the view, "index_frm" when absent.
        width = context.optInt("width", 600);
        height = context.optInt("height", 600);
        top = context.optInt("top", 0);
        left = context.optInt("left", 0);
        right = context.optInt("right", 0);
        bottom = context.optInt("bottom", 0);
        frameName = context.optString("frameName", "index_frm");
        int layoutId = UZResourcesIDFinder.getResLayoutID("layout_showload");
        // Kept in the field for closeLoading; a second showLoading overwrites it, so only the
        // latest view can be removed later.
        linearLayout = (LinearLayout) this.mContext.getLayoutInflater().inflate(layoutId, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        lp.setMargins(left, top, right, bottom);
        insertViewToCurWindow(linearLayout, lp, frameName, true);
    }

    //隐藏loading信息
    public void jsmethod_closeLoading(UZModuleContext context){
        removeViewFromCurWindow(linearLayout);
    }

    //推送音乐通知栏信息
    public void jsmethod_pusher(final UZModuleContext uzContext){

        // Writes the static slot, so the latest pusher caller replaces any earlier one for every
        // instance.
        this.uzContext = uzContext;
        //歌曲的名称
        String musicName = uzContext.optString("musicName", "示例名称");
        //作者
        String songer = uzContext.optString("songer", "示例名称");
        //封面
        final String file  = uzContext.optString("file", "");

        myManager = (NotificationManager) uzContext.getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        normalView = new RemoteViews(uzContext.getContext().getPackageName(), R.layout.layout_notify);

        normalView.setTextViewText(R.id.song_name, musicName);
        normalView.setTextViewText(R.id.auth_name, songer);

        // Resets a static flag on each of the four receivers before their intents are sent or
        // bound below.
        playMusicCloseReceiver.constructState = false;
        playMusicPlayReceiver.constructState = false;
        playMusicReceiver.constructState = false;
        playMusicRightReceiver.constructState = false;

        bigView = new RemoteViews(uzContext.getContext().getPackageName(), R.layout.layout_notify_big);

        bigView.setTextViewText(R.id.song_name, musicName);
        bigView.setTextViewText(R.id.auth_name, songer);

        Intent presong = new Intent(ACTION_PRE_SONG);
        presong.putExtra("modeId", 100);
        Intent nextsong = new Intent(ACTION_NEXT_SONG);
        nextsong.putExtra("modeId", 101);
        Intent closesong = new Intent(ACTION_CLOSE_SONG);
        closesong.putExtra("modeId", 102);
        Intent playsong = new Intent(ACTION_PLAY_SONG);
        playsong.putExtra("modeId", 103);

        Intent intent = uzContext.getContext().getPackageManager()
                .getLaunchIntentForPackage(uzContext.getContext().getPackageName());

        // From Android 8 implicit broadcasts no longer reach manifest receivers, so each intent is
        // pointed at its receiver class; each is also sent once right away, and the same explicit
        // intents are wrapped below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            presong.setComponent(new ComponentName(uzContext.getContext(), playMusicReceiver.class));
            uzContext.getContext().sendBroadcast(presong);

            nextsong.setComponent(new ComponentName(uzContext.getContext(), playMusicRightReceiver.class));
            uzContext.getContext().sendBroadcast(nextsong);

            closesong.setComponent(new ComponentName(uzContext.getContext(), playMusicCloseReceiver.class));
            uzContext.getContext().sendBroadcast(closesong);

            playsong.setComponent(new ComponentName(uzContext.getContext(), playMusicPlayReceiver.class));
            uzContext.getContext().sendBroadcast(playsong);

        }


        // Tapping the notification body opens the app's launch activity.
        PendingIntent pend = PendingIntent.getActivity(uzContext.getContext(), 0, intent, 0);

        // All four use request code 0 but stay separate PendingIntents because their actions
        // differ; extras are not compared, so the modeId values alone would not keep them apart.
        PendingIntent pendPre = PendingIntent.getBroadcast(uzContext.getContext(), 0, presong, 0);
        PendingIntent pendNext = PendingIntent.getBroadcast(uzContext.getContext(), 0, nextsong, 0);
        PendingIntent pendClose = PendingIntent.getBroadcast(uzContext.getContext(), 0, closesong, 0);
        PendingIntent pendPlay = PendingIntent.getBroadcast(uzContext.getContext(), 0, playsong, 0);

        normalView.setOnClickPendingIntent(R.id.leftClick, pendPre);
        normalView.setOnClickPendingIntent(R.id.rightClick, pendNext);
        normalView.setOnClickPendingIntent(R.id.closeBtn, pendClose);
        normalView.setOnClickPendingIntent(R.id.playBtn, pendPlay);
        // Play and pause both send the play intent; setMusicPaused and setMusicPlay decide which
        // one is visible.
        normalView.setOnClickPendingIntent(R.id.pauseBtn, pendPlay);

        bigView.setOnClickPendingIntent(R.id.leftClick, pendPre);
        bigView.setOnClickPendingIntent(R.id.rightClick, pendNext);
        bigView.setOnClickPendingIntent(R.id.closeBtn, pendClose);
        bigView.setOnClickPendingIntent(R.id.playBtn, pendPlay);
        bigView.setOnClickPendingIntent(R.id.pauseBtn, pendPlay);

        Notification.Builder builder = new Notification.Builder(uzContext.getContext());
        // Below API 16 nothing is configured and build is skipped, so myNotification keeps its
        // previous value.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){

            Log.d("版本信息", "24");

            // From Android 7 the expanded layout is attached with setCustomBigContentView; older
            // versions show only normalView and are silenced through the builder, since they have
            // no channels.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                Log.d("MusicNotify", "走了大图设置的操作哦");
                builder.setContentTitle(musicName)
                        .setContent(normalView)
                        .setSubText("")
                        .setOngoing(true)
                        .setTicker(musicName)
                        .setContentIntent(pend)
                        .setSmallIcon(R.drawable.jxbz)
                        .setWhen(System.currentTimeMillis())
                        .setCustomBigContentView(bigView)
                        .setPriority(Notification.PRIORITY_HIGH);

            }else{
                Log.d("MusicNotify", "走了小图的操作");
                builder.setContentTitle(musicName)
                        .setContent(normalView)
                        .setSubText("")
                        .setOngoing(true)
                        .setDefaults(Notification.DEFAULT_LIGHTS)
                        .setVibrate(new long[]{0})//开始不振动
                        .setSound(null)//无声音
                        .setTicker(musicName)
                        .setContentIntent(pend)
                        .setSmallIcon(R.drawable.jxbz)
                        .setVibrate(null)
                        .setSound(null)
                        .setLights(0, 0, 0)
                        .setPriority(Notification.PRIORITY_HIGH);
            }
        }

        // On Android 8 and later the channel controls sound, lights and vibration, so it is
        // created muted, with the package name as its id; later pushes reuse that id.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            Log.d("版本通知", "走了我这个信息");
            NotificationChannel notificationChannel = new
                    NotificationChannel(uzContext.getContext().getPackageName(),"通知", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("no sound");
            notificationChannel.setSound(null,null);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            myManager.createNotificationChannel(notificationChannel);
            builder.setChannelId(uzContext.getContext().getPackageName());
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            myNotification = builder.build();
        }

        ModuleMusicNotify.myManagers = myManager;
        // Posted before the cover load starts so setFile has a notification to update; setFile
        // loads nothing for an empty file.
        myManager.notify(5,myNotification);
        setFile(file);

        JSONObject ret = new JSONObject();
        try {
            ret.put("sub", "success");
            uzContext.success(ret, false);
        } catch (Exception e) {
            uzContext.error(ret, false);
        }
    }

    //开始推送消息
    public void  jsmethod_showLoader(UZModuleContext context){
        // Uses id 5 like the music notification, so it replaces that notification when one is
        // shown.
        NotificationManager manager =  (NotificationManager) context.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Kept so that setMusicStop and closeNotify can remove this notification too.
        myManager = manager;
        Intent intent = new Intent(context.getContext(), context.getContext().getClass());
        PendingIntent pi = PendingIntent.getActivity(context.getContext(), 0, intent, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel separate from the package-named one that pusher creates.
            NotificationChannel channel = new NotificationChannel("music_demo", "play music", NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(context.getContext(), "music_demo")
                .setContentTitle("测试信息哈")
                .setContentText("测试内容哈")
                .setSmallIcon(R.drawable.jxbz)
                .setTicker("来消息拉")
                .build();
        manager.notify(5, notification);
        Toast.makeText(context.getContext(), "发送了哦", Toast.LENGTH_SHORT).show();
    }

    /**
     * Needs a prior pusher call, since it edits normalView and bigView and re-posts
     * myNotification; only the title changes, and the singer text set by pusher stays.
     */
    public void jsmethod_setMusicInfo(final UZModuleContext uzContext){

        this.uzContext3 = uzContext;
        String musicName = uzContext.optString("musicName", "因为爱，所以爱");
        final String file = uzContext.optString("file", "");

        normalView.setTextViewText(R.id.song_name, musicName);
        bigView.setTextViewText(R.id.song_name, musicName);
        myManager.notify(5, myNotification);
        // An empty file keeps the current cover instead of starting a load.
        if (!"".equals(file)){
            setFile(file);
        }
    }

    public void jsmethod_setMusicFile(final UZModuleContext uzContext){
        String file = uzContext.optString("file", "");
        // An empty file is ignored and the current cover stays.
        if (!"".equals(file)){
            setFile(file);
        }
    }

    public void jsmethod_setMusicPaused(final UZModuleContext uzContext){

        this.uzContext1 = uzContext;

        // Shows pause and hides play; like the other update methods, it needs pusher to have built
        // the views and the notification first.
        normalView.setViewVisibility(R.id.playBtn, View.GONE);
        normalView.setViewVisibility(R.id.pauseBtn, View.VISIBLE);
        bigView.setViewVisibility(R.id.playBtn, View.GONE);
        bigView.setViewVisibility(R.id.pauseBtn, View.VISIBLE);
        myManager.notify(5, myNotification);

        JSONObject ret = new JSONObject();
        try {
            ret.put("sub", "设置暂停");
            this.uzContext1.success(ret, false);
        } catch (JSONException e) {
            e.printStackTrace();
            this.uzContext1.error(ret);
        }
    }

    public void jsmethod_setMusicStop(UZModuleContext uzContext){
        // Cancels whatever holds id 5, the music notification or showLoader's; the stored views
        // remain, so a later update call posts the notification again.
        myManager.cancel(5);
        JSONObject ret = new JSONObject();
        try {
            ret.put("sub", "关闭");
            uzContext.success(ret, false);
        } catch (JSONException e) {
            e.printStackTrace();
            uzContext.error(ret);
        }
    }

    public void jsmethod_closeNotify(UZModuleContext uzContext){
        // Same cancel as setMusicStop, but with no reply to the caller.
        myManager.cancel(5);
    }

    public void jsmethod_setMusicPlay(final UZModuleContext uzContext){

        this.uzContext2 = uzContext;

        // Mirror of setMusicPaused: play visible, pause hidden.
        normalView.setViewVisibility(R.id.playBtn, View.VISIBLE);
        normalView.setViewVisibility(R.id.pauseBtn, View.GONE);
        bigView.setViewVisibility(R.id.playBtn, View.VISIBLE);
        bigView.setViewVisibility(R.id.pauseBtn, View.GONE);
        myManager.notify(5, myNotification);

        JSONObject ret = new JSONObject();
        try {
            ret.put("sub", "设置播放");
            this.uzContext2.success(ret, false);
        } catch (JSONException e) {
            e.printStackTrace();
            this.uzContext2.error(ret);
        }
    }

    public void jsmethod_timeWhile(final UZModuleContext uzContext){
        final JSONObject ret = new JSONObject();

        // Drops any pending tick of an earlier loop and resets the flag, so each call restarts a
        // single loop, even after clearTimeWhile.
        mHandler.removeCallbacks(whileSet);
        setTimeState = true;

        try {
            ret.put("state", "success");

            whileSet = new Runnable() {
                @Override
                public void run() {

                    // The first tick runs as soon as it is posted, then one every 5 seconds; the
                    // same ret object is sent each time.
                    if (setTimeState == true){
                        Log.d("MusicNotify", "计时器被执行了一次哈");
                        uzContext.success(ret, false);
                        // Reposts itself, so whileSet always names the running loop for the
                        // removeCallbacks at the top of timeWhile.
                        mHandler.postDelayed(this, 5 * 1000);
                    }else{
                        mHandler.removeCallbacks(whileSet);
                    }

                }
            };

            mHandler.post(whileSet);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    public void jsmethod_clearTimeWhile(UZModuleContext uzContext){
        // Only clears the flag; the tick already queued still runs once, sees false and does not
        // repost, so the loop ends within 5 seconds.
        setTimeState = false;
    }



    public void jsmethod_testIt(final UZModuleContext uzContext){

    }

    public void jsmethod_pushIt(final UZModuleContext uzContext){
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1 below. Fields are not zero-padded, so a month of
     * 3 and a minute of 7 appear as "3" and "7", not "03" and "07".
     */
    public void jsmethod_toastShow(UZModuleContext uzContext){
        Calendar calendar = Calendar.getInstance();

        String year = "" + calendar.get(Calendar.YEAR);
        String month = "" + (calendar.get(Calendar.MONTH) + 1);
        String day = "" + calendar.get(Calendar.DAY_OF_MONTH);
        String hour = "" + calendar.get(Calendar.HOUR_OF_DAY);
        String minute = "" + calendar.get(Calendar.MINUTE);
        String second = "" + calendar.get(Calendar.SECOND);

        String time = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;

        Toast.makeText(context(), "我被执行了一次,时间是：" + time, Toast.LENGTH_SHORT).show();
    }

    protected void onDestroy() {
    }

}
