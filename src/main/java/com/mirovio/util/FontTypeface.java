/*
 * Loads font files from assets by path and caches each loaded Typeface in a static table, so
 * repeated lookups reuse one object.
 */
package com.mirovio.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class FontTypeface {
    private static Hashtable<String, Typeface> fontCache = new Hashtable<String, Typeface>();

    public static Typeface get(String name, Context context) {
        Typeface tf = fontCache.get(name);
        if(tf == null) {
            try {
                tf = Typeface.createFromAsset(context.getAssets(), name);
            }
            catch (Exception e) {
                // A failed load returns null without caching, so the next call with that name
                // tries again.
                return null;
            }
            fontCache.put(name, tf);
        }
        return tf;
    }
}
