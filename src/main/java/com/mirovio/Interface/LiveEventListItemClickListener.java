package com.mirovio.Interface;

import android.view.View;

/**
 * Tap on a live session tile, reported with its position.
 */
public interface LiveEventListItemClickListener {

    void onClickLive(View view, int position);
}
