/*
 * Shows the test layout and a long toast with the text "test" when the activity is created; it
 * builds and posts no notification itself.
 */
package com.example.modulemusicnotify;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Bundle;
import android.widget.Toast;

public class DemoActivity extends Activity {
    public NotificationManager manager;
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test);
        Toast.makeText(getApplicationContext(), "test", Toast.LENGTH_LONG).show();
    }
}
