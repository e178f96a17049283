package com.bytedance.pangle.wrapper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

/**
 * The program's API 26 calls (notification channels, foreground service start), kept apart so the
 * callers run on older systems; callers check the SDK level first. The class sits in this package
 * only because of its name in the tree; it has nothing to do with the Pangle SDK.
 */
public final class b {
    /** Channel of the progress notification posted while a GIF is made (ProducingNotifier). */
    public static final String PRODUCING_CHANNEL_ID = "ProducingNotify";
    /** Channel of the screen recording service's foreground notification (RecordService). */
    public static final String CAPTURE_CHANNEL_ID = "Screen Capture channel";

    private b() {
    }

    /** Starts the service in the foreground, as API 26 requires for a service started in the background. */
    public static void o(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    /** The producing channel, or null while it was not created yet. */
    public static NotificationChannel d(NotificationManager manager) {
        return manager.getNotificationChannel(PRODUCING_CHANNEL_ID);
    }

    /** The producing channel to create; the notifications on it are silent. */
    public static NotificationChannel u() {
        return new NotificationChannel(PRODUCING_CHANNEL_ID, "制作进度", NotificationManager.IMPORTANCE_DEFAULT);
    }

    /** The screen recording channel to create. */
    public static NotificationChannel x() {
        return new NotificationChannel(CAPTURE_CHANNEL_ID, "录屏", NotificationManager.IMPORTANCE_LOW);
    }
}
