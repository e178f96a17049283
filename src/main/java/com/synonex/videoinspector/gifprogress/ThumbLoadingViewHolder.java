/*
 * Holds the loading placeholder row ThumbAdapter creates for view type 13223; it overrides
 * nothing.
 */
package com.synonex.videoinspector.gifprogress;

import android.view.View;

import com.synonex.videoinspector.view.BindableViewHolder;

public final class ThumbLoadingViewHolder extends BindableViewHolder {
    public ThumbLoadingViewHolder(View itemView) {
        super(itemView);
    }
}
