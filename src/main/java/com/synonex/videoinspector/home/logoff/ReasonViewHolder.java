package com.synonex.videoinspector.home.logoff;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the account log-off reason list. It keeps the adapter it belongs to, so the text typed
 * into the "other reason" field of the row (see InputTextWatcher) is stored on the adapter, where
 * the log-off request reads it.
 */
public final class ReasonViewHolder extends RecyclerView.ViewHolder {
    /** The adapter of the reason list. */
    public final LogoffReasonAdapter reason;

    public ReasonViewHolder(View itemView, LogoffReasonAdapter reason) {
        super(itemView);
        this.reason = reason;
    }
}
