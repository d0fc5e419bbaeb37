// Stand-in for a Google Analytics tracker (analytics service): a type the app declares only.
package com.google.android.gms.analytics;

public class Tracker {
}
