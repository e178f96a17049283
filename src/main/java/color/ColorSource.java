package color;

import java.util.ArrayList;
import java.util.List;

/**
 * The colour state a colour list reads and changes: the current colour, an index kept beside it
 * (the dialog's mode, selected index or original colour: the colour last selected, 0 for none),
 * and the pick/apply actions of the dialog behind it. Item holders register here so that their
 * selection marks follow the current colour.
 */
public abstract class ColorSource {
    private final List<ColorItemHolder> holders = new ArrayList<>();

    public abstract int getIndex();

    public abstract int getColor();

    /** Selects a swatch's colour (given as index), kept as the index too; true if it changed. */
    public abstract boolean select(int index);

    /** Takes the colour and closes or confirms the dialog behind this source. */
    public abstract void applyColor(int color);

    /** Picks a colour; true if it differs from the current one, false if it confirmed it. */
    public abstract boolean pickColor(int color);

    /** The colour whose shades the variants row shows; the current colour unless overridden. */
    public int selectedColor() {
        return getColor();
    }

    final void register(ColorItemHolder holder) {
        if (!holders.contains(holder)) {
            holders.add(holder);
        }
    }

    final void unregister(ColorItemHolder holder) {
        holders.remove(holder);
    }

    /** Re-marks every registered item after the current colour changed. */
    public void notifyColorChanged() {
        int color = getColor();
        for (ColorItemHolder holder : new ArrayList<>(holders)) {
            holder.updateMark(color);
        }
    }
}
