/*
 * RecyclerView that sizes itself to the full height of its content instead of scrolling inside a
 * bounded area.
 */
package com.mirovio.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class NonScrollRecyclerView extends RecyclerView {
    public NonScrollRecyclerView(@NonNull Context context) {
        super(context);
    }

    public NonScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    /**
     * Integer.MAX_VALUE >> 2 is the largest value that fits the size bits MeasureSpec keeps beside
     * its two mode bits, so the spec stays valid.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Measure with an unbounded height so every item is laid out
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
        ViewGroup.LayoutParams params = getLayoutParams();
        // Pins the layout height to the measured height so the parent lays this view out at full
        // content size.
        params.height = getMeasuredHeight();
    }
}
