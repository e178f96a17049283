/*
 * Activity result contract that launches a prepared WeChat share intent without changes. The
 * launch input is ignored, and parseResult only logs the result code and returns Unit, so callers
 * learn nothing about whether the share succeeded.
 */
package com.synonex.videoinspector.openapp;

import app.common.StringFormat;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import app.media.Logger;


import app.util2.AppUtils;

import kotlin.Unit;

public final class ShareFileUtil$shareWeChat2$1 extends ActivityResultContract {
    public final Intent intent;

    public ShareFileUtil$shareWeChat2$1(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final Intent createIntent(Context context, Object obj) {
        // The Void input is unused, so every launch returns the same intent given to the
        // constructor.
        Void unit = (Void) obj;
        return this.intent;
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        String message = StringFormat.concat("share wechat back result code:", i);
        Logger logger = Logger.logger;
        AppUtils.logInfo("ShareUtil", message);
        return Unit.INSTANCE;
    }
}
