package com.mirovio.Interface;

import android.view.View;

/**
 * Tap on a list row, reported with its position.
 */
public interface ItemServiceCategoryListClickListener {

    void onClick(View view, int position);
}
