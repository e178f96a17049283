package color;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import app.colorpick.ColorArrays;

/**
 * One colour swatch of a {@link BaseColorList}: draws the colour as a round swatch, marks it when
 * it is the source's current colour, picks it on a click and applies it on a long click. It stays
 * registered with its source until {@link #release()}.
 */
public class ColorItemHolder implements View.OnClickListener, View.OnLongClickListener {
    /** Border brightness shift: a third darker than the swatch. */
    private static final double BORDER_SHIFT = -0.325;

    public final View itemView;
    public final ColorSource source;
    public final BaseColorList list;
    public int color;
    private boolean released;

    public ColorItemHolder(View itemView, ColorSource source, BaseColorList list) {
        this.itemView = itemView;
        this.source = source;
        this.list = list;
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        if (source != null) {
            source.register(this);
        }
    }

    /** Shows color in this item; true if it is the source's current colour. */
    public final boolean bind(int color) {
        this.color = color;
        if (released && source != null) {
            released = false;
            source.register(this);
        }
        boolean selected = source != null && source.getColor() == color;
        draw(selected);
        return selected;
    }

    /** Updates the mark after the source's colour changed to current. */
    final void updateMark(int current) {
        draw(current == color);
    }

    private void draw(boolean selected) {
        float density = itemView.getResources().getDisplayMetrics().density;
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setColor(color);
        // The selected swatch gets a border three times as wide.
        int stroke = Math.max(1, Math.round((selected ? 3 : 1) * density));
        swatch.setStroke(stroke, ColorArrays.adjustBrightness(color | 0xFF000000, BORDER_SHIFT));
        itemView.setBackground(swatch);
        itemView.setSelected(selected);
    }

    @Override
    public void onClick(View view) {
        if (source != null && source.pickColor(color)) {
            source.notifyColorChanged();
            list.setScrollToChild(itemView);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (source == null) {
            return false;
        }
        source.applyColor(color);
        source.notifyColorChanged();
        return true;
    }

    /** Stops following the source; a later bind registers again. */
    public final void release() {
        released = true;
        if (source != null) {
            source.unregister(this);
        }
    }
}
