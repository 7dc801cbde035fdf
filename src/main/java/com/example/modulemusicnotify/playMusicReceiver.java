/*
 * Sends {"sub": "上一曲"} through ModuleMusicNotify.uzContext for each broadcast after the first; the
 * first broadcast only sets constructState.
 */
package com.example.modulemusicnotify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class playMusicReceiver extends BroadcastReceiver {
    public static boolean constructState=false;
    public void onReceive(Context context, Intent intent) {
        if (constructState) {
            Log.d("tager","被执行了哈");
            JSONObject ret=new JSONObject();
            try {
                ret.put("sub","上一曲");
                ModuleMusicNotify.uzContext.success(ret, false);
            }catch (JSONException e) {
                e.printStackTrace();
                // If put failed, the key is missing from this object, but it still goes to error
                // so the script side gets a reply.
                ModuleMusicNotify.uzContext.error(ret);
            }
        }else {
            constructState=true;
        }
    }
}
