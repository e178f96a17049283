/*
 * The tip row for the My Work screen. It treats the list as empty only when titleLiveData holds a
 * loaded, empty list. On bind, if imagesLiveData is already TRUE, it updates visibility. Otherwise
 * it observes imagesLiveData, tied to the activity, with one observer instance kept by this
 * holder.
 */
package com.synonex.videoinspector.work.vh;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.synonex.videoinspector.databinding.MyWorkTipsItemBinding;
import com.synonex.videoinspector.work.MyWorkActivity;
import com.synonex.videoinspector.work.WorkViewModel;

import app.gif3.DispatchFunction;
import kotlin.Lazy;
import app.artwork.ObserverCallbackAdapter;
import app.util2.ObjectUtil;
import app.work.WorkFileInfo;
import app.work2.WorkLambda;

import java.util.List;

public final class MyWorkLoadingViewHolder extends LoadingViewHolder {
    public final FragmentActivity activity;
    public final Lazy viewModelLazy;
    /**
     * One observer per holder: LiveData ignores a repeat observe call with the same observer and
     * owner, so rebinds do not stack callbacks.
     */
    private final ObserverCallbackAdapter imagesObserver = new ObserverCallbackAdapter(13, new WorkLambda(2, this));

    @Override
    public final boolean isListEmpty() {
        List<WorkFileInfo> value = ((WorkViewModel) this.viewModelLazy.getValue()).titleLiveData.getValue();
        // A null value (not loaded yet) counts as not empty.
        return value != null && value.isEmpty();
    }

    public MyWorkLoadingViewHolder(MyWorkActivity activity, MyWorkTipsItemBinding myWorkTipsItemBinding) {
        super(myWorkTipsItemBinding);
        this.activity = activity;
        // The WorkViewModel is resolved only when first needed, in isListEmpty or bind.
        this.viewModelLazy = kotlin.LazyKt.lazy(new DispatchFunction(6, this));
    }

    @Override
    public final void bind(int position) {
        LiveData<Boolean> liveData = ((WorkViewModel) this.viewModelLazy.getValue()).imagesLiveData;

        if(ObjectUtil.equal(liveData.getValue(),Boolean.TRUE)) {
            updateVisibility();
        } else {
            liveData.observe(this.activity, this.imagesObserver);
        }
    }

}
