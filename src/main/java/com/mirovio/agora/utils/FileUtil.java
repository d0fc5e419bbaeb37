package com.mirovio.agora.utils;

import android.content.Context;

import java.io.File;

public class FileUtil {

    private static final String LOG_FILE_NAME = "agora-rtc.log";

    /**
     * The path of the engine's log file, in the app's private files directory.
     */
    public static String initializeLogFile(Context context) {
        File folder = context.getFilesDir();
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return new File(folder, LOG_FILE_NAME).getAbsolutePath();
    }
}
