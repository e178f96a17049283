// Stands in for the EasyAdapter library (com.lxj.easyadapter), which no reachable registry serves.
// Only the members the tree calls, under the short names the shipped build gave them.
package com.lxj.easyadapter;

import java.util.List;

/**
 * Single-layout adapter: every data row inflates layout {@link #f} and is bound by
 * {@link #c(ViewHolder, Object)}. The subclass sets {@link #f} and registers the delegate that
 * calls {@code c} (the tree's adapter.AdapterCallback) in its constructor, as the shipped build
 * does.
 */
public abstract class EasyAdapter<T> extends MultiItemTypeAdapter<T> {
    /** Layout resource of every row. */
    public int f;

    public EasyAdapter(List<T> data) {
        super(data);
    }

    public EasyAdapter(List<T> data, int layoutId) {
        super(data);
        this.f = layoutId;
    }

    /** Binds one data item to its row. */
    public abstract void c(ViewHolder holder, T item);
}
