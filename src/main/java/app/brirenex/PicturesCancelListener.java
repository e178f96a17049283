/*
 * Handles the cancelling of a processing dialog in one of two ways, chosen by the mode passed at
 * construction. Mode 0 logs the cancel and shows a warning toast but leaves the activity open. Any
 * other mode logs, shows a retry toast and finishes the activity.
 */
package app.brirenex;

import android.content.DialogInterface;

import app.util2.AppUtils;

import com.synonex.videoinspector.quateto.QuateToActivity;

import app.media.Logger;


public final class PicturesCancelListener implements DialogInterface.OnCancelListener {
    public final int mode;
    public final QuateToActivity activity;


    public PicturesCancelListener(QuateToActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface arg0) {
        int mode = this.mode;
        QuateToActivity activity = this.activity;

        switch (mode) {
            // Mode 0 only warns that the pictures may have mismatched backgrounds. The user stays
            // on the screen, unlike the default branch.
            case 0:
                Logger logger = Logger.logger;
                AppUtils.logInfo("PicturesAttrCtrl", "cancel apply bg by dialog");

                activity.showToast("处理未完成，存在图片背景不一致的问题");

                return;

            default:
                Logger logger2 = Logger.logger;
                AppUtils.logInfo("AspectRatioAdapter", "cancel apply by dialog");


                // The toast is shown before finish, so the message still appears as the activity
                // closes.
                activity.showToast("检测到数据异常，已退出制作，请重试～");
                activity.finish();
        }
    }
}
