/*
 * The tip row for the floor work list. It treats the list as empty only when refreshLiveData holds
 * a loaded, empty list. On bind, if emptyLiveData is already TRUE, it updates visibility at once.
 * Otherwise it registers a single observer on emptyLiveData, tied to the activity, that calls back
 * through WorkLambda.
 */
package com.synonex.videoinspector.work.vh;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.synonex.videoinspector.databinding.MyWorkTipsItemBinding;
import com.synonex.videoinspector.work.MyWorkActivity;
import com.synonex.videoinspector.work.WorkViewModel;

import java.util.List;

import app.artwork.ObserverCallbackAdapter;
import app.util2.ObjectUtil;

import app.work.WorkFileInfo;
import app.work2.WorkLambda;

public final class FloorWorkLoadingViewHolder extends LoadingViewHolder {
    public final FragmentActivity activity;
    public final WorkViewModel viewModel;
    /**
     * Set once the observer is registered, so rebinding this holder never adds a second observer.
     */
    private boolean observing;

    @Override
    public final boolean isListEmpty() {
        List<WorkFileInfo> value = viewModel.refreshLiveData.getValue();
        // A null value (nothing loaded yet) counts as not empty.
        return value != null && value.isEmpty();
    }

    public FloorWorkLoadingViewHolder(MyWorkActivity activity, MyWorkTipsItemBinding myWorkTipsItemBinding) {
        super(myWorkTipsItemBinding);
        this.activity = activity;
        // A provider scoped to the activity returns the same WorkViewModel the activity's other
        // holders get.
        ViewModelProvider of = new ViewModelProvider(activity);
        this.viewModel = of.get(WorkViewModel.class);
    }

    @Override
    public final void bind(int position) {
        LiveData<Boolean> liveData = viewModel.emptyLiveData;

        if(ObjectUtil.equal(liveData.getValue(),Boolean.TRUE)) {
            updateVisibility();
        } else if (!observing) {
            observing = true;
            liveData.observe(this.activity, new ObserverCallbackAdapter(11, new WorkLambda(1, this)));
        }
    }

}
