/*
 * Holds an app version string, the default time zone id captured once when the class loads, and a
 * lookup of the device's ANDROID_ID setting.
 */
package com.mirovio.util;

import android.provider.Settings;

import com.mirovio.MyApplication;

import java.util.TimeZone;

public class Constant {
    public static final String version = "1.7.7";
    public static final String timeZone = TimeZone.getDefault().getID();


    public static String HardwareId(){
        String android_id = Settings.Secure.getString( MyApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return android_id;
    }

}
