// Stand-in for the APICloud engine: the app information handed to the delegate's hooks.
package com.uzmap.pkg.uzcore.uzmodule;

public class AppInfo {
}
