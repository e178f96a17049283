/*
 * Holds one untyped MutableLiveData, selectedItems, which DrawAdFragment pages observe.
 */
package com.synonex.videoinspector.contentbrowser.preview;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class PreviewViewModel extends ViewModel {
    public final MutableLiveData selectedItems = new MutableLiveData();
}
