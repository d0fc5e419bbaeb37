/*
 * Loads the regular, semibold and bold OpenSans fonts from assets once and hands the same three
 * Typeface objects to every caller of getInstance.
 */
package com.mirovio.util;

import android.content.Context;
import android.graphics.Typeface;

public class TypefaceGlobal {

    private Typeface typeface, typefacebold, typefaceboldMore;

    private static TypefaceGlobal typefaceGlobal = null;

    public static TypefaceGlobal getInstance(Context context) {
        if (typefaceGlobal == null) {
            typefaceGlobal = new TypefaceGlobal(context);
        }
        return typefaceGlobal;
    }

    /**
     * Public, so direct construction loads all three files again without touching the cached
     * instance. createFromAsset throws if a file is missing from assets.
     */
    public TypefaceGlobal(Context context){
        typeface = Typeface.createFromAsset(context.getResources().getAssets(), "OpenSans-Regular.ttf");
        typefacebold = Typeface.createFromAsset(context.getResources().getAssets(), "OpenSans-Semibold.ttf");
        typefaceboldMore = Typeface.createFromAsset(context.getResources().getAssets(), "OpenSans-Bold.ttf");
    }
    public Typeface getTypeface(){
        return typeface;
    }

    public Typeface getTypefacebold() {
        return typefacebold;
    }
    public Typeface getTypefaceboldMore() {
        return typefaceboldMore;
    }
}
