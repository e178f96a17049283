package qqshare;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;

import java.io.File;

import app.auth.UiListener;
import qzone.QzonePublisher;
import sdklog.SdkLog;

/** Once the video is prepared its length and size are known, and the Qzone publish goes on. */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    private final QzonePublisher publisher;
    private final String videoPath;
    private final Bundle bundle;
    private final Activity activity;
    private final UiListener listener;

    public PreparedListener(QzonePublisher publisher, String videoPath, Bundle bundle, Activity activity, UiListener listener) {
        this.publisher = publisher;
        this.videoPath = videoPath;
        this.bundle = bundle;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        long size = new File(videoPath).length();
        int duration = mp.getDuration();
        mp.release();
        bundle.putString("videoPath", videoPath);
        bundle.putInt("videoDuration", duration);
        bundle.putLong("videoSize", size);
        SdkLog.debug("openSDK_LOG.QzonePublish", "publishToQzone() video prepared, duration " + duration);
        publisher.publishVideo(activity, bundle, listener);
    }
}
