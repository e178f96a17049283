/*
 * Gives ad view holders a reset hook that does nothing by default.
 */
package com.synonex.videoinspector.work.vh;

import android.view.View;

import com.synonex.videoinspector.view.BindableViewHolder;

public class BaseAdViewHolder extends BindableViewHolder {

    public BaseAdViewHolder(View view) {
        super(view);
    }

    public void reset() {

    }
}
