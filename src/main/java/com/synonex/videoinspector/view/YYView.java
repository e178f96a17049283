package com.synonex.videoinspector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * View of the app UI kit; layouts name it where a plain View would do.
 */
public class YYView extends View {

    public YYView(Context context) {
        super(context);
    }

    public YYView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YYView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
