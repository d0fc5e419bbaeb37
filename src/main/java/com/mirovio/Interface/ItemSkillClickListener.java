package com.mirovio.Interface;

import android.view.View;

/**
 * Tap on a skill row, reported with the row position.
 */
public interface ItemSkillClickListener {

    void onClick(View view, int position);
}
