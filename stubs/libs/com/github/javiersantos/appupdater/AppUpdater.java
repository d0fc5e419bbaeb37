// Stand-in for AppUpdater (update check against the Play Store, not served): the check finds no
// update, so start() shows nothing and the texts and buttons set here are never used.
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.DialogInterface;

import com.github.javiersantos.appupdater.enums.Display;

public class AppUpdater {

    public AppUpdater(Context context) {
    }

    public AppUpdater setDisplay(Display display) {
        return this;
    }

    public AppUpdater setTitleOnUpdateAvailable(String title) {
        return this;
    }

    public AppUpdater setContentOnUpdateAvailable(String content) {
        return this;
    }

    public AppUpdater setButtonUpdate(String text) {
        return this;
    }

    public AppUpdater setButtonUpdateClickListener(DialogInterface.OnClickListener listener) {
        return this;
    }

    public AppUpdater setButtonDismissClickListener(DialogInterface.OnClickListener listener) {
        return this;
    }

    public AppUpdater setButtonDismiss(String text) {
        return this;
    }

    public AppUpdater setButtonDoNotShowAgain(String text) {
        return this;
    }

    public AppUpdater setCancelable(Boolean isDialogCancelable) {
        return this;
    }

    public void start() {
    }
}
