package com.synonex.videoinspector.compress;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose height never shrinks below the tallest text it has measured, so changing the
 * text does not make the layout jump.
 */
public final class MostHeightTextView extends AppCompatTextView {
    public int cachedHeight;
    public int cachedWidth;
    public int maxHeight = 0;
    
    public MostHeightTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
    
    // Remembers the tallest measured height; once a shorter text would shrink the view, the size is fixed.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = this.cachedWidth;
        if (width > 0) {
            int height = this.cachedHeight;
            if (height > 0) {
                this.setMeasuredDimension(width, height);
                return;
            }
        }
        
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredHeight = this.getMeasuredHeight();
        if (this.maxHeight > measuredHeight) {
            // Once cached, later measures skip super entirely, so the size stays frozen even for
            // taller text. The width comes from the last layout pass.
            this.cachedWidth = this.getWidth();
            this.cachedHeight = this.maxHeight;
            this.setMeasuredDimension(this.cachedWidth, this.cachedHeight);
        } else {
            this.maxHeight = measuredHeight;
        }
    }
}
