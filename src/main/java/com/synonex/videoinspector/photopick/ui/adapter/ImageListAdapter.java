/*
 * Feeds the photo-picker grid with three kinds of rows chosen from each MediaItem: videos, still
 * images and ads, whose ids are below -10000. Ad rows get a GDTAdViewHolder that watches the view
 * model's doneState counter and resets once the counter rises. Media rows share one grid layout
 * and have their click handlers rebuilt on each bind. Attach and detach callbacks are forwarded to
 * BindableViewHolder hooks, so every holder this adapter creates must be one.
 */
package com.synonex.videoinspector.photopick.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.databinding.AdItemBinding;
import com.synonex.videoinspector.photopick.internal.entity.MediaItem;
import com.synonex.videoinspector.photopick.ui.YImageMainActivity;
import com.synonex.videoinspector.photopick.ui.vh.ImageViewHolder;
import com.synonex.videoinspector.photopick.ui.vh.VideoViewHolder;
import com.synonex.videoinspector.photopick.ui.widget.GridMediaItem;
import com.synonex.videoinspector.view.BindableViewHolder;
import com.synonex.videoinspector.work.vh.GDTAdViewHolder;
import com.synonex.videoinspector.work.view.ThumbnailLoadBaseAdapter;

import photoselection.SelectionManager;

import sylaro.DispatchingAction;

import app.norlavo.convert.ViewEventHandler;

import activityresult.AppContext;

import kotlin.jvm.functions.Function1;

import app.util2.AppUtils;

import app.media.Logger;


public final class ImageListAdapter extends ThumbnailLoadBaseAdapter {
    public Function1 listener;
    public static final int adWidth;
    public final YImageMainActivity activity;

    static {
        // Runs once when the class loads, so AppContext.instance must already hold a context; with
        // density 3.0 the width is (int) 6.6 = 6 px.
        float density = AppContext.instance.context.getResources().getDisplayMetrics().density;
        adWidth = (int) (2.2f * density);
    }

    public ImageListAdapter(YImageMainActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final int getItemViewType(int position) {
        MediaItem item = (MediaItem) this.items.get(position);
        // Videos are checked first, so a video item is typed 200 even if its id falls in the ad
        // range.
        if (item.isVideo()) {
            return 200;
        } else {
            // Ad items use their negative id as view type
            boolean isAd = item.id < -10000L;
            if (isAd) {
                // Each ad keeps its own id as its type, for example -10005, so onCreateViewHolder
                // can tell ads from the 100 and 200 media types by the same -10000 threshold.
                return (int) item.id;
            }
        }
        return 100;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.activity);

        final BindableViewHolder viewHolder;
        // getItemViewType yields only 100, 200 or an ad id, so any value under -10000 here is an
        // ad.
        boolean isAd = viewType < -10000L;
        if (isAd) {
            AdItemBinding binding = AdItemBinding.inflate(inflater, parent);

            final GDTAdViewHolder gdtAdViewHolder = new GDTAdViewHolder(activity, adWidth, binding);
            viewHolder = gdtAdViewHolder;

            final MutableLiveData liveData = this.activity.getViewModel().doneState;
            Integer num = (Integer) liveData.getValue();
            // The counter's value when this holder is built is the baseline; an unset value counts
            // as 0.
            final int initialCount = (num == null ? Integer.valueOf(0) : num).intValue();

            // Resets the ad holder once the counter rises above its value at creation
            liveData.observe(this.activity, new Observer() {
                @Override
                public final void onChanged(Object obj) {
                    int newCount = ((Number) obj).intValue();
                    if (newCount > initialCount) {
                        // The observer removes itself before resetting, so each ad holder resets
                        // at most once.
                        liveData.removeObserver(this);

                        Logger logger = Logger.logger;
                        AppUtils.logInfo("ImageListAdapter", "notify ad removed");

                        gdtAdViewHolder.reset();
                    }
                }
            });
        } else {
            View view = inflater.inflate(R.layout.grid_media_item, parent, false);

            // Any non-ad type other than 200, meaning 100, gets an image holder.
            if (viewType == 200) {
                viewHolder = new VideoViewHolder(this.activity, view, this);
            } else {
                viewHolder = new ImageViewHolder(this.activity, view, this);
            }
        }

        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(BindableViewHolder holder, int position) {
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // The item is linked to both the holder and its view before bindItem runs, and
            // refreshShader receives the item's index from SelectionManager.
            MediaItem item = (MediaItem) this.items.get(position);
            ViewEventHandler onThumbClick = new ViewEventHandler(9, this);
            imageViewHolder.mediaItem = item;
            GridMediaItem mediaView = imageViewHolder.mediaView;
            mediaView.mediaItem = item;
            imageViewHolder.bindItem(item);
            mediaView.refreshShader(SelectionManager.indexOf(item));

            // Both handlers are built fresh on every bind, replacing whatever a recycled view
            // carried from its previous item.
            mediaView.onThumbClick = new DispatchingAction(0, onThumbClick);
            mediaView.onCheckClick = new ViewEventHandler(11, imageViewHolder);
        } else {
            // Holders that are not ImageViewHolder bind themselves from the position.
            holder.bind(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns BindableViewHolder instances.
        onBindViewHolder((BindableViewHolder) holder, position);
    }

    @Override
    public final void onViewAttachedToWindow(BindableViewHolder holder) {
        // Each holder's onAttach here pairs with onDetach when its view leaves the window.
        holder.onAttach();
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        onViewAttachedToWindow((BindableViewHolder)holder);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        BindableViewHolder bindableHolder = (BindableViewHolder) holder;
    }

    @Override
    public final void onViewDetachedFromWindow(BindableViewHolder holder) {
        holder.onDetach();
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        onViewDetachedFromWindow((BindableViewHolder)holder);
    }

    public final void loadThumbnails() {}
}
