/*
 * Forces a view's height to a share of the screen height, fixed at construction and applied in
 * every measure pass, while the width constraint passes through unchanged.
 */
package com.synonex.videoinspector.artwork.ellavan.product;

import android.content.Context;
import android.util.AttributeSet;

import app.artwork.ArtworkState;
import app.logging.LogWriter;
import app.media.Logger;
import app.media.ScreenUtils;

import com.synonex.videoinspector.gif.GifPresentView;

public final class ProductGifPresentView extends GifPresentView {
    public final int targetHeight;

    public ProductGifPresentView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        final boolean isLandscape = ArtworkState.isWide;
        final double scale = isLandscape ? 0.53 : 0.6;
        final int screenHeight = ScreenUtils.getScreenHeight(context);
        // Example: a 2000-pixel screen gives 1060 when wide and 1200 otherwise, with the cast
        // truncating fractions; isWide is read only once, here.
        targetHeight = (int) (screenHeight * scale);
        final String message = "screenHeight:" + screenHeight + " isLandscape:" + isLandscape + " height:" + targetHeight;
        final LogWriter logDelegate = Logger.logger;
        Logger.logInfo("ProductUnveilPage", message);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the parent's height spec, so any height the parent imposes is ignored.
        int height = MeasureSpec.makeMeasureSpec(this.targetHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, height);
    }
}
