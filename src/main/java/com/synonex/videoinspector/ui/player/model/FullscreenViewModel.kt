package com.synonex.videoinspector.ui.player.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import y.h

/**
 * Fullscreen switching shared by the players of one screen (one view model store): a fullscreen
 * control posts [switchFullscreenEvent]; the player controller toggles its fullscreen mode and
 * publishes the result as [fullscreenState].
 */
class FullscreenViewModel : ViewModel() {
    /** Asks the attached player controller to switch between fullscreen and normal. */
    val switchFullscreenEvent = MutableLiveData<Unit>()

    /** The controller's current fullscreen state, for the screen to lay itself out. */
    val fullscreenState = MutableLiveData<h>()

    companion object {
        /** The screen's one instance, created in [store] on first use. */
        fun get(store: ViewModelStore): FullscreenViewModel =
            ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[FullscreenViewModel::class.java]
    }
}
