// Stand-in for the APICloud engine: one JS call, with its arguments and its callback.
package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;

import com.uzmap.pkg.uzcore.UZWebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UZModuleContext {
    private final JSONObject args;
    private final Activity activity;
    private boolean dropped;
    /** Every reply that reached the callback, in order, as "success {json}" or "error {json}". */
    public final List<String> replies = Collections.synchronizedList(new ArrayList<String>());

    public UZModuleContext(String json, UZWebView webView) throws JSONException {
        args = new JSONObject(json);
        activity = webView.getActivity();
    }

    public int optInt(String name, int fallback) {
        return args.optInt(name, fallback);
    }

    public String optString(String name, String fallback) {
        return args.optString(name, fallback);
    }

    public Activity getContext() {
        return activity;
    }

    public void success(JSONObject ret, boolean delete) {
        reply("success", ret, delete);
    }

    public void error(JSONObject ret, boolean delete) {
        reply("error", ret, delete);
    }

    public void error(JSONObject ret) {
        reply("error", ret, false);
    }

    /**
     * Stores each reply in replies instead of passing it to the page's JavaScript callback, as the
     * engine does; after a reply with delete set, later replies are dropped.
     */
    private synchronized void reply(String kind, JSONObject ret, boolean delete) {
        if (!dropped) {
            replies.add(kind + " " + ret);
        }
        dropped |= delete;
    }
}
