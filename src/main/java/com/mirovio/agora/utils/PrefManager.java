/*
 * Gives every caller with a Context the same private SharedPreferences file under one fixed name.
 */
package com.mirovio.agora.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("io.agora.openlive", Context.MODE_PRIVATE);
    }
}
