package com.synonex.videoinspector.xpopup.impl;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synonex.videoinspector.xpopup.core.AttachPopupView;

import java.util.ArrayList;
import java.util.List;

import attachpopup.AttachListAdapter;
import attachpopup.AttachListPopupHolder;

/**
 * Attach popup that lists text rows beside its anchor. The rows are shown by AttachListAdapter;
 * a row click is handled by ActionClickListener, which finds this popup through the adapter's
 * AttachListPopupHolder and dismisses it when popupInfo.autoDismiss is set.
 */
public class AttachListPopupView extends AttachPopupView {
    /** Read by callers only to make sure the class is loaded; it selects nothing. */
    public static final int INIT_FLAG = 0;

    /** The row texts, in display order; filled before the popup is shown. */
    public final List<String> data = new ArrayList<>();
    public RecyclerView recyclerView;

    public AttachListPopupView(Context context) {
        super(context);
    }

    /** Builds the list once the popup content exists. */
    @Override
    public void h() {
        super.h();
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        AttachListAdapter adapter = new AttachListAdapter(this, this.data);
        // The adapter's click slot carries this popup to ActionClickListener.
        adapter.e = new AttachListPopupHolder(this);
        list.setAdapter(adapter);
        ((FrameLayout) getPopupContentView()).addView(list, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.recyclerView = list;
    }
}
