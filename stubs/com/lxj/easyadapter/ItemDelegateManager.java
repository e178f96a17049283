// Stands in for the EasyAdapter library (com.lxj.easyadapter), which no reachable registry serves.
package com.lxj.easyadapter;

import android.util.SparseArray;

/**
 * The row kinds of a {@link MultiItemTypeAdapter}, keyed by view type. The key of a delegate is
 * its view type; delegates are added at the next free key, so keys run 0, 1, 2...
 */
public class ItemDelegateManager<T> {
    /** Delegates by view type. */
    public final SparseArray<ItemDelegate<T>> a = new SparseArray<>();

    /** Adds a delegate under the next view type. */
    public ItemDelegateManager<T> addDelegate(ItemDelegate<T> delegate) {
        a.put(a.size(), delegate);
        return this;
    }

    /** The view type of the first delegate that takes the item. */
    public int getItemViewType(T item, int position) {
        for (int i = a.size() - 1; i >= 0; i--) {
            if (a.valueAt(i).isForViewType(item, position)) {
                return a.keyAt(i);
            }
        }
        throw new IllegalArgumentException("No ItemDelegate added that matches position=" + position + " in data source");
    }

    /** The delegate registered under a view type. */
    public ItemDelegate<T> getItemViewDelegate(int viewType) {
        ItemDelegate<T> delegate = a.get(viewType);
        if (delegate == null) {
            throw new IllegalArgumentException("No ItemDelegate added for viewType " + viewType);
        }
        return delegate;
    }

    /** Binds the item with the first delegate that takes it. */
    public void convert(ViewHolder holder, T item, int position) {
        for (int i = 0; i < a.size(); i++) {
            ItemDelegate<T> delegate = a.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                delegate.convert(holder, item, position);
                return;
            }
        }
        throw new IllegalArgumentException("No ItemDelegateManager added that matches position=" + position + " in data source");
    }
}
