package color;

import app.beltalor.ColorPickerAdapter;
import com.synonex.videoinspector.view.ColorPickerView;

/**
 * Source of the preset rows of a {@link ColorPickerView}: passes everything to the dialog's
 * adapter and, when a new base colour is selected or applied, rebuilds the variants row for it.
 */
public final class ColorPickerListener extends ColorSource {
    public final ColorPickerAdapter adapter;
    public final ColorPickerView view;

    public ColorPickerListener(ColorPickerAdapter adapter, ColorPickerView view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public int getIndex() {
        return adapter.getIndex();
    }

    @Override
    public int getColor() {
        return adapter.getColor();
    }

    @Override
    public boolean select(int index) {
        boolean changed = adapter.select(index);
        if (changed) {
            refreshVariants();
        }
        return changed;
    }

    @Override
    public void applyColor(int color) {
        adapter.applyColor(color);
        refreshVariants();
    }

    @Override
    public boolean pickColor(int color) {
        boolean changed = adapter.pickColor(color);
        if (changed) {
            refreshVariants();
        }
        return changed;
    }

    private void refreshVariants() {
        view.secondaryList.refreshItems();
        view.secondaryList.scrollToSelected();
    }
}
