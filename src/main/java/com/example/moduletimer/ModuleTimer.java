/*
 * Runs up to three independent repeating timers whose ticks each send {"state": "loading"} to a
 * script callback. Each open method stores its context in a static field, rebuilds its Timer and
 * task through the matching initSetTime method, then schedules the task to run at once and every
 * whileTime ms. The matching stop method cancels that Timer. The pairs are open/stop with timer1,
 * open1/stop1 with timer2, and open2/stop2 with timer3.
 */
package com.example.moduletimer;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ModuleTimer extends UZModule {
    Timer timer1;
    TimerTask timerTask1;
    /**
     * Static, so the last open from any ModuleTimer instance replaces it, and the task reads this
     * field on every tick.
     */
    public static UZModuleContext uzContext1;
    Timer timer2;
    TimerTask timerTask2;
    public static UZModuleContext uzContext2;
    Timer timer3;
    TimerTask timerTask3;
    public static UZModuleContext uzContext3;

    public ModuleTimer(UZWebView webView) {
        super(webView);
    }

    /**
     * A new Timer and TimerTask are built on every open, because a cancelled Timer or an already
     * scheduled task cannot be scheduled again. The earlier Timer is cancelled first, so that stop
     * still reaches every timer that an open started.
     */
    public void initSetTime1() {
        if (timer1 != null) timer1.cancel();
        timer1=new Timer();
        timerTask1 = new TimerTask() {
            public void run() {
                try {
                    JSONObject ret = new JSONObject();
                    try {
                        ret.put("state", "loading");
                        // Runs on the Timer's own background thread, not the UI thread.
                        uzContext1.success(ret, false);
                    }catch (Exception e) {
                        // If building or sending the result throws, the same object goes to error;
                        // the outer catch only logs when error itself throws.
                        uzContext1.error(ret , false);
                    }
                }
                catch (Exception e) {e.printStackTrace();}
            }
        };
    }
    /**
     * Same steps as initSetTime1, for timer2 and uzContext2, which open1 uses.
     */
    public void initSetTime2() {
        if (timer2 != null) timer2.cancel();
        timer2=new Timer();
        timerTask2 = new TimerTask() {
            public void run() {
                try {
                    JSONObject ret = new JSONObject();
                    try {
                        ret.put("state", "loading");
                        uzContext2.success(ret, false);
                    }catch (Exception e) {
                        uzContext2.error(ret , false);
                    }
                }
                catch (Exception e) {e.printStackTrace();}
            }
        };
    }
    /**
     * Same again for timer3 and uzContext3, which open2 uses.
     */
    public void initSetTime3() {
        if (timer3 != null) timer3.cancel();
        timer3=new Timer();
        timerTask3 = new TimerTask() {
            public void run() {
                try {
                    JSONObject ret = new JSONObject();
                    try {
                        ret.put("state", "loading");
                        uzContext3.success(ret, false);
                    }catch (Exception e) {
                        uzContext3.error(ret , false);
                    }
                }
                catch (Exception e) {e.printStackTrace();}
            }
        };
    }
    public void jsmethod_open(final UZModuleContext uzContext) {
        this.uzContext1 = uzContext;
        this.initSetTime1();

        // Period in milliseconds, default 10000; Timer.schedule rejects zero or negative values
        // with IllegalArgumentException.
        int whileTime= uzContext.optInt("whileTime",10000);     //循环时间
        // Delay 0 fires the first tick at once. With whileTime 2000, ticks come at about 0, 2 and
        // 4 s, each timed from the previous run.
        timer1.schedule(timerTask1,0,whileTime);
    }
    public void jsmethod_stop(UZModuleContext uzContext) {
        // A tick that is already running finishes, but no more follow; a later open builds a new
        // Timer.
        timer1.cancel();
    }

    public void jsmethod_open1(final UZModuleContext uzContext) {
        this.uzContext2 = uzContext;
        this.initSetTime2();

        int whileTime= uzContext.optInt("whileTime",10000);     //循环时间
        timer2.schedule(timerTask2,0,whileTime);
    }
    public void jsmethod_stop1(UZModuleContext uzContext) {
        timer2.cancel();
    }

    public void jsmethod_open2(final UZModuleContext uzContext) {
        this.uzContext3 = uzContext;
        this.initSetTime3();

        int whileTime= uzContext.optInt("whileTime",10000);     //循环时间
        timer3.schedule(timerTask3,0,whileTime);
    }
    public void jsmethod_stop2(UZModuleContext uzContext) {
        timer3.cancel();
    }
}
