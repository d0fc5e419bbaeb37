package com.mirovio.Interface;

import android.view.View;

/**
 * Tap on a service category tile, reported with its adapter position.
 */
public interface ItemServiceCategoryClickListener {

    void onClick(View view, int position);
}
