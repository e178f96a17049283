package com.synonex.videoinspector.compress;

import android.content.Context;
import android.util.AttributeSet;

import com.synonex.videoinspector.gif.GifPresentView;

/**
 * Provides the two-argument constructor so the view can be inflated from layout XML.
 */
public final class GifPresentViewForCompress extends GifPresentView {
    
    public GifPresentViewForCompress(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
