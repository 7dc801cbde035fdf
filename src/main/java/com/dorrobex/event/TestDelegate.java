package com.dorrobex.event;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.example.modulemusicnotify.ModuleMusicNotify;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.ApplicationDelegate;

/**
 * Lifecycle hooks; only finish adds work, the other overrides just defer to the base class.
 */
public class TestDelegate extends ApplicationDelegate {

    @Override
    public void onActivityPause(Activity activity, AppInfo info) {
        super.onActivityPause(activity, info);
    }

    @Override
    public void onActivityFinish(Activity activity, AppInfo info) {
        Log.d("系统提示：", "onActivityFinish");
        super.onActivityFinish(activity, info);
        // Static field, set by the first pusher; before that no notification was posted. 5 must
        // match the id it was posted with.
        if (ModuleMusicNotify.myManagers != null) ModuleMusicNotify.myManagers.cancel(5);
    }

    @Override
    public void onActivityResume(Activity activity, AppInfo info) {
        super.onActivityResume(activity, info);
    }

    @Override
    public void onApplicationCreate(Context context, AppInfo appInfo) {
        super.onApplicationCreate(context, appInfo);
    }

}
