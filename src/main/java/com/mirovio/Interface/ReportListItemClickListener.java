package com.mirovio.Interface;

import android.view.View;

/**
 * Tap on a report type row, reported with its position.
 */
public interface ReportListItemClickListener {

    void onClick(View view, int position);
}
