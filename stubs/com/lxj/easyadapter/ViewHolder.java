// Stands in for the EasyAdapter library (com.lxj.easyadapter), which no reachable registry serves.
// Only the members the tree calls, under the short names the shipped build gave them.
package com.lxj.easyadapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the EasyAdapter adapters: keeps the row view ({@link #a}) and caches the child
 * views looked up in it by id ({@link #b}).
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /** The row's root view. */
    public final View a;
    /** Child views already looked up, by view id (a cached miss is stored as null). */
    public final SparseArray<View> b = new SparseArray<>();

    public ViewHolder(View convertView) {
        super(convertView);
        this.a = convertView;
    }

    /** The child view with this id, looked up once and then taken from the cache. */
    @SuppressWarnings("unchecked")
    public <T extends View> T a(int viewId) {
        View view = b.get(viewId);
        if (view == null) {
            view = a.findViewById(viewId);
            b.put(viewId, view);
        }
        return (T) view;
    }
}
