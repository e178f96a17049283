package qzone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import java.util.ArrayList;

import com.bumptech.glide.h_2;

import app.auth.UiListener;
import credentials.QQSession;
import launch.ShareConstants;
import launch.ShareLauncher;
import sdklog.SdkLog;
import sdkutil.NetworkUtil;

/**
 * Publishes local images or a video to the user's Qzone through mobile QQ (mqqapi publish intent).
 */
public final class QzonePublisher {
    public final QQSession session;

    public QzonePublisher(QQSession session) {
        this.session = session;
    }

    public String getDownloadUrl() {
        return ShareConstants.QQ_DOWNLOAD_URL;
    }

    /** imageUrl holds the local image paths; they are sent ';'-joined. */
    public void publishImages(Activity activity, Bundle bundle) {
        ArrayList<String> images = bundle.getStringArrayList("imageUrl");
        StringBuilder joined = new StringBuilder();
        if (images != null) {
            for (String image : images) {
                if (joined.length() > 0) {
                    joined.append(';');
                }
                joined.append(image);
            }
        }
        StringBuffer uri = start(bundle, "image");
        append(uri, "image_url", joined.toString());
        send(activity, uri);
    }

    /** Called once the video's duration is known (videoDuration, ms). */
    public void publishVideo(Activity activity, Bundle bundle, UiListener listener) {
        StringBuffer uri = start(bundle, "video");
        append(uri, "video_path", bundle.getString("videoPath"));
        append(uri, "video_duration", String.valueOf(bundle.getInt("videoDuration")));
        append(uri, "video_size", String.valueOf(bundle.getLong("videoSize")));
        h_2.a().d("shareToQzone", listener);
        send(activity, uri);
    }

    private StringBuffer start(Bundle bundle, String type) {
        StringBuffer uri = new StringBuffer("mqqapi://qzone/publish?src_type=app&version=1&file_type=" + type);
        append(uri, "summary", bundle.getString("summary"));
        append(uri, "app_name", bundle.getString("appName"));
        append(uri, "share_id", session.appId);
        append(uri, "open_id", session.getOpenId());
        return uri;
    }

    // Values are Base64 (NO_WRAP) of their UTF-8 bytes, as in the Qzone share uri.
    private static void append(StringBuffer uri, String key, String value) {
        if (!NetworkUtil.isEmpty(value)) {
            uri.append('&').append(key).append('=').append(Base64.encodeToString(NetworkUtil.getUtf8Bytes(value), 2));
        }
    }

    private void send(Activity activity, StringBuffer uri) {
        SdkLog.info("openSDK_LOG.QzonePublish", "publishToQzone, url: " + uri);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri.toString()));
        intent.putExtra("pkg_name", activity.getPackageName());
        ShareLauncher.launch(activity, 10104, intent, false);
    }
}
