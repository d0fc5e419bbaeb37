package com.mirovio.agora.stats;

/**
 * Holds whether call statistics are to be shown.
 */
public class StatsManager {

    private boolean mEnabled;

    public void enableStats(boolean enabled) {
        mEnabled = enabled;
    }
}
