/*
 * Shows a window-fitting loading dialog and, when created, at once requests media permissions,
 * passing one PermissionResultCallback wrapped in two FlagSetter objects tagged 0 and 1. It logs
 * when destroyed.
 */
package com.synonex.videoinspector.activity;

import android.os.Bundle;

import app.intent.MediaPermissionRequest;
import app.intent.PermissionResultCallback;
import app.logging.LogWriter;
import app.media.Logger;
import permission.FlagSetter;
import app.systembar.DialogBuilder;
import app.systembar.ViewOptions;
import app.util2.AppUtils;
import app.util.PermissionUtils;

import com.synonex.videoinspector.base.BaseActivityKt;

public final class IntentReceiverActivity extends BaseActivityKt {
    public IntentReceiverActivity() {
        super(0);
    }

    @Override
    public final boolean skipLoadingDialog() {
        DialogBuilder builder = new DialogBuilder(this);
        ViewOptions options = builder.options;
        options.gravity = 0;
        options.flagD = true;
        builder.fitWindow();
        builder.init();
        setLoadingDialog(builder);
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The superclass receives null, so no saved state is restored, and the permission request
        // runs again on every creation.
        super.onCreate(null);
        PermissionResultCallback callback = new PermissionResultCallback(this, 0);
        PermissionUtils.requestPermissions(this, new MediaPermissionRequest(0), new FlagSetter(callback, 0), new FlagSetter(callback, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LogWriter logger = Logger.logger;
        AppUtils.logInfo("IntentReceiverPage", "destroy");
    }
}
