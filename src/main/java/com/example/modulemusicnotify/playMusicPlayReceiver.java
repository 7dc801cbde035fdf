/*
 * Sends {"sub": "播放/暂停"} through ModuleMusicNotify.uzContext for each broadcast except the first,
 * which only sets the static constructState flag.
 */
package com.example.modulemusicnotify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class playMusicPlayReceiver extends BroadcastReceiver {
    /**
     * Static, so the flag is kept across instances of this class; nothing in this class resets it
     * once onReceive has set it.
     */
    public static boolean constructState=false;
    public void onReceive(Context context, Intent intent) {
        if (constructState) {
            Log.d("jason","点击了播放的信息哈");
            JSONObject ret=new JSONObject();
            try {
                ret.put("sub","播放/暂停");
                ModuleMusicNotify.uzContext.success(ret, false);
            }catch (JSONException e) {
                e.printStackTrace();
                ModuleMusicNotify.uzContext.error(ret);
            }
        }else {
            constructState=true;
        }
    }
}
