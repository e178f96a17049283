/*
 * A FrameLayout that can pin its measured size to the last size it was laid out at. Each size
 * change records the new width and height and, after 500 ms with no further change, runs a task
 * posted on the main thread. While the public fixedSize flag is set, onMeasure ignores the
 * parent's specs and uses the recorded size.
 */
package com.synonex.videoinspector.photopick.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.b;

public final class FixedDimensionFrameLayout extends FrameLayout {
    public boolean fixedSize;
    public int fixedWidth;
    public int fixedHeight;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public FixedDimensionFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // EXACTLY specs make children measure against the stored size, so 1080x600 stays 1080x600
        // even if the parent now offers less.
        if (this.fixedSize) {
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(this.fixedWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(this.fixedHeight, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Clearing every pending post first means a burst of size changes schedules only one task,
        // 500 ms after the last change.
        handler.removeCallbacksAndMessages(null);
        super.onSizeChanged(w, h, oldw, oldh);
        // getWidth and getHeight already return the new size here.
        this.fixedWidth = getWidth();
        this.fixedHeight = getHeight();
        handler.postDelayed(new b(22, this), 500L);
    }
}
