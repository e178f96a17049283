/*
 * ViewModel that holds one MutableLiveData, artworkLiveData, with no declared value type.
 */
package com.synonex.videoinspector.artwork;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ArtWorkViewModel extends ViewModel {
    public final MutableLiveData artworkLiveData = new MutableLiveData<>();
}
