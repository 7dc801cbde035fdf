// Stand-in for the APICloud engine: finds the app's resources by name.
package com.uzmap.pkg.uzcore;

import android.content.Context;

public class UZResourcesIDFinder {
    static Context context;

    public static int getResLayoutID(String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }
}
