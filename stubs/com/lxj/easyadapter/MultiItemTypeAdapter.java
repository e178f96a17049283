// Stands in for the EasyAdapter library (com.lxj.easyadapter), which no reachable registry serves.
// Only the members the tree calls, under the short names the shipped build gave them.
package com.lxj.easyadapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.dialog.ActionClickListener;

/**
 * RecyclerView adapter whose rows come from {@link ItemDelegate}s, one per view type, with
 * optional header ({@link #b}) and footer ({@link #c}) views before and after the data rows.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    /** View types of header views start here; footer types start at {@link #FOOTER_TYPE_BASE}. */
    public static final int HEADER_TYPE_BASE = 100000;
    public static final int FOOTER_TYPE_BASE = 200000;

    /** The data rows. */
    public List<T> a;
    /** Header views by view type. */
    public final SparseArray<View> b = new SparseArray<>();
    /** Footer views by view type. */
    public final SparseArray<View> c = new SparseArray<>();
    /** The row kinds. */
    public ItemDelegateManager<T> d = new ItemDelegateManager<>();
    /**
     * Item-click receiver; null means rows are not clickable in effect. The click itself is handled
     * by the app's ActionClickListener (which reads this slot), as in the shipped build.
     */
    public Object e;

    public MultiItemTypeAdapter(List<T> data) {
        this.a = data;
    }

    public int getHeadersCount() {
        return b.size();
    }

    public int getFootersCount() {
        return c.size();
    }

    private int getRealItemCount() {
        return a.size();
    }

    private boolean isHeader(int position) {
        return position < getHeadersCount();
    }

    private boolean isFooter(int position) {
        return position >= getHeadersCount() + getRealItemCount();
    }

    public void addHeaderView(View view) {
        b.put(b.size() + HEADER_TYPE_BASE, view);
    }

    public void addFootView(View view) {
        c.put(c.size() + FOOTER_TYPE_BASE, view);
    }

    public MultiItemTypeAdapter<T> addItemDelegate(ItemDelegate<T> delegate) {
        d.addDelegate(delegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return b.keyAt(position);
        }
        if (isFooter(position)) {
            return c.keyAt(position - getHeadersCount() - getRealItemCount());
        }
        if (d.a.size() <= 0) {
            return super.getItemViewType(position);
        }
        int dataPosition = position - getHeadersCount();
        return d.getItemViewType(a.get(dataPosition), dataPosition);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View header = b.get(viewType);
        if (header != null) {
            return new ViewHolder(header);
        }
        View footer = c.get(viewType);
        if (footer != null) {
            return new ViewHolder(footer);
        }
        int layoutId = d.getItemViewDelegate(viewType).getLayoutId();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        // Data rows forward clicks to the receiver in e.
        itemView.setOnClickListener(new ActionClickListener(3, this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (isHeader(position) || isFooter(position)) {
            return;
        }
        int dataPosition = position - getHeadersCount();
        d.convert(holder, a.get(dataPosition), dataPosition);
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + getFootersCount() + getRealItemCount();
    }
}
