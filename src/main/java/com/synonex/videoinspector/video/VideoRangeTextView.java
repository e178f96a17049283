package com.synonex.videoinspector.video;

import android.content.Context;
import android.util.AttributeSet;

import com.synonex.videoinspector.view.YYTextView;

/**
 * Text view of the range pick layout that shows the start or end time of the picked video range
 * above the range seek bar; the layout names it where the UI kit text view would do.
 */
public class VideoRangeTextView extends YYTextView {

    public VideoRangeTextView(Context context) {
        super(context);
    }

    public VideoRangeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoRangeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
