/*
 * Broadcast receiver that, for any delivered intent, logs it and sets the static
 * ProducingNotifier.finished flag to true; the intent's action and extras are not read.
 */
package com.synonex.videoinspector.artwork.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.media.Logger;


import app.notify.ProducingNotifier;

import app.util2.AppUtils;

public final class DeleteNotificationReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Logger logger = Logger.logger;
        AppUtils.logInfo("ProtNotyHelper", "delete intent received");
        ProducingNotifier.finished = true;
    }
}
