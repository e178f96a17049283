package com.synonex.videoinspector.photopick.internal;

import android.net.Uri;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.gallery.ActivityHolder;
import app.gallery.SaveIfMissingCoroutine;

import app.lambdas.b0_2;
import app.lambdas.j0_2;

/**
 * Runs SaveIfMissingCoroutine for the uri on every resume, not only the first. The coroutine lives
 * in the activity's lifecycle scope, so it is cancelled when that activity is destroyed.
 */
public final class SaveGalleryController$initSaveGallery$1 implements DefaultLifecycleObserver {
    public final ActivityHolder holder;
    public final Uri uri;

    public SaveGalleryController$initSaveGallery$1(ActivityHolder activityHolder, Uri uri) {
        this.holder = activityHolder;
        this.uri = uri;
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        b0_2.H(LifecycleOwnerKt.getLifecycleScope(this.holder.activity), j0_2.c, new SaveIfMissingCoroutine(null, this.uri, this.holder), 2);
    }
}
