// Stand-in for the APICloud engine, the host program that loads these modules: the page's web view.
package com.uzmap.pkg.uzcore;

import android.app.Activity;

public class UZWebView {
    private final Activity activity;

    public UZWebView(Activity activity) {
        this.activity = activity;
        UZResourcesIDFinder.context = activity;
    }

    /** The Activity that the page runs in. */
    public Activity getActivity() {
        return activity;
    }
}
