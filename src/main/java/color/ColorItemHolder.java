package color;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.view.ColorPanelView;

/**
 * One colour swatch of a {@link BaseColorList}: draws the colour as a round swatch, marks it when
 * it is the source's current colour, selects it on a click and applies it on a long click. It stays
 * registered with its source until {@link #release()}.
 */
public class ColorItemHolder implements View.OnClickListener, View.OnLongClickListener {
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
        // The swatch layout's disc shows the colour and its check image the mark, as the frame
        // tweak dialog's strip (ColorListAdapter) shows them: dark on light or faint colours.
        ((ColorPanelView) itemView.findViewById(R.id.cpv_color_panel_view)).setColor(color);
        ImageView check = itemView.findViewById(R.id.cpv_color_image_view);
        check.setImageResource(selected ? R.drawable.ic_check : 0);
        boolean dark = Color.alpha(color) <= 165 || ColorUtils.calculateLuminance(color | 0xFF000000) >= 0.65;
        check.setColorFilter(dark ? Color.BLACK : Color.WHITE, PorterDuff.Mode.SRC_IN);
        itemView.setSelected(selected);
    }

    @Override
    public void onClick(View view) {
        // A tap selects the colour: it becomes the dialog's colour and the index (mode) kept
        // beside it, which the dialogs read as "none" when 0.
        if (source != null && source.select(color)) {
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
