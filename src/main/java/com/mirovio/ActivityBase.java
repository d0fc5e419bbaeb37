/*
 * Forwards each resume and pause to MyApplication's static activityResumed and activityPaused
 * calls, after the framework's own handling.
 */
package com.mirovio;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityBase extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.activityResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyApplication.activityPaused();
    }
}
