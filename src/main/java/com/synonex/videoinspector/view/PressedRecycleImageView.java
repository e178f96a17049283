/*
 * Draws a stateful overlay drawable on top of the image to show press feedback. Each constructor
 * loads the overlay and registers the view as its callback. From then on, state changes copy the
 * view's drawable state into it, size changes stretch it to the full view, and visibility changes
 * show or hide it. draw paints it after the base content, and isPressEnabled reports true instead
 * of the parent's false.
 */
package com.synonex.videoinspector.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.synonex.videoinspector.R;

import app.media.Logger;

public class PressedRecycleImageView extends RecycleImageView {

    public Drawable pressedDrawable;

    public PressedRecycleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPressedDrawable();
    }

    public PressedRecycleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPressedDrawable();
    }

    @Override
    public final boolean isPressEnabled() {
        return true;
    }

    public void initPressedDrawable() {
        // AppCompatResources is used so the drawable resolves through the AppCompat resource path.
        pressedDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.effect_default_selectable_item_background);
        // Registering the view as callback lets the overlay's own invalidations, such as state
        // transitions, redraw this view.
        pressedDrawable.setCallback(this);
        // The initial state is copied here because earlier state changes happened before the
        // overlay existed.
        if (pressedDrawable.isStateful()) {
            pressedDrawable.setState(getDrawableState());
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        try {
            super.draw(canvas);
            // Drawn after super.draw so the overlay sits above the image; any Throwable from
            // either call is logged and swallowed.
            pressedDrawable.draw(canvas);
        } catch (Throwable tr) {
            Logger.logThrowable("PressedRecycleImageView", tr);
        }
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        // The null check is needed because drawableStateChanged can run from the superclass
        // constructor, before initPressedDrawable assigns the field.
        if (pressedDrawable != null && pressedDrawable.isStateful()) {
            pressedDrawable.setState(getDrawableState());
        }
        invalidate();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds are set here because the view's size is only known once it is laid out.
        pressedDrawable.setBounds(0, 0, w, h);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (pressedDrawable != null) {
            // The second argument false asks the drawable not to restart any animation.
            pressedDrawable.setVisible(visibility == View.VISIBLE, false);
        }
    }

}
