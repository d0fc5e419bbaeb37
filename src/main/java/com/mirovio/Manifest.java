package com.mirovio;

public final class Manifest {
    public static final class permission {
        /**
         * Allows access to the flashlight
         */
        public static final String FLASHLIGHT = "android.permission.FLASHLIGHT";
    }
}
