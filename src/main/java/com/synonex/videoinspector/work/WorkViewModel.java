/*
 * Owns the GIF image collector and the LiveData streams the work screen observes. The collector
 * writes the loaded list into images through its callback. onCleared releases the collector so its
 * loader is destroyed and it drops its reference to this model.
 */
package com.synonex.videoinspector.work;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.work.WorkCallback;
import app.work.GifMediaItem;
import app.work.WorkFileInfo;

import java.util.ArrayList;
import java.util.List;

public final class WorkViewModel extends ViewModel implements WorkCallback {
    /**
     * Null until the collector's first load finishes.
     */
    public List<GifMediaItem> images;
    public final GifImageCollector imageCollector = new GifImageCollector();
    public final MutableLiveData<List<WorkFileInfo>> loadingLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<WorkFileInfo>> titleLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> imagesLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<WorkFileInfo>> refreshLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emptyLiveData = new MutableLiveData<>();
    /**
     * Starts false, so observers see "no more" before any load.
     */
    public final MutableLiveData<Boolean> hasMoreLiveData = new MutableLiveData<>(Boolean.FALSE);
    /**
     * Starts as an empty list, so readers never get null before a selection is posted.
     */
    public final MutableLiveData<List<WorkFileInfo>> selectedLiveData = new MutableLiveData<>(new ArrayList<>());

    @Override
    public final void onCleared() {
        imageCollector.release();
    }
}
