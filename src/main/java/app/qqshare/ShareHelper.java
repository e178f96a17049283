/*
 * Starts a QQ or Qzone share chosen by the request's shareType, sends activity results back to the
 * stored QQ helper, and tears down the QQ and WeChat helpers. share builds a new QQSdkHelper and
 * attaches a QQShareListener as its shareResultListener. It then passes the request bundle to
 * ImageUploader, QzonePublisher, or a hand-built mqqapi URL opened through an intent, and last
 * stores the helper in qqHelper. onActivityResult reads that stored helper, so a share result can
 * reach its listener only after share has run. destroy unregisters the WeChat receiver and nulls
 * both helper fields, and the next share call fills qqHelper again.
 */
package app.qqshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.base.BaseActivityKt;

import app.media.Logger;

import app.logging.LogWriter;

import app.unveil.ActivityCallbacks;

import app.auth.QQAuth;

import app.common.StringFormat;

import app.util2.AppUtils;

import app.util2.AppUtilKt;


import app.util2.ReportUtil;

import app.social.ShareCallback;

import qzone.QzonePublisher;

import model.ShareRequest;

import credentials.QQSession;

import launch.ShareConstants;

import launch.ShareLauncher;

import dialog.QQDownloadDialog;

import app.prefs.AppSettings;

import config.ExecutorConfig;

import sdklog.SdkLog;

import sdkutil.AppState;

import sdkutil.NetworkUtil;

import qqshare.ErrorListener;

import qqshare.ImageUploader;

import qqshare.PreparedListener;

import qqshare.QzoneShareParams;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Set;

import org.json.JSONObject;

public final class ShareHelper {
    /**
     * Helper from the latest share call: replaced at the end of every share, read by
     * onActivityResult, cleared by destroy.
     */
    public QQSdkHelper qqHelper;
    /**
     * WeChat helper, which no method of this class assigns; destroy unregisters its broadcast
     * receiver and nulls it.
     */
    public WeChatLoginHelper wxHelper;

    /**
     * Hands the same result to both the login listener and the share listener, each only when set;
     * with no helper (before any share, or after destroy) the result is dropped.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (qqHelper != null) {
            // 处理登录回调
            if (qqHelper.listener != null) {
                // Login results go to the helper's listener field, which share never sets.
                QQAuth.handleActivityResult(requestCode, resultCode, data, qqHelper.listener);
            }

            // 处理分享回调
            if (qqHelper.shareResultListener != null) {
                QQAuth.handleActivityResult(requestCode, resultCode, data, qqHelper.shareResultListener);
            }
        }
    }

    /**
     * Each block checks for null first, so calling destroy twice does nothing the second time.
     */
    public final void destroy() {
        // 清理 WXHelper
        if (wxHelper != null) {
            LogWriter logPrinter = Logger.logger;
            AppUtils.log("WXHelper", "destroy");
            if (wxHelper.activity != null) {
                // The receiver is unregistered through the activity before the activity reference
                // is cleared, because LocalBroadcastManager.getInstance needs that context.
                if (wxHelper.receiver != null) {
                    LocalBroadcastManager.getInstance(wxHelper.activity).unregisterReceiver(wxHelper.receiver);
                }
                wxHelper.activity = null;
            }
            // Dropping the login listener along with the activity leaves the WeChat helper holding
            // no activity or listener after teardown.
            wxHelper.setLoginListener(null);
            wxHelper = null;
        }

        // 清理 QQHelper
        if (qqHelper != null) {
            LogWriter logPrinter = Logger.logger;
            AppUtils.log("QQHelper", "destroy");
            // Clears the activity and UI callbacks this helper holds, then drops the helper
            // itself.
            qqHelper.activity = null;
            qqHelper.callback = null;
            qqHelper.shareUiListener = null;
            qqHelper = null;
        }
    }

