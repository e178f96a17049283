/*
 * Activity result contract that opens the system share chooser for an image intent. The launch
 * input is ignored, and createIntent wraps the stored intent in a chooser with a fixed title.
 * parseResult only logs the result code and returns Unit, so callers get no outcome from the
 * share.
 */
package com.synonex.videoinspector.openapp;

import app.common.StringFormat;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import app.media.Logger;


import app.util2.AppUtils;

import kotlin.Unit;

public final class ShareFileUtil$shareImage$1 extends ActivityResultContract {
    public final Intent intent;
    public final String title;

    public ShareFileUtil$shareImage$1(Intent intent) {
        this.intent = intent;
        this.title = "GIF巧手";
    }

    @Override
    public final Intent createIntent(Context context, Object obj) {
        // The input is cast to Void and never read; callers launch with null.
        Void unit = (Void) obj;
        return Intent.createChooser(this.intent, this.title);
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        String message = StringFormat.concat("system share image back result code:", i);
        Logger logger = Logger.logger;
        AppUtils.logInfo("ShareUtil", message);
        return Unit.INSTANCE;
    }
}
