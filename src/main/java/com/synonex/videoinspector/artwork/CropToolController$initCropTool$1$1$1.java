/*
 * Result contract that opens CropActivity from the fragment's activity, ignores its input, and
 * turns the result code into a Boolean that is true only for RESULT_OK (-1).
 */
package com.synonex.videoinspector.artwork;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import app.common.StringFormat;
import app.logging.LogWriter;
import app.media.Logger;
import app.util2.AppUtils;

public final class CropToolController$initCropTool$1$1$1 extends ActivityResultContract {
    public final ArtworkMainFragment fragment;

    public CropToolController$initCropTool$1$1$1(ArtworkMainFragment k) {
        super();
        fragment = k;
    }

    @Override
    public final Intent createIntent(Context context, Object v) {
        // The given context is not used; the intent is built from the fragment's activity.
        return new Intent(fragment.getActivity(), CropActivity.class);
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        String msg2 = StringFormat.format("crop back result code:", i);
        LogWriter logger = Logger.logger;
        AppUtils.logInfo("ArtworkMainFragment", msg2);
        // RESULT_CANCELED (0) or any other code gives false.
        boolean z = i == -1;
        return z;
    }
}
