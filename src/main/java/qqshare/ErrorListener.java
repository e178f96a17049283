package qqshare;

import android.media.MediaPlayer;

import app.auth.UiListener;
import app.core.ActivityHolderRef;
import sdklog.SdkLog;

/** A video the player can't prepare is not published: the share listener gets the error. */
public final class ErrorListener implements MediaPlayer.OnErrorListener {
    private final UiListener listener;

    public ErrorListener(UiListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        SdkLog.warn("openSDK_LOG.QzonePublish", "publishToQzone() mediaplayer onError() what=" + what);
        mp.release();
        if (listener != null) {
            listener.onError(new ActivityHolderRef(-5, "请选择有效的视频文件", null));
        }
        return true;
    }
}
