package com.synonex.videoinspector.component;

import app.common.StringFormat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;
import androidx.core.content.IntentCompat;

import app.logging.LogWriter;

import app.media.Logger;

import app.util2.AppUtils;
import app.util2.ObjectUtil;

import app.lambdas.AppScope;
import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;

import app.crash.CrashReportLauncher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import projection.ProjectionStopCallback;

import com.synonex.videoinspector.activity.MainActivity;

/**
 * Foreground service that records the screen into videoPath through a MediaProjection. Start and
 * stop arrive as intent actions, and results go out through static callbacks that are cleared once
 * they have been used.
 */
public final class RecordService extends Service {
    
    public static Function0 startCallback;
    public static Function1 stopCallback;
    public static String videoPath;
    public MediaProjectionManager projectionManager;
    public boolean stopRequested;
    public MediaRecorder recorder;
    public MediaProjection mediaProjection;
    public VirtualDisplay virtualDisplay;
    
    /**
     * Does nothing unless a recorder exists, so repeated calls are harmless. The recorder is
     * stopped before the projection and the virtual display are released.
     */
    public final void stopRecording() {
        MediaRecorder recorder = this.recorder;
        if (recorder != null) {
            recorder.stop();
            recorder.release();
            MediaProjection projection = this.mediaProjection;
            if (projection != null) {
                projection.stop();
                this.mediaProjection = null;
            }
            VirtualDisplay display = this.virtualDisplay;
            if (display != null) {
                display.release();
                this.virtualDisplay = null;
            }
            this.recorder = null;
            // The path is handed to the stop callback before it is nulled below. If no stop
            // callback is set, all three static fields keep their values.
            Function1 callback = stopCallback;
            if (callback != null) {
                callback.invoke(videoPath);
                stopCallback = null;
                startCallback = null;
                videoPath = null;
            }
        }
    }
    
    @Override
    public final void onCreate() {
        super.onCreate();
        // Notification channels exist only from API 26. Below that, NotificationCompat ignores the
        // channel id passed to the builder.
        if (Build.VERSION.SDK_INT >= 26) {
            // androidx.core.graphics.a_2.v(): an R8 API outline with no effect of its own; the channel is built below.
            NotificationChannel chan = com.bytedance.pangle.wrapper.b.x();
            NotificationManager manager = this.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(chan);
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "Screen Capture channel");
        notificationBuilder.setSmallIcon(2131230815);
        notificationBuilder.setContentTitle("GIF巧手正在录屏");
        notificationBuilder.setContentText("点击返回，停止录屏");
        notificationBuilder.setAutoCancel(true);
        Intent intent = new Intent((Context) this, MainActivity.class);
        intent.addFlags(805306368);
        notificationBuilder.setContentIntent(PendingIntent.getActivity((Context) this, 0, intent, 201326592));
        // onCreate runs before onStartCommand, so the service is already in the foreground before
        // any projection is requested.
        this.startForeground(7569382, notificationBuilder.build());
        Context application = this.getApplicationContext();
        Class mediaProjectionClass = MediaProjectionManager.class;
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) application.getSystemService(mediaProjectionClass);
        this.projectionManager = mediaProjectionManager;
    }
    
    @Override
    public final void onDestroy() {
        LogWriter config = Logger.logger;
        AppUtils.logInfo("RecordService", "on destroy");
        // stopRecording may already have cleared the statics. Clearing them again covers the case
        // where no recorder was ever started.
        super.onDestroy();
        this.stopRecording();
        stopCallback = null;
        startCallback = null;
        videoPath = null;
    }
    
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String action;
        // A null intent gives a null action, which falls through to the final return without
        // throwing.
        if (intent != null) {
            action = intent.getAction();
        } else {
            action = null;
        }
        if (ObjectUtil.areEqual(action, "RecordService:Stop")) {
            LogWriter config = Logger.logger;
            AppUtils.logInfo("RecordService", "receive action stop");
            // stopRequested is never reset, so this instance handles only the first stop intent.
            if (!this.stopRequested) {
                this.stopRecording();
                this.stopSelf();
                this.stopRequested = true;
            }
        } else {
            if (ObjectUtil.areEqual(action, "RecordService:Start")) {
                Intent resultData = (Intent) IntentCompat.getParcelableExtra(intent, "RecordService:Extra:ResultData", Intent.class);
                // Without the projection result data nothing can be recorded, so the service stops
                // itself instead.
                if (resultData == null) {
                    this.stopSelf();
                } else {
                    MediaProjectionManager manager = this.projectionManager;
                    this.mediaProjection = manager.getMediaProjection(-1, resultData);
                    videoPath = intent.getStringExtra("video_path");
                    MediaRecorder mediaRecorder = new MediaRecorder();
                    DisplayMetrics metrics = new DisplayMetrics();
                    Object systemService = this.getSystemService(WindowManager.class);
                    Display display = ((WindowManager) systemService).getDefaultDisplay();
                    // Real metrics include the system bar areas. The same width and height go to
                    // both the recorder and the virtual display, so they match.
                    display.getRealMetrics(metrics);
                    int densityDpi = metrics.densityDpi;
                    int width = metrics.widthPixels;
                    int height = metrics.heightPixels;
                    mediaRecorder.setVideoSource(2);
                    mediaRecorder.setOutputFormat(2);
                    mediaRecorder.setVideoEncoder(2);
                    // 8,000,000 bits per second is about 1 MB of video per second of recording.
                    mediaRecorder.setVideoEncodingBitRate(8000000);
                    mediaRecorder.setVideoFrameRate(20);
                    mediaRecorder.setVideoSize(width, height);
                    mediaRecorder.setOutputFile(videoPath);
                    try {
                        mediaRecorder.prepare();
                    } catch (Exception e) {
                        Logger.logErrorArgs("RecordService", "mediaRecorder prepare failed", e);
                        String string = StringFormat.concat("mediaRecorder prepare failed:", e.getMessage());
                        CoroutineLauncher.launch(AppScope.INSTANCE, StringFormat.buildContext(4, Dispatchers.IO), new CrashReportLauncher(string, e, null, null), 2);
                    }
                    // The virtual display renders into the recorder's surface, so it must be
                    // created after prepare.
                    MediaProjection projection = this.mediaProjection;
                    if (projection != null) {
                        projection.registerCallback(new ProjectionStopCallback(this), null);
                        this.virtualDisplay = projection.createVirtualDisplay("ScreenRecorder", width, height, densityDpi, 2, mediaRecorder.getSurface(), null, null);
                    }
                    // The start callback is cleared before it is invoked, so it runs at most once.
                    Function0 callback = startCallback;
                    if (callback != null) {
                        startCallback = null;
                        callback.invoke();
                    }
                    // recorder is assigned only after start, so a stopRecording call before this
                    // point finds nothing to stop.
                    mediaRecorder.start();
                    this.recorder = mediaRecorder;
                    LogWriter config = Logger.logger;
                    AppUtils.logInfo("RecordService", "Started recording");
                }
                return 1;
            }
            // Any action other than start or stop is rejected. A null action is not rejected.
            if (action != null) {
                throw new IllegalArgumentException("Unexpected action received:".concat(action));
            }
        }
        return 2;
    }
    
    /**
     * Not bindable; the service is driven only by start intents.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
    
}