    /**
     * Every call builds a fresh helper bound to context, and the previous qqHelper is replaced at
     * the end without being destroyed. Validation failures go to callbacks.onSocialError as
     * Chinese messages; outcomes of launched shares come back through the QQShareListener. In the
     * Qzone paths, break leaves the switch, not the method.
     */
    public final void share(BaseActivityKt context, ShareRequest request, ActivityCallbacks callbacks) {
        QQSdkHelper newQQHelper = new QQSdkHelper(context);
        newQQHelper.shareUiListener = callbacks;

        // When this check is false, the network-busy string is sent to onSocialError and the
        // helper is still stored before returning, so no share is started.
        if (!com.bumptech.glide.e_2.z()) {
            callbacks.onSocialError(newQQHelper.activity.getString(R.string.toast_network_busy));
            qqHelper = newQQHelper;
            return;
        }

        Activity activity = newQQHelper.activity;
        ShareCallback uiListener = newQQHelper.shareUiListener;
        // The listener gets the helper, activity, UI callback and request so it can report the
        // outcome. It is stored as shareResultListener before any dispatch so that
        // onActivityResult can find it.
        QQShareListener callback = new QQShareListener(newQQHelper, activity, uiListener, request);
        newQQHelper.shareResultListener = callback;
        QQAuth qqApi2 = newQQHelper.tencent;

        // 0: 分享到QQ, 5: 发布到空间, 其余: 分享到空间
        switch (request.shareType) {
            case 0 -> {
                // request.bundle is cast without a check; a value that is not a Bundle throws
                // ClassCastException here.
                Bundle bundle = (Bundle) request.bundle;
                qqApi2.getClass();
                SdkLog.debug("openSDK_LOG.Tencent", "shareToQQ()");
                QQAuth.reportEvent("shareToQQ");

                if (TextUtils.isEmpty(null)) {
                    callback.reportFileAccessDenied();
                }
                // The upload uses the session held by the auth client, and its outcome is reported
                // to callback.
                new ImageUploader((QQSession) qqApi2.authClient.session).upload(activity, bundle, callback);
            }
            case 5 -> {
                Bundle bundle = (Bundle) request.bundle;
                qqApi2.getClass();
                SdkLog.debug("openSDK_LOG.Tencent", "publishToQzone()");
                QQAuth.reportEvent("publishToQzone");

                // The session is read once and used both by the publisher and for appId in the
                // failure paths below.
                QQSession session = (QQSession) qqApi2.authClient.session;
                QzonePublisher qd = new QzonePublisher(session);
                SdkLog.debug("openSDK_LOG.QzonePublish", "publishToQzone() -- start");
                // The bundle is checked only when checkListener returns false; when it returns
                // true nothing is published.
                if (!ReportUtil.checkListener("openSDK_LOG.QzonePublish", callback)) {
                    // Each failure below sends its message to onSocialError only if callbacks is
                    // non-null, logs a warning, and launches nothing.
                    if (bundle == null) {
                        if (callbacks != null) {
                            callbacks.onSocialError("传入参数不可以为空");
                        }
                        SdkLog.warn("openSDK_LOG.QzonePublish", "-->publishToQzone, params is null");
                        AppSettings reporter = ExecutorConfig.getInstance();
                        String reportAppId = session.appId;
                        String.valueOf(4);
                        SystemClock.elapsedRealtime();
                        reporter.getClass();
                    } else if (AppState.compareVersion(activity, "5.9.5") < 0) {
                        if (callbacks != null) {
                            callbacks.onSocialError("手Q版本过低，请下载安装最新版手Q");
                        }
                        SdkLog.warn("openSDK_LOG.QzonePublish", "-->publishToQzone, this is not support below qq 5.9.5");
                        AppSettings reporter = ExecutorConfig.getInstance();
                        String reportAppId = session.appId;
                        String.valueOf(4);
                        SystemClock.elapsedRealtime();
                        reporter.getClass();
                        new QQDownloadDialog(activity, qd.getDownloadUrl(), null, session).show();
                    } else {
                        // A null app name falls back to the bundle's appName, and a name over 20
                        // chars keeps its first 20 plus "...". For example, a 25-char name becomes
                        // 23 chars, and an empty result is not written back.
                        String appName = NetworkUtil.getAppName(activity);
                        if (appName == null) {
                            appName = bundle.getString("appName");
                        } else if (appName.length() > 20) {
                            appName = appName.substring(0, 20) + "...";
                        }
                        if (!TextUtils.isEmpty(appName)) {
                            bundle.putString("appName", appName);
                        }
                        // req_type 3 publishes images and 4 publishes a video; any other value is
                        // rejected with the unsupported-type message.
                        int type = bundle.getInt("req_type");
                        if (type == 3) {
                            final ArrayList<String> imageUrl = bundle.getStringArrayList("imageUrl");
                            if (imageUrl != null && imageUrl.size() > 0) {
                                // Removing while walking forward needs i-- so the element that
                                // shifts into slot i is tested too. For example, with [remote,
                                // local], index 0 is removed, i goes back to -1, and the local
                                // file now at index 0 is checked next. Only local files remain,
                                // and an emptied list is still passed to publishImages.
                                for (int i = 0; i < imageUrl.size(); i++) {
                                    if (!NetworkUtil.isLocalFile(imageUrl.get(i))) {
                                        imageUrl.remove(i);
                                        i--;
                                    }
                                }
                                bundle.putStringArrayList("imageUrl", imageUrl);
                            }

                            qd.publishImages(activity, bundle);
                            SdkLog.debug("openSDK_LOG.QzonePublish", "publishToQzone() --end");
                        } else if (type == 4) { // video
                            // The video path must be a local file; a null or remote path only
                            // produces the invalid-video message.
                            String videoUrl = bundle.getString("videoPath");
                            if (!NetworkUtil.isLocalFile(videoUrl)) {
                                SdkLog.warn("openSDK_LOG.QzonePublish", "publishToQzone() video url invalid");
                                if (callbacks != null) {
                                    callbacks.onSocialError("请选择有效的视频文件");
                                }
                            } else {
                                // Publishing waits for preparation: once prepareAsync finishes,
                                // PreparedListener gets the publisher, path, bundle and activity,
                                // and ErrorListener reports player errors to callback.
                                MediaPlayer mediaPlayer = new MediaPlayer();

                                mediaPlayer.setOnPreparedListener(new PreparedListener(qd, videoUrl, bundle, activity, callback));
                                mediaPlayer.setOnErrorListener(new ErrorListener(callback));
                                try {
                                    mediaPlayer.setDataSource(videoUrl);
                                    mediaPlayer.prepareAsync();
                                } catch (Exception e2) {
                                    SdkLog.warn("openSDK_LOG.QzonePublish", "publishToQzone() exception(s) occurred when preparing mediaplayer");
                                    mediaPlayer.release();
                                    if (callbacks != null) {
                                        callbacks.onSocialError("请选择有效的视频文件");
                                    }
                                }
                            }
                        } else {
                            if (callbacks != null) {
                                callbacks.onSocialError("请选择支持的分享类型");
                            }
                            SdkLog.warn("openSDK_LOG.QzonePublish", "publishToQzone() error--end请选择支持的分享类型");
                            AppSettings reporter = ExecutorConfig.getInstance();
                            String reportAppId = session.appId;
                            String.valueOf(4);
                            SystemClock.elapsedRealtime();
                            reporter.getClass();
                        }
                    }
                }
            }
            default -> {
                final Bundle bundle = (Bundle) request.bundle;
                qqApi2.getClass();
                SdkLog.debug("openSDK_LOG.Tencent", "shareToQzone()");
                QQAuth.reportEvent("shareToQzone");

                QQSession session = (QQSession) qqApi2.authClient.session;
                // Defaults before req_type is read: target URL required, title not; the type
                // branches below override them.
                QzoneShareParams qzoneShareParams = new QzoneShareParams(session);
                qzoneShareParams.shareType = "";
                qzoneShareParams.needTargetUrl = true;
                qzoneShareParams.needTitle = false;

                SdkLog.debug("openSDK_LOG.QzoneShare", "shareToQzone() -- start");
                if (!ReportUtil.checkListener("openSDK_LOG.QzoneShare", callback)) {
                    if (bundle == null) {
                        if (callbacks != null) {
                            callbacks.onSocialError("传入参数不可以为空");
                        }
                        SdkLog.warn("openSDK_LOG.QzoneShare", "shareToQzone() params is null");
                        AppSettings reporter = ExecutorConfig.getInstance();
                        String reportAppId = session.appId;
                        String.valueOf(4);
                        SystemClock.elapsedRealtime();
                        reporter.getClass();
                    } else {
                        String title = bundle.getString("title");
                        String summary = bundle.getString("summary");
                        String targetUrl = bundle.getString("targetUrl");
                        String mini_program_appid = bundle.getString("mini_program_appid");
                        String mini_program_path = bundle.getString("mini_program_path");
                        final ArrayList<String> imageUrl = bundle.getStringArrayList("imageUrl");

                        String appName = NetworkUtil.getAppName(activity);
                        if (appName == null) {
                            appName = bundle.getString("appName");
                        } else if (appName.length() > 20) {
                            appName = appName.substring(0, 20) + "...";
                        }

                        // Only req_type 5 maps to shareType "2", and every other value maps to
                        // "1". This string is later passed into the report bundle of the intent
                        // path.
                        int shareType = bundle.getInt("req_type");

                        SdkLog.warn("openSDK_LOG.QzoneShare", "shareToQzone() get SHARE_TO_QZONE_KEY_TYPE: " + shareType);
                        if (shareType == 5) {
                            qzoneShareParams.shareType = "2";
                        } else {
                            qzoneShareParams.shareType = "1";
                        }

                        // Image-text type 1 requires both a title and a target URL.
                        if (shareType == 1) {
                            SdkLog.warn("openSDK_LOG.QzoneShare", "-->shareToQzone, SHARE_TO_QZONE_TYPE_IMAGE_TEXT needTitle = true");
                            qzoneShareParams.needTargetUrl = true;
                            qzoneShareParams.needTitle = true;
                        } else if (shareType == 5) {
                            if (callbacks != null) {
                                callbacks.onSocialError("请选择支持的分享类型");
                            }
                            SdkLog.warn("openSDK_LOG.QzoneShare", "shareToQzone() error--end请选择支持的分享类型");
                            AppSettings reporter = ExecutorConfig.getInstance();
                            String reportAppId = session.appId;
                            String.valueOf(4);
                            SystemClock.elapsedRealtime();
                            reporter.getClass();
                            break;
                        } else if (shareType == 7) {
                            if (TextUtils.isEmpty(mini_program_appid) || TextUtils.isEmpty(mini_program_path)) {
                                if (callbacks != null) {
                                    callbacks.onSocialError("传入参数有误!");
                                }
                                break;
                            }
                            qzoneShareParams.needTitle = false;
                            qzoneShareParams.needTargetUrl = false;
                        } else {
                            // With no title and no summary, a non-empty image list makes the
                            // target URL optional, while without images a title 来自<appName>的分享 is
                            // built and the URL stays required. The title requirement set below is
                            // then met by the built title.
                            if (NetworkUtil.isEmpty(title) && NetworkUtil.isEmpty(summary)) {
                                if (imageUrl != null && imageUrl.size() != 0) {
                                    qzoneShareParams.needTargetUrl = false;
                                } else {
                                    title = StringFormat.concat("来自", appName, "的分享");
                                    qzoneShareParams.needTargetUrl = true;
                                }
                            } else {
                                qzoneShareParams.needTargetUrl = true;
                            }
                            SdkLog.warn("openSDK_LOG.QzoneShare", "-->shareToQzone, default needTitle = true, shareType = " + shareType);
                            qzoneShareParams.needTitle = true;
                        }

                        // Fails only when isSdCardAvailable is false and the installed QQ is at
                        // least 4.5.0; any other combination goes on to the field checks.
                        if (!NetworkUtil.isSdCardAvailable() && NetworkUtil.isQqVersionAtLeast(activity, "4.5.0")) {
                            if (callbacks != null) {
                                callbacks.onSocialError("分享图片失败，检测不到SD卡!");
                            }
                            SdkLog.warn("openSDK_LOG.QzoneShare", "shareToQzone() sdcard is null--end");
                            AppSettings reporter = ExecutorConfig.getInstance();
                            String reportAppId = session.appId;
                            String.valueOf(4);
                            SystemClock.elapsedRealtime();
                            reporter.getClass();
                        } else {
                            // The target URL must be non-empty and pass isHttpUrl, but only while
                            // needTargetUrl is still true after the type rules above.
                            if (qzoneShareParams.needTargetUrl) {
                                if (TextUtils.isEmpty(targetUrl)) {
                                    if (callbacks != null) {
                                        callbacks.onSocialError("targetUrl为必填项，请补充后分享");
                                    }
                                    SdkLog.warn("openSDK_LOG.QzoneShare", "shareToQzone() targetUrl null error--end");
                                    AppSettings reporter = ExecutorConfig.getInstance();
                                    String reportAppId = session.appId;
                                    String.valueOf(4);
                                    SystemClock.elapsedRealtime();
                                    reporter.getClass();
                                    break;
                                }
                                if (!NetworkUtil.isHttpUrl(targetUrl)) {
                                    if (callbacks != null) {
                                        callbacks.onSocialError("targetUrl有误");
                                    }
                                    SdkLog.warn("openSDK_LOG.QzoneShare", "shareToQzone() targetUrl error--end");
                                    AppSettings reporter = ExecutorConfig.getInstance();
                                    String reportAppId = session.appId;
                                    String.valueOf(4);
                                    SystemClock.elapsedRealtime();
                                    reporter.getClass();
                                    break;
                                }
                            }
                            // A required title that is still empty ends the share here, so a type
                            // 1 request with no title fails even if it has a summary and images.
                            if (qzoneShareParams.needTitle && NetworkUtil.isEmpty(title)) {
                                if (callbacks != null) {
                                    callbacks.onSocialError("title不能为空!");
                                }
                                SdkLog.warn("openSDK_LOG.QzoneShare", "shareToQzone() title is null--end");
                                AppSettings reporter = ExecutorConfig.getInstance();
                                String reportAppId = session.appId;
                                String.valueOf(4);
                                SystemClock.elapsedRealtime();
                                reporter.getClass();
                            } else {
                                // Overlong text is replaced via NetworkUtil.truncate, with limits
                                // of 200 chars for the title and 600 for the summary. For example,
                                // a 250-char title becomes truncate(title, 200) in the bundle.
                                if (!NetworkUtil.isEmpty(title) && title.length() > 200) {
                                    bundle.putString("title", NetworkUtil.truncate(title, 200));
                                }
                                if (!NetworkUtil.isEmpty(summary) && summary.length() > 600) {
                                    bundle.putString("summary", NetworkUtil.truncate(summary, 600));
                                }
                                if (!TextUtils.isEmpty(appName)) {
                                    bundle.putString("appName", appName);
                                }
                                if (imageUrl != null && imageUrl.size() != 0) {
                                    // Keeps entries that are http URLs or local files, with the
                                    // same i2-- step after each removal. If every entry is
                                    // dropped, the share stops with the illegal-image-address
                                    // message.
                                    for (int i2 = 0; i2 < imageUrl.size(); i2++) {
                                        String image = imageUrl.get(i2);
                                        if (!NetworkUtil.isHttpUrl(image) && !NetworkUtil.isLocalFile(image)) {
                                            imageUrl.remove(i2);
                                            i2--;
                                        }
                                    }
                                    if (imageUrl.size() == 0) {
                                        if (callbacks != null) {
                                            callbacks.onSocialError("非法的图片地址!");
                                        }
                                        SdkLog.warn("openSDK_LOG.QzoneShare", "shareToQzone() MSG_PARAM_IMAGE_URL_FORMAT_ERROR--end");
                                        AppSettings reporter = ExecutorConfig.getInstance();
                                        String reportAppId = session.appId;
                                        String.valueOf(4);
                                        SystemClock.elapsedRealtime();
                                        reporter.getClass();
                                        break;
                                    }
                                    bundle.putStringArrayList("imageUrl", imageUrl);
                                }

                                if (!NetworkUtil.isQqVersionAtLeast(activity, "4.6.0")) {
                                    SdkLog.debug("openSDK_LOG.QzoneShare", "shareToQzone() qqver greater than 4.6.0");
                                    SdkLog.debug("openSDK_LOG.QzoneShare", "doshareToQzone() --start");
                                    StringBuffer params = new StringBuffer("mqqapi://share/to_qzone?src_type=app&version=1&file_type=news");
                                    // Values are read back from the bundle so the truncated title
                                    // and summary, the filtered image list and the trimmed appName
                                    // written above are the ones sent.
                                    final ArrayList<String> imageUrl2 = bundle.getStringArrayList("imageUrl");
                                    title = bundle.getString("title");
                                    summary = bundle.getString("summary");
                                    final String url = bundle.getString("targetUrl");
                                    final String audio_url = bundle.getString("audio_url");
                                    // req_type defaults to 1 and cflag to 0 when the bundle lacks
                                    // them.
                                    int reqType = bundle.getInt("req_type", 1);
                                    String appName2 = bundle.getString("appName");
                                    String mini_program_appid2 = bundle.getString("mini_program_appid");
                                    String mini_program_path2 = bundle.getString("mini_program_path");
                                    String mini_program_type = bundle.getString("mini_program_type");
                                    int cflag = bundle.getInt("cflag", 0);
                                    String qqExt = bundle.getString("share_qq_ext_str");
                                    String qzoneExt = "";

                                    // Every extMap entry becomes a JSON property, and qzoneExt
                                    // stays empty when the map is absent or has no keys. An
                                    // exception while building it is only logged, and the share
                                    // continues without the ext string.
                                    try {
                                        Bundle extMap = bundle.getBundle("extMap");
                                        if (extMap != null) {
                                            Set<String> keys = extMap.keySet();
                                            JSONObject json = new JSONObject();
                                            for (String key : keys) {
                                                json.put(key, extMap.get(key));
                                            }
                                            if (keys.size() > 0) {
                                                qzoneExt = json.toString();
                                            }
                                        }
                                    } catch (Exception e) {
                                        SdkLog.error("openSDK_LOG.QzoneShare", "ShareToQzone()  --error parse extmap", e);
                                    }

                                    String appId = session.appId;
                                    String openId = session.getOpenId();
                                    SdkLog.info("openSDK_LOG.QzoneShare", "openId:" + openId);
                                    // Only the first image is sent. It is URL-encoded, turned into
                                    // UTF-8 bytes and Base64-encoded with flag 2 (Base64.NO_WRAP),
                                    // so the value contains no line breaks inside the query
                                    // string.
                                    if (imageUrl2 != null && imageUrl2.size() > 0) {
                                        String image_url_errorno = imageUrl2.get(0);
                                        params.append("&" + "image_url" + "=" + Base64.encodeToString(NetworkUtil.getUtf8Bytes(URLEncoder.encode(image_url_errorno)), 2));

                                        // if not http link, add image_uri parameter
                                        if (!NetworkUtil.isHttpUrl(image_url_errorno)) {
                                            // A local image also gets an image_uri resolved from
                                            // the activity and appId; an empty result leaves that
                                            // parameter out.
                                            String imageUri = NetworkUtil.resolveImageUri(activity, appId, image_url_errorno);
                                            if (!TextUtils.isEmpty(imageUri)) {
                                                params.append("&" + "image_uri" + "=" + Base64.encodeToString(NetworkUtil.getUtf8Bytes(URLEncoder.encode(imageUri)), 2));
                                            }
                                        }
                                    }
                                    if (!TextUtils.isEmpty(title)) {
                                        androidx.media3.common.util.c_2.x(title, 2, new StringBuilder("&title="), params);
                                    }
                                    if (!TextUtils.isEmpty(summary)) {
                                        androidx.media3.common.util.c_2.x(summary, 2, new StringBuilder("&description="), params);
                                    }
                                    // share_id carries appId as plain text, unlike the encoded
                                    // fields around it.
                                    if (!TextUtils.isEmpty(appId)) {
                                        params.append("&share_id=" + appId);
                                    }
                                    if (!TextUtils.isEmpty(url)) {
                                        androidx.media3.common.util.c_2.x(url, 2, new StringBuilder("&url="), params);
                                    }
                                    if (!TextUtils.isEmpty(appName2)) {
                                        androidx.media3.common.util.c_2.x(appName2, 2, new StringBuilder("&app_name="), params);
                                    }
                                    if (!NetworkUtil.isEmpty(openId)) {
                                        androidx.media3.common.util.c_2.x(openId, 2, new StringBuilder("&open_id="), params);
                                    }
                                    if (!NetworkUtil.isEmpty(audio_url)) {
                                        androidx.media3.common.util.c_2.x(audio_url, 2, new StringBuilder("&audioUrl="), params);
                                    }
                                    // req_type and cflag are always appended, each Base64-encoded
                                    // from its decimal text; for example, the default req_type 1
                                    // is encoded from the string "1".
                                    params.append("&req_type=" + Base64.encodeToString(NetworkUtil.getUtf8Bytes(String.valueOf(reqType)), 2));

                                    // The three mini-program fields are appended only when
                                    // non-empty, using the same UTF-8 plus Base64 encoding.
                                    if (!TextUtils.isEmpty(mini_program_appid2)) {
                                        params.append("&mini_program_appid=" + Base64.encodeToString(NetworkUtil.getUtf8Bytes(String.valueOf(mini_program_appid2)), 2));
                                    }
                                    if (!TextUtils.isEmpty(mini_program_path2)) {
                                        params.append("&mini_program_path=" + Base64.encodeToString(NetworkUtil.getUtf8Bytes(String.valueOf(mini_program_path2)), 2));
                                    }
                                    if (!TextUtils.isEmpty(mini_program_type)) {
                                        params.append("&mini_program_type=" + Base64.encodeToString(NetworkUtil.getUtf8Bytes(String.valueOf(mini_program_type)), 2));
                                    }
                                    if (!NetworkUtil.isEmpty(qqExt)) {
                                        androidx.media3.common.util.c_2.x(qqExt, 2, new StringBuilder("&share_qq_ext_str="), params);
                                    }
                                    if (!TextUtils.isEmpty(qzoneExt)) {
                                        androidx.media3.common.util.c_2.x(qzoneExt, 2, new StringBuilder("&share_qzone_ext_str="), params);
                                    }

                                    params.append("&cflag=" + Base64.encodeToString(NetworkUtil.getUtf8Bytes(String.valueOf(cflag)), 2));
                                    SdkLog.info("openSDK_LOG.QzoneShare", "doshareToQzone, url: " + params.toString());

                                    // requireContext is null whenever AppUtilKt.appContext is
                                    // null, and is passed on with the session and the
                                    // "shareToNativeQQ" label.
                                    Context appContext = AppUtilKt.appContext;
                                    Context requireContext = appContext == null ? null : appContext;
                                    AppUtils.callRequireApi(requireContext, session, "shareToNativeQQ");
                                    // The built URL becomes the intent data. The caller's package
                                    // name and a report bundle go along as extras; the report
                                    // bundle is made from the session token, appId and the
                                    // shareType string chosen earlier.
                                    Intent intent = new Intent("android.intent.action.VIEW");
                                    intent.setData(Uri.parse(params.toString()));
                                    intent.putExtra("pkg_name", activity.getPackageName());
                                    Bundle bundle2 = NetworkUtil.buildReportBundle(session.token, "11", "3", "ANDROIDQQ.SHARETOQZ.XX", session.appId, qzoneShareParams.shareType, "", "", "0", "1", "0");
                                    intent.putExtra(ShareConstants.EXTRA_REPORT_INFOS, bundle2);
                                    // When this check passes, callback is handed over with request
                                    // code 11104 and the intent is started for result with that
                                    // same code. Otherwise callback goes to the "shareToQzone"
                                    // call and ShareLauncher.launch starts the intent with 10104.
                                    if (NetworkUtil.isQqVersionAtLeast(activity, "4.6.0")) {
                                        com.bumptech.glide.h_2.a().c(11104, callback);
                                        ShareLauncher.startForResult(11104, activity, intent);
                                        SdkLog.debug("openSDK_LOG.QzoneShare", "doShareToQzone() -- QQ Version is < 4.6.0");
                                    } else {
                                        SdkLog.debug("openSDK_LOG.QzoneShare", "doShareToQzone() -- QQ Version is > 4.6.0");
                                        if (com.bumptech.glide.h_2.a().d("shareToQzone", callback) != null) {
                                            SdkLog.debug("openSDK_LOG.QzoneShare", "doShareToQzone() -- do listener onCancel()");
                                        }
                                        ShareLauncher.launch(activity, 10104, intent, false);
                                    }
                                    SdkLog.debug("openSDK_LOG", "doShareToQzone() --end");
                                } else if (AppState.compareVersion(activity, "4.2.0") >= 0 && AppState.compareVersion(activity, "4.6.0") < 0) {
                                    SdkLog.verbose("openSDK_LOG.QzoneShare", "shareToQzone() qqver between 4.2.0 and 4.6.0, will use qqshare");
                                    ImageUploader iu = new ImageUploader(session);
                                    if (imageUrl != null && imageUrl.size() > 0) {
                                        String image2 = imageUrl.get(0);
                                        if (shareType == 5 && !NetworkUtil.isLocalFile(image2)) {
                                            if (callbacks != null) {
                                                callbacks.onSocialError("手Q版本过低，纯图分享不支持网路图片");
                                            }
                                            SdkLog.warn("openSDK_LOG.QzoneShare", "shareToQzone()手Q版本过低，纯图分享不支持网路图片");
                                            AppSettings reporter = ExecutorConfig.getInstance();
                                            String reportAppId = session.appId;
                                            String.valueOf(4);
                                            SystemClock.elapsedRealtime();
                                            reporter.getClass();
                                            break;
                                        }
                                        bundle.putString("imageLocalUrl", image2);
                                    }
                                    // Below QQ 4.5.0, cflag is forced to 1 in the bundle before
                                    // uploading.
                                    if (!NetworkUtil.isQqVersionAtLeast(activity, "4.5.0")) {
                                        bundle.putInt("cflag", 1);
                                    }
                                    iu.upload(activity, bundle, callback);
                                } else {
                                    SdkLog.verbose("openSDK_LOG.QzoneShare", "shareToQzone() qqver below 4.2.0, will show download dialog");
                                    // The dialog uses the params object's download URL and
                                    // session, and starts no share.
                                    new QQDownloadDialog(activity, qzoneShareParams.getDownloadUrl(), null, qzoneShareParams.session).show();
                                }
                                SdkLog.debug("openSDK_LOG.QzoneShare", "shareToQzone() --end");
                            }
                        }
                    }
                }
            }
        }
        // Runs after every branch, including those left by break, so the new helper replaces the
        // old one even when validation failed.
        qqHelper = newQQHelper;
    }
}
