/*
 * Binds one Pair from FpsAdapter into an item_fps row. The second value becomes the label text,
 * the first is compared with the activity's playbackSpeed to pick the label color, and a
 * ClickHandler with the holder and the pair is attached to the label.
 */
package com.synonex.videoinspector.norlavo;

import android.widget.TextView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.synonex.videoinspector.R;
import com.synonex.videoinspector.databinding.ItemFpsBinding;
import com.synonex.videoinspector.view.BindableViewHolder;

import app.artwork.ClickHandler;
import font.FontLoader;
import kotlin.Pair;

public final class FpsViewHolder extends BindableViewHolder {
    public final GifToVideoActivity activity;
    public final ItemFpsBinding binding;
    public final FpsAdapter adapter;

    public FpsViewHolder(GifToVideoActivity activity, ItemFpsBinding itemFpsBinding, FpsAdapter adapter) {
        super(itemFpsBinding);
        this.activity = activity;
        this.binding = itemFpsBinding;
        this.adapter = adapter;
        // Applied once per holder, since RecyclerView reuses holders and bind only changes text,
        // color and state.
        FontLoader.apply(itemFpsBinding.fpsLabel);
    }

    @Override
    public final void bind(int i) {
        FpsAdapter adapter = this.adapter;
        Pair pair = (Pair) adapter.items.get(i);
        TextView tv = this.binding.fpsLabel;
        tv.setText((CharSequence) pair.getSecond());

        // z compares this position with c_2.u of the item list and is passed with
        // selectedIndicator to d_2.B.
        boolean z = i == c_2.u(adapter.items);
        d_2.B(this.binding.selectedIndicator, z);
        // Highlight the label when the pair's fps equals activity.playbackSpeed. For example, if
        // playbackSpeed is 15, the pair (15, label) turns primary.
        tv.setTextColor(this.activity.getColor(this.activity.playbackSpeed == ((Number) pair.getFirst()).intValue() ? R.color.primary_color : R.color.text_color));

        ClickHandler clickHandler = new ClickHandler(25, this, pair);
        d_2.o(tv, clickHandler);
    }
}
