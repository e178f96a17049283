/*
 * Holds three MutableLiveData fields without type arguments, each starting empty. The class adds
 * no logic of its own.
 */
package com.synonex.videoinspector.photopick.internal.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class PreviewViewModel extends ViewModel {
    public final MutableLiveData previewState = new MutableLiveData<>();
    public final MutableLiveData previewSelection = new MutableLiveData<>();
    public final MutableLiveData previewResult = new MutableLiveData<>();
}
