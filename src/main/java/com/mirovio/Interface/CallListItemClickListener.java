package com.mirovio.Interface;

import android.view.View;

/**
 * Row tap on an astrologer list; status tells which action of the row was tapped.
 */
public interface CallListItemClickListener {

    void onClick(View view, int position, String status);
}
