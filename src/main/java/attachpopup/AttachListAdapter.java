/*
 * Binds a list of strings into the rows of an attach-list popup. The constructor sets the item
 * layout and registers an AdapterCallback delegate for it. c then fills each row's text, hides the
 * row's icon, colors the text from the popup's resources and clears the row's gravity.
 */
package attachpopup;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synonex.videoinspector.xpopup.impl.AttachListPopupView;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.ViewHolder;

import java.util.List;

import adapter.AdapterCallback;

public final class AttachListAdapter extends EasyAdapter {
    public final AttachListPopupView popupView;

    public AttachListAdapter(AttachListPopupView attachListPopupView, List list) {
        super(list);
        this.popupView = attachListPopupView;
        // item layout id
        f = 2131492864;
        // register the item delegate at the next free slot
        AdapterCallback delegate = new AdapterCallback(this);
        // d.a holds the adapter's delegates, and keying by its current size appends a new one
        // without replacing one already registered.
        SparseArray delegates = d.a;
        delegates.put(delegates.size(), delegate);
    }

    @Override
    public final void c(ViewHolder holder, Object item) {
        // Every list element must be a String, or this cast throws ClassCastException.
        String text = (String) item;
        ((TextView) holder.a(2131297336)).setText(text);
        // look up the icon view, caching it in the holder's view cache
        SparseArray views = holder.b;
        View view = (View) views.get(2131296798);
        if (view == null) {
            view = holder.a.findViewById(2131296798);
            views.put(2131296798, view);
        }
        ImageView icon = (ImageView) view;
        // A row layout without the icon view gets null here and is left as it is, not failing.
        if (icon != null) {
            icon.setVisibility(View.GONE);
        }
        ((TextView) holder.a(2131297336)).setTextColor(popupView.getResources().getColor(2131099649));
        ((LinearLayout) holder.a(2131296272)).setGravity(0);
    }
}
