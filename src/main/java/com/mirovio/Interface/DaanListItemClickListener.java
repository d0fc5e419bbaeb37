package com.mirovio.Interface;

import android.view.View;

/**
 * Tap on a gift (daan) or horoscope row, reported with the row position.
 */
public interface DaanListItemClickListener {

    void onClick(View view, int position);
}
