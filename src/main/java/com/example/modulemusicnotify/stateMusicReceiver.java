/*
 * Answers any broadcast by starting an activity for a bare ACTION_MAIN intent and ignores the
 * received intent.
 */
package com.example.modulemusicnotify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class stateMusicReceiver extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
        context.startActivity(new Intent(Intent.ACTION_MAIN));
    }
}
