/*
 * Result contract that starts FentaDorActivity from the activity of the holder's fragment and logs
 * each returned code under the ArtworkMainFragment tag.
 */
package com.synonex.videoinspector.artwork;

import android.content.Context;
import android.content.Intent;

import app.artwork.FentaDorHolder;
import app.common.StringFormat;
import app.logging.LogWriter;
import app.media.Logger;
import app.util2.AppUtils;

import com.synonex.videoinspector.artwork.fentador.FentaDorActivity;
import com.synonex.videoinspector.listener.MutableActivityResultContract;

/**
 * Opens FentaDorActivity and ignores the input value. The result is a Boolean that is true only
 * on success.
 */
public final class FentaDorToolController$fentaDorResult$1 extends MutableActivityResultContract {
    public final FentaDorHolder controller;

    public FentaDorToolController$fentaDorResult$1(FentaDorHolder controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final Intent createIntent(Context context, Object v) {
        // The given context is not used; the intent is built from controller.fragment's activity.
        return new Intent(this.controller.fragment.getActivity(), FentaDorActivity.class);
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        String msg2 = StringFormat.format("frame pick back result code:", i);
        LogWriter logger = Logger.logger;
        AppUtils.logInfo("ArtworkMainFragment", msg2);
        // For example, a code of -1 (RESULT_OK) gives true, and 0 (RESULT_CANCELED) gives false.
        boolean z = i == -1;
        return z;
    }
}
