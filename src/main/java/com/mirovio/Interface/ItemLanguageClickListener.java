package com.mirovio.Interface;

import android.view.View;

/**
 * Tap on a language row, reported with the row position.
 */
public interface ItemLanguageClickListener {

    void onClick(View view, int position);
}
