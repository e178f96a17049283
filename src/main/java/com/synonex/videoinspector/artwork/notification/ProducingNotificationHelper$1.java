/*
 * Lifecycle observer on the notifier's activity. It tracks visibility in appVisible, runs a
 * deferred pendingAction once on the next resume and then unregisters the stored observer, and
 * cancels notification 159 on every resume and on destroy.
 */
package com.synonex.videoinspector.artwork.notification;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.common.util.c_2;

import kotlin.jvm.functions.Function0;

import app.media.Logger;


import app.notify.ProducingNotifier;

import app.util2.AppUtils;

public final class ProducingNotificationHelper$1 implements DefaultLifecycleObserver {
    public final ProducingNotifier helper;

    public ProducingNotificationHelper$1(ProducingNotifier notifier) {
        this.helper = notifier;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        Logger logger = Logger.logger;
        AppUtils.logInfo("ProtNotyHelper", "activity destroy");
        ProducingNotifier producingNotifier = this.helper;
        producingNotifier.notificationManager.cancel(159);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(LifecycleOwner lifecycleOwner) {
        ProducingNotifier producingNotifier = this.helper;
        String str = c_2.r("activity resume event:", producingNotifier.pendingAction == null);
        Logger logger = Logger.logger;
        AppUtils.logInfo("ProtNotyHelper", str);
        // appVisible is set before pendingAction runs, so the action sees the activity as visible.
        producingNotifier.appVisible = true;
        Function0 pendingAction = producingNotifier.pendingAction;
        if (pendingAction != null) {
            pendingAction.invoke();
            // After the action runs, the stored observer is removed and both fields are nulled, so
            // the action cannot run on a later resume.
            ProducingNotificationHelper$1 observer = producingNotifier.lifecycleObserver;
            if (observer != null) {
                producingNotifier.activity.getLifecycle().removeObserver(observer);
                producingNotifier.lifecycleObserver = null;
            }
            producingNotifier.pendingAction = null;
        }
        // Cancelling happens on every resume, with or without a pending action.
        producingNotifier.notificationManager.cancel(159);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner lifecycleOwner) {
        Logger logger = Logger.logger;
        AppUtils.logInfo("ProtNotyHelper", "activity stop");
        // Stop only clears appVisible; the notification is left in place.
        this.helper.appVisible = false;
    }
}
