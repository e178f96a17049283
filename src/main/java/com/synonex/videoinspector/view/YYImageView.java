package com.synonex.videoinspector.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView of the app UI kit. A clickable one dims while pressed, unless a subclass turns that
 * off through isPressEnabled (or draws its own pressed look).
 */
public class YYImageView extends AppCompatImageView {
    /** Share of the alpha kept while pressed. */
    private static final float PRESSED_ALPHA = 0.6f;

    private boolean dimmed;
    /** The alpha to restore on release. */
    private float alphaBeforePress;

    public YYImageView(Context context) {
        super(context);
    }

    public YYImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YYImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Whether this view dims while pressed.
     */
    public boolean isPressEnabled() {
        return true;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        boolean dim = pressed && isEnabled() && isClickable() && isPressEnabled();
        if (dim && !dimmed) {
            dimmed = true;
            alphaBeforePress = getAlpha();
            setAlpha(alphaBeforePress * PRESSED_ALPHA);
        } else if (!dim && dimmed) {
            dimmed = false;
            setAlpha(alphaBeforePress);
        }
    }
}
