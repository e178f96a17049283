/*
 * An abstract base for tip rows. Subclasses decide whether their list is empty, and
 * updateVisibility uses that answer to either show the tip row or pass the item view to d_2.A.
 */
package com.synonex.videoinspector.work.vh;

import android.view.View;

import com.bumptech.glide.d_2;
import com.synonex.videoinspector.databinding.MyWorkTipsItemBinding;
import com.synonex.videoinspector.view.BindableViewHolder;

public abstract class LoadingViewHolder extends BindableViewHolder {
    public final MyWorkTipsItemBinding binding;

    /**
     * Subclasses return true only for a loaded list with no items.
     */
    public abstract boolean isListEmpty();

    public LoadingViewHolder(MyWorkTipsItemBinding myWorkTipsItemBinding) {
        super(myWorkTipsItemBinding);
        this.binding = myWorkTipsItemBinding;
    }

    public final void updateVisibility() {
        // The empty branch makes the root and text views visible and passes the progress bar to
        // d_2.A.
        if (isListEmpty()) {
            binding.rootView.setVisibility(View.VISIBLE);
            d_2.A(binding.progressBar);
            binding.textView.setVisibility(View.VISIBLE);
        } else {
            d_2.A(this.itemView);
        }
    }
}
