package com.synonex.videoinspector.artwork.ellavan;

import com.github.chrisbanes.photoview.OnScaleChangedListener;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Zoom listener of a sample's GIF view, the reverse of the scale panel's slider (ActivityCallbacks
 * type 2, which sets the zoom from the slider): when the sample on screen is pinched or double
 * tapped, the summary's "显示尺寸" label and the slider follow its new zoom. Other samples' zoom
 * changes leave the panel alone.
 */
public final class SampleScaleListener implements OnScaleChangedListener {
    public final SampleViewHolder holder;

    public SampleScaleListener(SampleViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onScaleChange(float scaleFactor, float focusX, float focusY) {
        SampleViewHolder holder = this.holder;
        if (holder.callback.adapter.currentHolder() != holder) {
            return;
        }
        PhotoView photoView = holder.binding.imageView;
        float scale = photoView.getScale();
        holder.activity.getSummaryPanelBinding().sizeAnchor.setText("显示尺寸：" + com.bumptech.glide.c_2.o(scale, 1) + "倍");
        // The slider keeps its range; a zoom outside it (mid-gesture overshoot) shows at the end.
        DimensionSeekBar seekBar = holder.activity.getTweakPanelBinding().scaleSeekBar;
        seekBar.setProgress(Math.max(seekBar.getMin(), Math.min(scale, seekBar.getMax())));
    }
}
