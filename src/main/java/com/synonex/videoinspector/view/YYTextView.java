package com.synonex.videoinspector.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView of the app UI kit; layouts name it where the plain AppCompat text view would do.
 */
public class YYTextView extends AppCompatTextView {

    public YYTextView(Context context) {
        super(context);
    }

    public YYTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YYTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
