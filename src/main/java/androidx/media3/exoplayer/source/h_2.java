package androidx.media3.exoplayer.source;

import app.ellavan.PurchaseAction;
import app.media.FileUtil;
import app.notify.ProducingNotifier;
import app.util2.AppUtils;
import cache.CertificateResolver;

import com.synonex.videoinspector.artwork.ArtworkMainFragment;
import com.synonex.videoinspector.artwork.SampleProcessingPopupDialog;
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity;
import com.synonex.videoinspector.artwork.ellavan.OveralllProcessingPopupDialog;
import app.ellavan.OverallMakeController;

/**
 * Main-thread ends of the artwork encodings that PopupCallback2 posts. kind 1: the main screen's
 * sample encoding failed (fragment, error, sample dialog, batch flag); kind 2: the post-develop
 * overall encoding finished (activity, overall dialog, notifier, controller).
 */
public final class h_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final int kind;

    public h_2(Object a, Object b, Object c, Object d, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                ArtworkMainFragment fragment = (ArtworkMainFragment) this.a;
                Throwable error = (Throwable) this.b;
                SampleProcessingPopupDialog dialog = (SampleProcessingPopupDialog) this.c;
                if (!AppUtils.isActivityDestroyed(fragment.getHostActivity())) {
                    // Same message choice as the post-develop sample failure: out of memory keeps
                    // the default text, a full disk and any other error have their own.
                    int messageRes = 2131820629;
                    if ((error instanceof OutOfMemoryError) || (error.getCause() instanceof OutOfMemoryError)) {
                        CertificateResolver.clear();
                    } else if (FileUtil.INSTANCE.isNoSpaceCause(error)) {
                        messageRes = 2131820630;
                    } else {
                        messageRes = 2131820632;
                    }
                    dialog.showMessage(fragment.getHostActivity().getString(messageRes));
                }
                return;
            }
            default: {
                ArtworkPostDevActivity activity = (ArtworkPostDevActivity) this.a;
                OveralllProcessingPopupDialog dialog = (OveralllProcessingPopupDialog) this.b;
                ProducingNotifier notifier = (ProducingNotifier) this.c;
                OverallMakeController controller = (OverallMakeController) this.d;
                if (!AppUtils.isActivityDestroyed(activity)) {
                    dialog.dismissAllowingStateLoss();
                    // Once the user is back in the app, the product screen opens through the
                    // controller's unveil contract.
                    notifier.runWhenDone(new PurchaseAction(controller, 1));
                }
                return;
            }
        }
    }
}
