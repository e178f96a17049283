package com.synonex.videoinspector.photopick.internal.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.loader.app.LoaderManager;

import com.synonex.videoinspector.photopick.internal.collector.AlbumCollector;

import app.norlavo.convert.ViewEventHandler;

import photoselection.SelectionCallbacks;

import app.upgrade.TaggedAction;

/**
 * State for the picker screen. It owns the AlbumCollector and its loader.
 */
public final class YImageMainViewModel extends ViewModel {

    public final AlbumCollector albumCollector = new AlbumCollector();

    public final MutableLiveData loadingState = new MutableLiveData<>();

    public final MutableLiveData errorState = new MutableLiveData<>();

    public final MutableLiveData mediaState = new MutableLiveData<>();

    public final MutableLiveData albumState = new MutableLiveData<>();

    public final MutableLiveData selectionState = new MutableLiveData<>();

    public final MutableLiveData previewState = new MutableLiveData<>();

    public final MutableLiveData resultState = new MutableLiveData<>();

    public final MutableLiveData pickState = new MutableLiveData<>();

    public final MutableLiveData doneState = new MutableLiveData<>();

    /**
     * Whether the album list is shown; MainPageHandler posts it each time it shows or hides the list.
     * It is the same LiveData as mediaState, which the album badge (PhotoPickItemView) observes to
     * turn its arrow.
     */
    public final MutableLiveData albumListShown = mediaState;

    /**
     * Tells each shown item to refresh its selection mark (ImageViewHolder observes it). It is the
     * same LiveData as pickState, which the page resets when the preview returns.
     */
    public final MutableLiveData selectionChanged = pickState;

    /**
     * Set when a file was added in the pick-and-go mode (SelectorSpec mode 333): the same LiveData
     * as albumState, so the count labels follow.
     */
    public final MutableLiveData unselectTrigger = albumState;

    /**
     * Posted (TRUE) each time the selection count changes, e.g. by GridMediaItem's long press. It is the
     * same LiveData as albumState, whose observer in YImageMainActivity refreshes the count labels.
     */
    public final MutableLiveData selectedItemCountLiveData = albumState;

    /**
     * Posted (null) when the picked item was replaced, so every shown cell redraws its selection mark.
     * It is the same LiveData as selectionChanged, which each ImageViewHolder observes.
     */
    public final MutableLiveData refreshUI = selectionChanged;

    public YImageMainViewModel() {
        ViewEventHandler viewEventHandler = new ViewEventHandler(6, this);
        TaggedAction taggedAction = new TaggedAction(22, this);
        // Both handlers hold this view model, so the collector's callbacks reference it.
        albumCollector.callbacks = new SelectionCallbacks(taggedAction, viewEventHandler);
    }


    @Override
    public final void onCleared() {
        super.onCleared();
        AlbumCollector collector = albumCollector;
        LoaderManager loaderManager = collector.loaderManager;
        if (loaderManager != null) {
            // Destroys the collector's loader when the view model is cleared, so loading does not
            // outlive it.
            loaderManager.destroyLoader(299241103);
        }
        // Dropping the callbacks releases the collector's references back to this view model.
        collector.callbacks = null;
    }
}
