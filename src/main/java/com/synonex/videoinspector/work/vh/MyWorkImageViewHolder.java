/*
 * Adds multi-select to the work image row. The constructor resolves the shared WorkViewModel
 * through a lazy. It observes selectedLiveData and hasMoreLiveData for the activity's lifetime and
 * wires a click action onto the check view. On bind, when hasMoreLiveData is TRUE, the check view
 * is shown with the item's 1-based place in the selected list.
 */
package com.synonex.videoinspector.work.vh;

import android.view.View;

import com.bumptech.glide.d_2;
import com.synonex.videoinspector.databinding.MyWorkImageItemBinding;
import com.synonex.videoinspector.work.MyWorkActivity;
import com.synonex.videoinspector.work.WorkContentListAdapter;
import com.synonex.videoinspector.work.WorkViewModel;

import app.gif3.DispatchFunction;
import kotlin.Lazy;
import app.artwork.ObserverCallbackAdapter;
import app.util2.ObjectUtil;
import app.work.WorkFileInfo;
import app.work2.FloorWorkImageTarget;
import app.work2.ImageHolderAction;
import app.work2.WorkHolderBinder;

public final class MyWorkImageViewHolder extends FloorWorkImageViewHolder {
    /**
     * Hides the base class constant with the same value.
     */
    public static final int VIEW_TYPE = 0;
    public final MyWorkActivity activity;
    public final MyWorkImageItemBinding binding4;
    /**
     * Set on every bind to the item at the bound position.
     */
    public WorkFileInfo selectedItem;
    public final Lazy viewModelLazy;

    @Override
    public final void bindListeners() {
        // Mode 1 instead of the base's 0 gives this row its own event handling.
        binding4.imageView.setEventListener(new FloorWorkImageTarget(this, 1));
    }

    public MyWorkImageViewHolder(MyWorkActivity activity, WorkContentListAdapter workContentListAdapter, MyWorkImageItemBinding binding2) {
        super(activity, workContentListAdapter, binding2);
        this.activity = activity;
        this.binding4 = binding2;
        this.viewModelLazy = kotlin.LazyKt.lazy(new DispatchFunction(5, this));
        ((WorkViewModel) this.viewModelLazy.getValue()).selectedLiveData.observe(activity, new WorkHolderBinder(this, 0));

        var o = new ImageHolderAction(this, 0);
        ((WorkViewModel) this.viewModelLazy.getValue()).hasMoreLiveData.observe(activity, new ObserverCallbackAdapter(12, o));
        // Clicks on the check view go to ImageHolderAction mode 1.
        d_2.o(binding2.checkView, new ImageHolderAction(this, 1));
    }

    public final WorkViewModel getViewModel() {
        return (WorkViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void bind(int position) {
        super.bind(position);

        selectedItem = adapter.items.get(position);

        // In this branch selectedLiveData must hold a list, since indexOf is called on it
        // directly.
        if (ObjectUtil.equal(getViewModel().hasMoreLiveData.getValue(), Boolean.TRUE)) {
            var selectedList = getViewModel().selectedLiveData.getValue();

            if (selectedItem != null) {
                var index = selectedList.indexOf(selectedItem);
                // The order is 1-based: an item at index 0 shows 1, and an item not in the list
                // gets Integer.MIN_VALUE.
                binding4.checkView.setOrder(index == -1 ? Integer.MIN_VALUE : 1 + index);
            }

            binding4.checkView.setVisibility(View.VISIBLE);
        }
    }
}
