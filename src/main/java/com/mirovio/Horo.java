/*
 * A single callback that HoroscopeActivity implements to load the horoscope.
 */
package com.mirovio;

public interface Horo {
    void horoscope();
}
