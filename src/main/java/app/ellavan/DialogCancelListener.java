/*
 * Android cancel listener shared by many screens, with the branch chosen by an integer kind fixed
 * at construction. Every branch passes the stored coroutine scope and a null argument to c_2.j,
 * then returns. Most kinds first log an info line tagged with a screen name. Kinds 1 and 3 log
 * nothing, and any kind outside 0 to 11 takes the default branch.
 */
package app.ellavan;

import android.content.DialogInterface;

import app.logging.LogWriter;
import app.media.Logger;
import app.util2.AppUtils;
import kotlinx.coroutines.CoroutineScope;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Selects the branch in onCancel. Values 0 to 11 have their own cases, and every other value,
     * including negatives, uses the default.
     */
    public final int kind;
    /**
     * Scope handed to c_2.j on every cancel, whatever the kind.
     */
    public final CoroutineScope target;

    /**
     * Arguments come scope first, then kind, which is the reverse of the field order.
     */
    public DialogCancelListener(CoroutineScope coroutineScope, int i) {
        this.kind = i;
        this.target = coroutineScope;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        LogWriter logger;
        // Each case returns at once, so there is no fall-through. Kinds 6 and 7 log the same tag
        // and message, and so do kinds 8 and 9, so the log alone cannot tell those pairs apart.
        switch (this.kind) {
            case 0:
                logger = Logger.logger;
                AppUtils.logInfo("EllaVanPage", "cancel verify");
                com.bumptech.glide.c_2.j(this.target, null);
                return;
            case 1:
                com.bumptech.glide.c_2.j(this.target, null);
                return;
            case 2:
                logger = Logger.logger;
                AppUtils.logInfo("FrameTweakPopup", "cancel by user");
                com.bumptech.glide.c_2.j(this.target, null);
                return;
            case 3:
                com.bumptech.glide.c_2.j(this.target, null);
                return;
            case 4:
                logger = Logger.logger;
                AppUtils.logInfo("HomeFeatureCtrl", "cancel handle");
                com.bumptech.glide.c_2.j(this.target, null);
                return;
            case 5:
                logger = Logger.logger;
                AppUtils.logInfo("LogoffPage", "cancel logoff");
                com.bumptech.glide.c_2.j(this.target, null);
                return;
            case 6:
                logger = Logger.logger;
                AppUtils.logInfo("VideoTrim2GifPage", "cancel save gallery");
                com.bumptech.glide.c_2.j(this.target, null);
                return;
            case 7:
                logger = Logger.logger;
                AppUtils.logInfo("VideoTrim2GifPage", "cancel save gallery");
                com.bumptech.glide.c_2.j(this.target, null);
                return;
            case 8:
                logger = Logger.logger;
                AppUtils.logInfo("YImageMainPage", "cancel viewer due to progress dialog");
                com.bumptech.glide.c_2.j(this.target, null);
                return;
            case 9:
                logger = Logger.logger;
                AppUtils.logInfo("YImageMainPage", "cancel viewer due to progress dialog");
                com.bumptech.glide.c_2.j(this.target, null);
                return;
            case 10:
                logger = Logger.logger;
                AppUtils.logInfo("PicPickCtrl", "cancel artwork by user");
                com.bumptech.glide.c_2.j(this.target, null);
                return;
            case 11:
                logger = Logger.logger;
                AppUtils.logInfo("PictureTweakPopup", "cancel by user");
                com.bumptech.glide.c_2.j(this.target, null);
                return;
            // Reached for any kind not listed above, for example 12 or -1.
            default:
                logger = Logger.logger;
                AppUtils.logInfo("MyWorkPage", "cancel gif viewer");
                com.bumptech.glide.c_2.j(this.target, null);
                return;
        }
    }
}
