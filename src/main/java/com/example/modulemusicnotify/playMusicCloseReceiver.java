/*
 * Answers each broadcast after the first by sending {"sub": "关闭"} through
 * ModuleMusicNotify.uzContext and then cancelling id 5 on ModuleMusicNotify.myManagers. The first
 * broadcast after the class loads only sets constructState.
 */
package com.example.modulemusicnotify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class playMusicCloseReceiver extends BroadcastReceiver {
    public static boolean constructState=false;
    public void onReceive(Context context, Intent intent) {
        if (constructState) {
            JSONObject ret=new JSONObject();
            try {
                ret.put("sub","关闭");
                ModuleMusicNotify.uzContext.success(ret, false);
            }catch (JSONException e) {
                e.printStackTrace();
                ModuleMusicNotify.uzContext.error(ret);
            }
            // Reached after the error path too, as long as error returns, so id 5 is cancelled
            // whether or not the put succeeded.
            ModuleMusicNotify.myManagers.cancel(5);
        }else {
            constructState=true;
        }
    }
}
