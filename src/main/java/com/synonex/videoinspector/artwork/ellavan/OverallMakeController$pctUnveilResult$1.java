/*
 * Activity result contract that opens ProductUnveilActivity for the owning controller and turns
 * the returned result code into a Boolean.
 */
package com.synonex.videoinspector.artwork.ellavan;

import android.content.Context;
import android.content.Intent;

import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity;
import com.synonex.videoinspector.listener.MutableActivityResultContract;

import app.common.StringFormat;

import app.media.Logger;


import app.ellavan.OverallMakeController;

import app.util2.AppUtils;

public final class OverallMakeController$pctUnveilResult$1 extends MutableActivityResultContract {
    public final OverallMakeController owner;

    public OverallMakeController$pctUnveilResult$1(OverallMakeController overallMakeController) {
        this.owner = overallMakeController;
    }

    @Override
    public final Intent createIntent(Context context, Object input) {
        // The input and the passed context are ignored; the intent is built from the owner's
        // activity.
        return new Intent(this.owner.getActivity(), ProductUnveilActivity.class);
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        String message = StringFormat.appendInt("pctunveil back result code:", resultCode);
        Logger logger = Logger.logger;
        AppUtils.logInfo("EllaVanPage", message);
        // True only for that exact code; any other, including RESULT_OK (-1) and RESULT_CANCELED
        // (0), yields false.
        return resultCode == -19439;
    }
}
