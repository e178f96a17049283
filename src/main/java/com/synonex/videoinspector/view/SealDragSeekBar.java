package com.synonex.videoinspector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Progress can still be changed from code. Only user touches are swallowed.
 */
public class SealDragSeekBar extends AppCompatSeekBar {

    public SealDragSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Consumes every touch so the thumb cannot be dragged by the user
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
