/*
 * Shows one preview frame per PictureInfo from the activity's pictures2 list. Each bind starts
 * PreviewFrameLoader on the activity's lifecycle scope, either at once when the item view is
 * already laid out or later through a layout-change listener. showFrame starts SaveFrameCoroutine
 * on the main dispatcher with a PicPickExceptionHandler, and a completion handler then receives
 * the index and the foreground box. Both coroutines are tied to the activity's lifecycle scope.
 */
package com.synonex.videoinspector.quateto.attr.background;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.synonex.videoinspector.databinding.ItemPicturePreviewBinding;
import com.synonex.videoinspector.quateto.QuateToActivity;
import com.synonex.videoinspector.view.BindableViewHolder;

import artwork.BindLayoutListener;

import app.fentador.CheckBoxClickHandler;

import app.quateto.pick.PictureInfo;
import app.quateto.pick.PicPickExceptionHandler;

import app.quateto.preview.PreviewFrameLoader;
import app.quateto.preview.SaveFrameCoroutine;

import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;

public final class PreviewFrameViewHolder extends BindableViewHolder {

    public final ItemPicturePreviewBinding binding;
    public final PreviewAdapter adapter;

    /**
     * Every bind clears this flag; while it is true, showFrame does nothing.
     */
    public boolean loading;

    public PreviewFrameViewHolder(ItemPicturePreviewBinding binding, PreviewAdapter adapter) {
        super(binding);
        this.binding = binding;
        this.adapter = adapter;
    }

    @Override
    public final void bind(int position) {
        loading = false;

        PreviewAdapter adapter = this.adapter;
        PictureInfo picture = (PictureInfo) adapter.items.get(position);

        // The tag is the bound position, stored as an Integer.
        itemView.setTag(position);

        View view = this.itemView;
        // If the view has been laid out and no layout is pending, the loader starts now; otherwise
        // BindLayoutListener gets the picture and position and starts it after layout.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(adapter.activity);
            CoroutineLauncher.launch(scope, null, new PreviewFrameLoader(picture, this, position, null), 3);
        }
        else {
            BindLayoutListener listener = new BindLayoutListener(this, picture, position, 1);
            view.addOnLayoutChangeListener(listener);
        }
    }
    public final void showFrame(int index, LinearLayout foregroundBox) {
        QuateToActivity activity = this.adapter.activity;
        // A transparent foreground colour means there is nothing to draw over the frame, so the
        // method returns early.
        if (activity.foregroundColor == Color.TRANSPARENT || loading) {
            return;
        }

        // The box is made visible before the coroutine starts, and it is handed to
        // CheckBoxClickHandler, which runs when the coroutine completes.
        foregroundBox.setVisibility(View.VISIBLE);
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
        CoroutineLauncher.launch(
                scope,
                Dispatchers.MAIN.plus(new PicPickExceptionHandler(activity, 5)),
                new SaveFrameCoroutine(this, index, activity, null),
                2
        ).invokeOnCompletion(new CheckBoxClickHandler(activity, this, index, foregroundBox));
    }
}
