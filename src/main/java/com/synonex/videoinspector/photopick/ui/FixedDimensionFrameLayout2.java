/*
 * Same size-pinning FrameLayout, except the size is captured only when applyFixedSize is called,
 * not on every size change. The call records the current width and height and posts a task to the
 * main thread 300 ms later. While fixedSize is set, onMeasure measures at exactly the recorded
 * size.
 */
package com.synonex.videoinspector.photopick.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.binding.FrameSettleTask;

public final class FixedDimensionFrameLayout2 extends FrameLayout {
    public boolean fixedSize;
    public int fixedWidth;
    public int fixedHeight;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public FixedDimensionFrameLayout2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    public final void applyFixedSize() {
        // Dropping pending posts makes repeated calls within 300 ms leave a single task.
        handler.removeCallbacksAndMessages(null);
        // Called before the first layout, this records 0x0, which fixedSize would then enforce.
        this.fixedWidth = getWidth();
        this.fixedHeight = getHeight();
        handler.postDelayed(new FrameSettleTask(this,0), 300L);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.fixedSize) {
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(this.fixedWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(this.fixedHeight, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
