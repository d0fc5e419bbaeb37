package com.mirovio.Interface;

import android.view.View;

/**
 * Tap on a live message row: type 1 is a tap, 2 a long press.
 */
public interface LiveRecyclerListItemClickListener {

    void onClick(View view, int position, int type);
}
