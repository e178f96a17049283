/*
 * Resizes one DimensionItem from a slider value so that it keeps its aspect ratio. It then
 * refreshes the row's labels, runs the change callback and chooses the item at its list index. The
 * mode given at construction decides whether the value is the height (mode 0) or the width (any
 * other mode).
 */
package app.artwork.dimension;

import android.view.View;

import com.synonex.videoinspector.artwork.ellavan.dimension.CustomizeDimensionViewHolder;

import kotlin.jvm.functions.Function0;
import app.ellavan.ValueListener;
import app.util2.AppUtils;

public final class DimensionSliderListener implements ValueListener {
    public final int mode;
    public final DimensionItem item;
    public final CustomizeDimensionViewHolder holder;
    public final Function0 callback;
    public final int index;

    public DimensionSliderListener(DimensionItem dimensionItem, CustomizeDimensionViewHolder customizeDimensionViewHolder, DimensionColorUpdater changeCallback, View view, int index, int mode) {
        this.mode = mode;
        this.item = dimensionItem;
        this.holder = customizeDimensionViewHolder;
        this.callback = changeCallback;
        this.index = index;
    }

    @Override // app.ellavan.ValueListener
    public final void onValueChanged(float f) {
        switch (this.mode) {
            case 0:
                // f is the height; the width follows the aspect ratio
                DimensionItem dim = this.item;
                CustomizeDimensionViewHolder viewHolder = this.holder;
                Function0 onChanged = this.callback;
                int index = this.index;
                int i = CustomizeDimensionViewHolder.defaultValue;
                // Example: with aspect 1.5 and f = 720, width comes from 1080.0 and height from
                // 720.0.
                dim.width = AppUtils.roundToInt(f * dim.aspect);
                dim.height = AppUtils.roundToInt(f);
                // Labels, callback and selection all run after both fields are written, so each of
                // them sees the new width and height together.
                viewHolder.updateLabels(dim);
                onChanged.invoke();
                CustomizeDimensionViewHolder.chooseItem(viewHolder, dim, index);
                return;
            default:
                // f is the width; the height follows the aspect ratio
                DimensionItem dim2 = this.item;
                CustomizeDimensionViewHolder viewHolder2 = this.holder;
                Function0 onChanged2 = this.callback;
                int index2 = this.index;
                int i2 = CustomizeDimensionViewHolder.defaultValue;
                dim2.width = AppUtils.roundToInt(f);
                // Example: with aspect 1.5 and f = 1080, height comes from 720.0.
                dim2.height = AppUtils.roundToInt(f / dim2.aspect);
                viewHolder2.updateLabels(dim2);
                onChanged2.invoke();
                CustomizeDimensionViewHolder.chooseItem(viewHolder2, dim2, index2);
                return;
        }
    }
}
