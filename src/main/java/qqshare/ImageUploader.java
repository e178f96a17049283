package qqshare;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;

import com.bumptech.glide.h_2;

import app.auth.UiListener;
import app.core.ActivityHolderRef;
import credentials.QQSession;
import launch.ShareLauncher;
import sdklog.SdkLog;
import sdkutil.NetworkUtil;

/**
 * Shares a bundle (title, summary, targetUrl, image) to a QQ friend through mobile QQ. upload
 * picks the image the share carries; share builds the mqqapi uri and hands it to QQ.
 */
public final class ImageUploader {
    public final QQSession session;

    public ImageUploader(QQSession session) {
        this.session = session;
    }

    /**
     * A local image goes as imageLocalUrl; a web image is passed on as imageUrl for QQ to load.
     * A bundle with neither text nor image is refused.
     */
    public void upload(Activity activity, Bundle bundle, UiListener listener) {
        String imageUrl = bundle.getString("imageUrl");
        if (NetworkUtil.isLocalFile(imageUrl)) {
            bundle.putString("imageLocalUrl", imageUrl);
        }
        ArrayList<String> images = bundle.getStringArrayList("imageUrl");
        if (images != null && !images.isEmpty() && NetworkUtil.isLocalFile(images.get(0))) {
            bundle.putString("imageLocalUrl", images.get(0));
        }
        if (TextUtils.isEmpty(bundle.getString("title")) && TextUtils.isEmpty(bundle.getString("imageLocalUrl"))
                && !NetworkUtil.isHttpUrl(imageUrl)) {
            SdkLog.warn("openSDK_LOG.QQShare", "shareToQQ() nothing to share");
            if (listener != null) {
                listener.onError(new ActivityHolderRef(-6, "传入参数有误!", null));
            }
            return;
        }
        share(activity, bundle, listener);
    }

    /** Several local images: the first one is shared. */
    public void shareImages(Activity activity, Bundle bundle, UiListener listener) {
        ArrayList<String> paths = bundle.getStringArrayList("imageLocalUrlArray");
        if (paths != null && !paths.isEmpty()) {
            bundle.putString("imageLocalUrl", paths.get(0));
        }
        share(activity, bundle, listener);
    }

    public void share(Activity activity, Bundle bundle, UiListener listener) {
        StringBuffer uri = new StringBuffer("mqqapi://share/to_fri?src_type=app&version=1&file_type=news");
        append(uri, "title", bundle.getString("title"));
        append(uri, "description", bundle.getString("summary"));
        append(uri, "url", bundle.getString("targetUrl"));
        append(uri, "image_url", bundle.getString("imageUrl"));
        append(uri, "file_data", bundle.getString("imageLocalUrl"));
        append(uri, "app_name", bundle.getString("appName"));
        append(uri, "open_id", session.getOpenId());
        uri.append("&share_id=").append(session.appId);
        append(uri, "cflag", String.valueOf(bundle.getInt("cflag", 0)));
        SdkLog.info("openSDK_LOG.QQShare", "doShareToQQ, url: " + uri);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri.toString()));
        intent.putExtra("pkg_name", activity.getPackageName());
        h_2.a().c(10103, listener);
        ShareLauncher.launch(activity, 10103, intent, false);
    }

    // Values are Base64 (NO_WRAP) of their UTF-8 bytes.
    private static void append(StringBuffer uri, String key, String value) {
        if (!NetworkUtil.isEmpty(value)) {
            uri.append('&').append(key).append('=').append(Base64.encodeToString(NetworkUtil.getUtf8Bytes(value), 2));
        }
    }
}
