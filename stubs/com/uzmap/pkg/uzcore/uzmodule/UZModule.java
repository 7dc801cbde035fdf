// Stand-in for the APICloud engine: the base of every module, made on the page's web view.
package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.uzmap.pkg.uzcore.UZWebView;

public class UZModule {
    protected Activity mContext;

    public UZModule(UZWebView webView) {
        mContext = webView.getActivity();
    }

    public Activity context() {
        return mContext;
    }

    /** Adds the view to the Activity's window; the frame name and the fixed flag are not modelled. */
    public void insertViewToCurWindow(View view, ViewGroup.LayoutParams params, String frameName, boolean fixed) {
        mContext.addContentView(view, params);
    }

    public void removeViewFromCurWindow(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
