/*
 * Lifecycle observer that, on each resume, starts a SaveIfMissingCoroutine for the stored Uri and
 * ActivityHolder on the IO dispatcher. The coroutine runs in the holder's activity lifecycle
 * scope, not in the scope of the owner passed to onResume, so it is cancelled when that activity
 * is destroyed.
 */
package com.synonex.videoinspector.photopick.internal;

import android.net.Uri;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.gallery.ActivityHolder;
import app.gallery.SaveIfMissingCoroutine;

import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;

public final class SaveGalleryController$initSaveGallery$1 implements DefaultLifecycleObserver {
    public final ActivityHolder holder;
    public final Uri uri;

    public SaveGalleryController$initSaveGallery$1(ActivityHolder activityHolder, Uri uri) {
        this.holder = activityHolder;
        this.uri = uri;
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        // Runs on every resume, so returning to the screen starts a new coroutine each time.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.holder.activity), Dispatchers.IO, new SaveIfMissingCoroutine(null, this.uri, this.holder), 2);
    }
}
