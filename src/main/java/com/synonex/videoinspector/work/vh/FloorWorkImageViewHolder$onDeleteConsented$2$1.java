/*
 * A one-shot lifecycle observer: when the holder's activity pauses, it unregisters itself. It then
 * launches a FloorWorkRefreshCoroutine built with 300L and the holder, on the activity's lifecycle
 * scope and the main dispatcher.
 */
package com.synonex.videoinspector.work.vh;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.lambdas.CoroutineLauncher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import app.work2.FloorWorkRefreshCoroutine;

public final class FloorWorkImageViewHolder$onDeleteConsented$2$1 implements DefaultLifecycleObserver {
    public final FloorWorkImageViewHolder holder;

    public FloorWorkImageViewHolder$onDeleteConsented$2$1(FloorWorkImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        var owner2 = holder.activity;
        // Removing itself first makes it fire once per registration, so later pauses do not start
        // more refreshes.
        owner2.getLifecycle().removeObserver(this);
        // Launching in the activity's lifecycleScope cancels the refresh if the activity is
        // destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(owner2), MainDispatcherLoader.dispatcher,
                new FloorWorkRefreshCoroutine(300L, null, holder), 2);
    }
}
