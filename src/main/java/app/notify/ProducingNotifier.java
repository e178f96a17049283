/*
 * Shows notification 159 for GIF production while the app is not visible. The constructor decides
 * once whether notifications are blocked, adds a lifecycle observer built from this instance, and
 * resets the static finished flag. updateProgress replaces the notification whenever the rounded
 * percent changes. After finished is set, the next call cancels the notification once. runWhenDone
 * either runs the action at once and detaches the observer, or stores it and posts a completion
 * notice under the same id.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.media3.common.util.c_2;

import activityresult.AppContext;

import app.media.Logger;
import app.util2.AppUtils;

import kotlin.jvm.functions.Function0;

import com.synonex.videoinspector.artwork.notification.DeleteNotificationReceiver;
import com.synonex.videoinspector.artwork.notification.ProducingNotificationHelper$1;
import com.synonex.videoinspector.base.BaseActivityKt;

import app.logging.LogWriter;

public final class ProducingNotifier {
    public final AppCompatActivity activity;
    public final NotificationManager notificationManager;
    /**
     * Computed only in the constructor; later changes to notification settings are not seen by
     * this instance.
     */
    public final boolean notificationsBlocked;
    public ProducingNotificationHelper$1 lifecycleObserver;
    public Function0 pendingAction;
    public boolean appVisible;
    /**
     * Starts at 0, so a first call that rounds to 0% posts nothing; the first notification appears
     * at 1%.
     */
    public int lastProgress;
    /**
     * Static, so it is shared by every instance; each constructor resets it to false.
     */
    public static boolean finished;
    /**
     * Lets the finished branch cancel notification 159 only on its first call.
     */
    public boolean cancelPending = true;

    public ProducingNotifier(BaseActivityKt activity) {
        NotificationManager systemService;
        NotificationChannel notificationChannel;
        boolean enabled;
        this.activity = activity;
        // On Android O and later a channel with importance none counts as disabled
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || (systemService = (NotificationManager) AppContext.instance.context.getSystemService("notification")) == null || (notificationChannel = com.bytedance.pangle.wrapper.b.d(systemService)) == null) {
            // Used below Android O, or when the notification manager or the channel lookup returns
            // null.
            enabled = NotificationManagerCompat.from(AppContext.instance.context).areNotificationsEnabled();
        } else {
            enabled = notificationChannel.getImportance() != 0;
        }
        this.notificationsBlocked = !enabled;
        this.appVisible = true;
        this.notificationManager = (NotificationManager) activity.getSystemService("notification");
        String message = c_2.r("isNotificationDisable:", this.notificationsBlocked);
        LogWriter logWriter = Logger.logger;
        AppUtils.logInfo("ProtNotyHelper", message);
        activity.getLifecycle().addObserver(lifecycleObserver = new ProducingNotificationHelper$1(this));
        finished = false;
    }

    public final void updateProgress(int totalProgress, int currentProgress) {
        int roundedPercent;
        // While visible or blocked, nothing is posted and nothing is cancelled.
        if (this.appVisible || this.notificationsBlocked) {
            return;
        }
        if (finished) {
            if (this.cancelPending) {
                this.cancelPending = false;
                this.notificationManager.cancel(159);
                return;
            }
            return;
        }
        // Example: 37 of 120 gives 30.83, which rounds to 31. The builder is skipped while the
        // rounded value equals the last one.
        roundedPercent = AppUtils.roundToInt(((float) currentProgress / totalProgress) * 100);
        if (roundedPercent == this.lastProgress) {
            return;
        }
        this.lastProgress = roundedPercent;
        AppCompatActivity appCompatActivity = this.activity;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appCompatActivity, "ProducingNotify");
        builder.setContentTitle("GIF文件制作中");
        builder.setContentText("点击返回(能加快速度哦)");
        builder.setStyle(new NotificationCompat.BigTextStyle());
        builder.setSmallIcon(2131230815);
        // The bar uses the raw totals, not the percent.
        builder.setProgress(totalProgress, currentProgress, false);
        builder.setAutoCancel(true);
        builder.setSilent(true);
        Intent intent = new Intent(appCompatActivity, appCompatActivity.getClass());
        intent.addFlags(805306368);
        builder.setContentIntent(PendingIntent.getActivity(appCompatActivity, 0, intent, 134217728 | PendingIntent.FLAG_IMMUTABLE));
        // Dismissing the notification broadcasts to DeleteNotificationReceiver with request code
        // 159.
        builder.setDeleteIntent(PendingIntent.getBroadcast(appCompatActivity, 159, new Intent(appCompatActivity, DeleteNotificationReceiver.class), 335544320));
        Notification build = builder.build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.notificationManager.createNotificationChannel(com.bytedance.pangle.wrapper.b.u());
            builder.setChannelId("ProducingNotify");
        }
        // Reusing id 159 makes each update replace the previous one instead of stacking.
        this.notificationManager.notify(159, build);
    }

    public final void runWhenDone(Function0 action) {
        // When visible, the action runs immediately, the observer is removed and any stored action
        // is dropped.
        if (this.appVisible) {
            action.invoke();
            ProducingNotificationHelper$1 producingNotificationHelper$1 = this.lifecycleObserver;
            if (producingNotificationHelper$1 != null) {
                this.activity.getLifecycle().removeObserver(producingNotificationHelper$1);
                this.lifecycleObserver = null;
            }
            this.pendingAction = null;
            return;
        }
        // Stored even when notifications are blocked; this method does not run it in this path.
        this.pendingAction = action;
        if (this.notificationsBlocked) {
            return;
        }
        AppCompatActivity appCompatActivity = this.activity;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appCompatActivity, "ProducingNotify");
        builder.setContentTitle("GIF文件制作完成");
        builder.setContentText("点击立即查看");
        // The bar is shown full, and id 159 replaces any progress notification still on screen.
        builder.setProgress(100, 100, false);
        builder.setSmallIcon(2131230815);
        builder.setAutoCancel(true);
        Intent intent = new Intent(appCompatActivity, appCompatActivity.getClass());
        intent.addFlags(805306368);
        builder.setContentIntent(PendingIntent.getActivity(appCompatActivity, 0, intent, 134217728 | PendingIntent.FLAG_IMMUTABLE));
        Notification build = builder.build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.notificationManager.createNotificationChannel(com.bytedance.pangle.wrapper.b.u());
            builder.setChannelId("ProducingNotify");
        }
        this.notificationManager.notify(159, build);
    }
}
