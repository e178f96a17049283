package color;

import android.view.View;

/**
 * Swatch holder of the variants row; the same as {@link ColorItemHolder}, built with the list
 * before the source as that row's code passes them.
 */
public final class ColorItemBinder extends ColorItemHolder {
    public ColorItemBinder(View itemView, BaseColorList list, ColorSource source) {
        super(itemView, source, list);
    }
}
