/*
 * Adapter over the activity's pictures2 list that inflates each row by hand and builds an
 * ItemPicturePreviewBinding for a PreviewFrameViewHolder. If the required ImageView child is not
 * found, it throws a NullPointerException that names the missing resource.
 */
package com.synonex.videoinspector.quateto.attr.background;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.databinding.ItemPicturePreviewBinding;
import com.synonex.videoinspector.quateto.QuateToActivity;
import com.synonex.videoinspector.view.CommonAdapter;

public final class PreviewAdapter extends CommonAdapter {
    public final QuateToActivity activity;

    public PreviewAdapter(QuateToActivity activity) {
        super(activity.pictures2);
        this.activity = activity;
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(2131493028, parent, false);
        // The ImageView is found by id among the inflated view's children, in the same way
        // generated view-binding code does it.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131296768);
        if (imageView == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(2131296768));
            throw new NullPointerException(message);
        }
        // The root of the inflated layout must be a FrameLayout, or this cast throws
        // ClassCastException.
        FrameLayout layout = (FrameLayout) view;
        ItemPicturePreviewBinding binding = new ItemPicturePreviewBinding(layout, imageView);
        return new PreviewFrameViewHolder(binding, this);
    }
}
