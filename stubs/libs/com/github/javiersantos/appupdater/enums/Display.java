// Stand-in for AppUpdater's display choice (update check, not served).
package com.github.javiersantos.appupdater.enums;

public enum Display {
    DIALOG, SNACKBAR, NOTIFICATION
}
