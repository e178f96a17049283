// Stands in for the EasyAdapter library (com.lxj.easyadapter), which no reachable registry serves.
package com.lxj.easyadapter;

/**
 * One kind of row of a {@link MultiItemTypeAdapter}: its layout, which items it shows, and how it
 * binds an item to a holder.
 */
public interface ItemDelegate<T> {
    /** Layout resource inflated for this kind of row. */
    int getLayoutId();

    /** Whether this delegate shows the item at that position. */
    boolean isForViewType(T item, int position);

    /** Binds the item to the row holder. */
    void convert(ViewHolder holder, T item, int position);
}
