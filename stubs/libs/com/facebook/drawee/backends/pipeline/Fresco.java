// Stand-in for Fresco's entry point (native image pipeline, not loaded here): initialization does
// nothing; the app draws its images with Glide and Picasso.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {
    private Fresco() {
    }

    public static void initialize(Context context) {
    }
}
