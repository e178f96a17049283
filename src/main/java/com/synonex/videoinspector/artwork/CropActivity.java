/*
 * Shows ArtworkCropFragment in the container when ArtworkState reports valid input; otherwise it
 * shows a toast and finishes. It passes its saved state on to the superclass.
 */
package com.synonex.videoinspector.artwork;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.common.util.c_2;

import app.artwork.ArtworkState;
import app.lambdas.Dispatchers;
import app.media.ActivityStack;

import com.synonex.videoinspector.R;

public final class CropActivity extends ArtworkBaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (ArtworkState.isInputValid()) {
            setContentView(2131492896);
            ArtworkCropFragment fragment = new ArtworkCropFragment();
            // commitAllowingStateLoss lets the add go through even after state has been saved, at
            // the cost of that change being lost if the activity is later restored.
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitAllowingStateLoss();
            c_2.A("CropActivity", null, LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.io, 2);
            return;
        }
        showToast(2131820819);
        finish();
        ActivityStack.trackActivity(this);
    }
}
