/*
 * Drop-down album list built on a FrameLayout. Its root view, adapter and RecyclerView are created
 * lazily, and the constructor wires the RecyclerView to the adapter with a vertical
 * LinearLayoutManager. loadAlbums replaces the adapter's items and installs a listener wrapping
 * the caller's handler, while clearAlbums empties the list. animateVisibility toggles between
 * shown and hidden by sliding the view along Y by its layout height, and the visible flag decides
 * the direction.
 */
package com.synonex.videoinspector.photopick.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synonex.videoinspector.photopick.ui.adapter.AlbumListAdapter;

import app.artwork.SwitchLambda;
import app.binding.MainPageHandler;
import app.upgrade.TaggedAction;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AlbumListView extends FrameLayout {
    public static final int DEFAULT_FLAG;
    public final Lazy rootView;
    public final Lazy albumAdapter;
    public final Lazy albumRecyclerView;
    public final AtomicBoolean visible;

    static {
        DEFAULT_FLAG = 0;
    }

    public AlbumListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // All three lazies must be assigned before getAlbumRV and getAlbumAdapter are called at
        // the end of the constructor.
        this.rootView = LazyKt.lazy(new SwitchLambda(12, context, this));
        this.albumAdapter = LazyKt.lazy(new TaggedAction(26, context));
        this.albumRecyclerView = LazyKt.lazy(new TaggedAction(27, this));
        // Starts false, so the first animateVisibility call slides the list in.
        this.visible = new AtomicBoolean(false);
        RecyclerView albumRV = getAlbumRV();
        albumRV.setAdapter(getAlbumAdapter());
        albumRV.setLayoutManager(new LinearLayoutManager(context));
    }

    public static final AlbumListAdapter access$getAlbumAdapter(AlbumListView view) {
        return view.getAlbumAdapter();
    }

    public static final View access$getAlbumRootView(AlbumListView view) {
        return view.getAlbumRootView();
    }

    public final void loadAlbums(ArrayList items, MainPageHandler onAlbumSelected) {
        AlbumListAdapter albumAdapter = getAlbumAdapter();
        // The listener is replaced on each load, so only the most recent handler is held.
        albumAdapter.listener = new app.home.SwitchLambda(5, this, onAlbumSelected);
        getAlbumAdapter().setItems(items);
    }

    public final void clearAlbums() {
        AlbumListAdapter albumAdapter = getAlbumAdapter();
        // The backing list is cleared in place and the whole adapter is refreshed.
        albumAdapter.items.clear();
        albumAdapter.notifyDataSetChanged();
    }

    public final void animateVisibility(MainPageHandler onAnimationEnd) {
        AtomicBoolean atomicBoolean = this.visible;
        // The handler receives the state before the toggle: true means the list is about to hide.
        onAnimationEnd.invoke(atomicBoolean.get());
        if (atomicBoolean.get()) {
            // compareAndSet makes the flip and the animation happen together, so a call that loses
            // the race starts no second animation.
            if (atomicBoolean.compareAndSet(true, false)) {
                // Hiding slides from 0 to minus the layout height, for example to -600 for a list
                // 600 pixels tall, with an anticipate curve; visibility itself is left as it is.
                float f = -getLayoutParams().height;
                ObjectAnimator animator =
                        ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f, f);
                animator.setDuration(250L);
                animator.setInterpolator(new AnticipateInterpolator());
                animator.start();
            }
        } else if (atomicBoolean.compareAndSet(false, true)) {
            // The view is made visible before it slides down from -height to 0 with a mild
            // overshoot.
            setVisibility(View.VISIBLE);
            float f2 = getLayoutParams().height;
            ObjectAnimator animator =
                    ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, -f2, 0f);
            animator.setDuration(250L);
            animator.setInterpolator(new OvershootInterpolator(1.0f));
            animator.start();
        }
    }

    private final AlbumListAdapter getAlbumAdapter() {
        return (AlbumListAdapter) this.albumAdapter.getValue();
    }

    private final RecyclerView getAlbumRV() {
        return (RecyclerView) this.albumRecyclerView.getValue();
    }

    private final View getAlbumRootView() {
        return (View) this.rootView.getValue();
    }
}
