package app.qqshare;

import androidx.activity.result.ActivityResultCallback;

import app.media.Logger;

/**
 * Result callback of the share launches (AppUtils.launchActivityForResult / launchIntent). The
 * share contracts already log the result code and yield Unit, so there is nothing to act on; this
 * only records which share screen came back. kind: 0 WeChat, 1 QQ, 2 image share, 3 system share.
 */
public final class ActivityResultHandler implements ActivityResultCallback<Object> {
    public final int kind;

    public ActivityResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        String target;
        switch (kind) {
            case 0:
                target = "wechat";
                break;
            case 1:
                target = "qq";
                break;
            case 2:
                target = "image";
                break;
            default:
                target = "system";
                break;
        }
        Logger.logDebug("ShareUtil", target + " share returned");
    }
}
