/*
 * Base for dimension rows that show a check state; the adapter calls refreshSelectState whenever
 * such a row is attached to the window.
 */
package com.synonex.videoinspector.artwork.ellavan.dimension;

import android.view.View;

import com.synonex.videoinspector.view.BindableViewHolder;

public abstract class SelectStateCareDimensionViewHolder extends BindableViewHolder {

    public boolean selected;

    public SelectStateCareDimensionViewHolder(final View itemView) {
        super(itemView);
    }

    public abstract void refreshSelectState();

    public abstract void resetSelectState();
}
