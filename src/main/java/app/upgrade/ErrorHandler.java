/*
 * Coroutine exception handler installed under CoroutineExceptionHandler.Key. Each constructor
 * stores a fixed kind number from 0 to 27 together with the object it was built for.
 * handleException switches on that number, casts the stored object back to the type its
 * constructor took and runs that screen's failure handling. The branches mix logging through
 * Logger and CrashLogger, calls to androidx.media3.common.util.c_2.z, toasts, and follow-up
 * coroutines launched in the owning activity's lifecycle scope. Kind and target are final, so the
 * branch an instance takes never changes after construction.
 */
package app.upgrade;

import android.os.OperationCanceledException;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import account.MembershipItemResponse;

import com.synonex.videoinspector.aboutus.AboutusActivity;
import com.synonex.videoinspector.aboutus.UpgradeDialog;
import com.synonex.videoinspector.activity.BaseResPickActivity;
import com.synonex.videoinspector.artwork.ellavan.OverallNoSamplePopupDialog;
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity;
import com.synonex.videoinspector.base.BaseActivityKt;
import com.synonex.videoinspector.compress.CyleRaActivity;
import com.synonex.videoinspector.contentbrowser.ImagePreviewDialogFragment;
import com.synonex.videoinspector.pelsalor.FrameTweakPopupDialog;
import com.synonex.videoinspector.gif.AdUnlockPopupDialog;
import com.synonex.videoinspector.gif.GifResultActivity;
import com.synonex.videoinspector.gifprogress.PurchasePopupDialog;
import com.synonex.videoinspector.home.logoff.LogoffActivity;
import com.synonex.videoinspector.membership.open.MembershipActivity;
import com.synonex.videoinspector.reverse.BaseExtractFramesActivity;
import com.synonex.videoinspector.video.VideoRangePickActivity;
import com.synonex.videoinspector.video.result.VideoResultActivity;
import com.synonex.videoinspector.work.MyWorkActivity;
import com.synonex.videoinspector.work.WorkDetailActivity;
import com.synonex.videoinspector.work.vh.MyWorkTitleViewHolder;

import app.crash.CrashLogger;

import app.frames.ColorChooserDialog;
import app.gif.decoder.GifDecodeException;

import app.pelsalor.GifFramePageController;

import app.intent.FinishDelayCoroutineKt;

import app.jallerio.BasePurchaseController;
import app.jallerio.PreviewErrorLambda;
import app.jallerio.ThumbGenerator;

import app.solbevel.FinishActivityJob;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.home.ProviderWaitCoroutine;
import app.home.ScreenRecordController;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import app.media.GifMediaUtil;
import app.media.Logger;
import app.media.ThumbnailLoader;

import app.membership2.MembershipResponseHandler;

import app.network.ApiException;

import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;
import kotlinx.coroutines.CoroutineExceptionHandler;

import app.work.ShowMessageCoroutine;

import app.workpanel.WorkPanelPopupDialog;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.MainDispatcherLoader;

/**
 * Coroutine exception handler shared by many screens; the constructor used picks the
 * kind, which decides how a failure is logged, reported and shown.
 */
public final class ErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Branch selector for handleException, set only by the constructors to a value from 0 to 27.
     * Kind 27 is handled by the default branch, so any new kind numbered after it would also land
     * there and be cast to WorkPanelPopupDialog.
     */
    public final int kind;
    /**
     * Object handed to the constructor; its runtime type is fixed by kind, and handleException
     * relies on that pairing for its unchecked cast.
     */
    public final Object target;

    /**
     * Every constructor registers under CoroutineExceptionHandler.Key, so adding an instance to a
     * context replaces any other exception handler element already there.
     */
    public ErrorHandler(AboutusActivity aboutusActivity) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 0;
        this.target = aboutusActivity;
    }

    public ErrorHandler(UpgradeDialog upgradeDialog) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 1;
        this.target = upgradeDialog;
    }

    public ErrorHandler(BaseResPickActivity baseResPickActivity) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 2;
        this.target = baseResPickActivity;
    }

    public ErrorHandler(OverallNoSamplePopupDialog overallNoSamplePopupDialog) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 3;
        this.target = overallNoSamplePopupDialog;
    }

    public ErrorHandler(ProductUnveilActivity productUnveilActivity) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 4;
        this.target = productUnveilActivity;
    }

    public ErrorHandler(CyleRaActivity cyleRaActivity) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 5;
        this.target = cyleRaActivity;
    }

    public ErrorHandler(ImagePreviewDialogFragment imagePreviewDialogFragment) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 6;
        this.target = imagePreviewDialogFragment;
    }

    public ErrorHandler(GifFramePageController gifFramePageController) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 7;
        this.target = gifFramePageController;
    }

    public ErrorHandler(FrameTweakPopupDialog frameTweakPopupDialog) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 8;
        this.target = frameTweakPopupDialog;
    }

    public ErrorHandler(AdUnlockPopupDialog adUnlockPopupDialog) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 9;
        this.target = adUnlockPopupDialog;
    }

    public ErrorHandler(GifResultActivity gifResultActivity) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 10;
        this.target = gifResultActivity;
    }

    public ErrorHandler(BasePurchaseController basePurchaseController) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 11;
        this.target = basePurchaseController;
    }

    public ErrorHandler(PurchasePopupDialog purchasePopupDialog) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 12;
        this.target = purchasePopupDialog;
    }

    public ErrorHandler(ThumbGenerator thumbGenerator) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 13;
        this.target = thumbGenerator;
    }

    public ErrorHandler(ScreenRecordController screenRecordController) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 14;
        this.target = screenRecordController;
    }

    public ErrorHandler(AppCompatActivity appCompatActivity) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 15;
        this.target = appCompatActivity;
    }

    public ErrorHandler(LogoffActivity logoffActivity) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 16;
        this.target = logoffActivity;
    }

    /**
     * The only kind whose target is a String; case 17 uses it only inside the log message and
     * shows no UI.
     */
    public ErrorHandler(String str) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 17;
        this.target = str;
    }

    public ErrorHandler(MembershipActivity membershipActivity) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 18;
        this.target = membershipActivity;
    }

    public ErrorHandler(BaseExtractFramesActivity baseExtractFramesActivity) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 19;
        this.target = baseExtractFramesActivity;
    }

    public ErrorHandler(ThumbnailLoader thumbnailLoader) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 20;
        this.target = thumbnailLoader;
    }

    public ErrorHandler(VideoRangePickActivity videoRangePickActivity) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 21;
        this.target = videoRangePickActivity;
    }

    public ErrorHandler(VideoResultActivity videoResultActivity) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 22;
        this.target = videoResultActivity;
    }

    /**
     * Same target type as the two-argument constructor below; which of the two is called decides
     * between case 23 and case 25.
     */
    public ErrorHandler(MyWorkActivity myWorkActivity) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 23;
        this.target = myWorkActivity;
    }

    public ErrorHandler(WorkDetailActivity workDetailActivity) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 24;
        this.target = workDetailActivity;
    }

    // The int parameter only selects the work-scanning variant.
    public ErrorHandler(MyWorkActivity myWorkActivity, int i) {
        super(CoroutineExceptionHandler.Key);
        // The int's value is never stored or read, so any number gives kind 25.
        this.kind = 25;
        this.target = myWorkActivity;
    }

    public ErrorHandler(MyWorkTitleViewHolder myWorkTitleViewHolder) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 26;
        this.target = myWorkTitleViewHolder;
    }

    public ErrorHandler(WorkPanelPopupDialog workPanelPopupDialog) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 27;
        this.target = workPanelPopupDialog;
    }

    /**
     * Called with the context of the failed coroutine and its exception. No branch rethrows; each
     * one logs, reports, shows UI or launches another coroutine, in some combination.
     */
    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        // Each case reads target as the type its constructor accepted, so a handler built with one
        // constructor never reaches another case.
        switch (this.kind) {
            case 0:
                // For server errors only ApiException.getDetail() is logged; any other failure is
                // logged with its throwable.
                if (throwable instanceof ApiException) {
                    Logger.logError("AboutusPage", "server fail:" + ((ApiException) throwable).getDetail());
                } else {
                    Logger.logErrorArgs("AboutusPage", "request upgrade info error", throwable);
                }
                AboutusActivity aboutusActivity = (AboutusActivity) this.target;
                aboutusActivity.showToast("获取出错，请稍候再试");
                // Both the toast and hideLoading run on every failure, so the loading state does
                // not outlive a failed upgrade-info request.
                aboutusActivity.hideLoading();
                break;
            case 1:
                ((UpgradeDialog) this.target).onDownloadFailed(throwable);
                break;
            case 2:
                Logger.logErrorArgs("BaseResPickActivity", "convert gif failed", throwable);
                // The finish task runs after both calls (closing this page), so a failed conversion always
                // sends the user back to picking.
                androidx.media3.common.util.c_2.z("convert gif failed:", throwable.getMessage(), throwable, null);
                ((BaseResPickActivity) this.target).launchFinishTask();
                break;
            case 3:
                Logger.logErrorArgs("NoSampleDialog", "init single purchase failed", throwable);
                ((OverallNoSamplePopupDialog) this.target).activity.showToast(2131820644);
                break;
            case 4:
                ((ProductUnveilActivity) this.target).showToast(2131820878);
                Logger.logErrorArgs("ProductUnveilPage", "share qzone error", throwable);
                CrashLogger.logError(throwable, "share qzone error:" + throwable, null);
                break;
            case 5:
                Logger.logErrorArgs("CyleRaPage", "load gif failed", throwable);
                CyleRaActivity cyleRaActivity = (CyleRaActivity) this.target;
                // The finish step is launched on the main dispatcher in the activity's lifecycle
                // scope rather than run here, so it is tied to the activity and cancelled with
                // that scope when the activity is destroyed.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(cyleRaActivity), MainDispatcherLoader.dispatcher, (Function2<CoroutineScope, Continuation<Object>, Object>) (scope, cont) -> FinishDelayCoroutineKt.finishDelayCoroutine(scope, cyleRaActivity, cont), 2);
                break;
            case 6:
                Logger.logThrowable("ImagePreviewFragt", throwable);
                // The toast goes through GifMediaUtil, not an activity; dismissAllowingStateLoss
                // then closes the fragment even if its state has already been saved.
                GifMediaUtil.instance.showToastResource(2131820644);
                ((ImagePreviewDialogFragment) this.target).dismissAllowingStateLoss();
                break;
            case 7:
                Logger.logErrorArgs("GifFrmMgrPage", "handle pending images failed", throwable);
                GifFramePageController gifFramePageController = (GifFramePageController) this.target;
                // The restarting flag is cleared before c_2.z, so only the first failure after a
                // restart reaches that call; later ones only log and toast until the flag is set
                // again.
                if (gifFramePageController.isRestarting()) {
                    gifFramePageController.setRestarting(false);
                    androidx.media3.common.util.c_2.z("handle pending images failed:", throwable.getMessage(), throwable, null);
                }
                // Shown on every failure, whether or not a restart was pending.
                gifFramePageController.getActivity().showToast(2131820644);
                break;
            case 8:
                Logger.logErrorArgs("FrameTweakPopup", "generate frame failed", throwable);
                ((FrameTweakPopupDialog) this.target).manageActivity.showToast(2131820644);
                break;
            case 9:
                Logger.logErrorArgs("AdUnlockDialog", "init single purchase failed", throwable);
                ((AdUnlockPopupDialog) this.target).getHost().showToast(2131820644);
                break;
            case 10:
                ((GifResultActivity) this.target).showToast(2131820878);
                Logger.logErrorArgs("GifResultPage", "share qzone error", throwable);
                CrashLogger.logError(throwable, "share qzone error:" + throwable, null);
                break;
            case 11:
                BasePurchaseController basePurchaseController = (BasePurchaseController) this.target;
                // The log tag comes from the controller's logTag field, so each purchase
                // controller logs under its own tag.
                Logger.logErrorArgs(basePurchaseController.logTag, "prepare perform failed", throwable);
                basePurchaseController.activity.showToast(2131820979);
                break;
            case 12:
                Logger.logErrorArgs("PurchaseDialog", "init single purchase failed", throwable);
                ((PurchasePopupDialog) this.target).activity.showToast(2131820644);
                break;
            case 13:
                Logger.logErrorArgs("ThumbGetor", "generate preview failed", throwable);
                androidx.media3.common.util.c_2.z("generate preview failed:", throwable.getMessage(), throwable, null);
                ThumbGenerator thumbGenerator = (ThumbGenerator) this.target;
                // Recovery work is handed to PreviewErrorLambda on the main dispatcher in the
                // activity's lifecycle scope.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(thumbGenerator.activity), MainDispatcherLoader.dispatcher, new PreviewErrorLambda(thumbGenerator, null), 2);
                break;
            case 14:
                Logger.logErrorArgs("HomeFeatureCtrl", "process video capture failed", throwable);
                ((ScreenRecordController) this.target).activity.showToast(2131820727);
                androidx.media3.common.util.c_2.z("process video capture failed:", throwable.getMessage(), throwable, null);
                break;
            case 15:
                Logger.logErrorArgs("ReptAtv", "locating failed", throwable);
                // Unlike the other follow-up launches, ProviderWaitCoroutine runs on
                // Dispatchers.IO, still in the activity's lifecycle scope.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope((AppCompatActivity) this.target), Dispatchers.IO, new ProviderWaitCoroutine(), 2);
                break;
            case 16:
                // Same split as case 0: for an ApiException only its detail is logged, and
                // everything else is logged with its throwable. The toast is shown either way.
                if (throwable instanceof ApiException) {
                    Logger.logError("LogoffPage", "server fail:" + ((ApiException) throwable).getDetail());
                } else {
                    Logger.logThrowable("LogoffPage", throwable);
                }
                ((LogoffActivity) this.target).showToast("注销失败，请稍候再试");
                break;
            case 17:
                // The target string is passed to ac.f_2.m between the fixed parts "mark " and "
                // failed" to form the log message.
                Logger.logErrorArgs("FuncExp", ac.f_2.m("mark ", (String) this.target, " failed"), throwable);
                CrashLogger.logError(throwable, "mark funcexp failed", null);
                break;
            case 18:
                Logger.logErrorArgs("MembershipPage", "get membership items failed", throwable);
                // A new MembershipItemResponse goes to the shared MembershipResponseHandler, so
                // the page still gets a response object when loading its items fails.
                MembershipResponseHandler.Companion.getInstance().handleResponse((MembershipActivity) this.target, new MembershipItemResponse());
                // ConnectException and SocketTimeoutException are logged but skip c_2.z. For
                // example, a timeout only reaches Logger, while an IllegalStateException reaches
                // both.
                if (!(throwable instanceof ConnectException) && !(throwable instanceof SocketTimeoutException)) {
                    androidx.media3.common.util.c_2.z("get membership items failed:", throwable.getMessage(), throwable, null);
                }
                break;
            case 19:
                Logger.logErrorArgs("FrmExtCtrl", "extract frame failed", throwable);
                // The two decoder exceptions (video: ColorChooserDialog, GIF: GifDecodeException)
                // skip the c_2.z call, but every failure still launches
                // FinishActivityJob.
                if (!(throwable instanceof ColorChooserDialog) && !(throwable instanceof GifDecodeException)) {
                    androidx.media3.common.util.c_2.z("extract frame failed:", throwable.getMessage(), throwable, null);
                }
                BaseExtractFramesActivity baseExtractFramesActivity = (BaseExtractFramesActivity) this.target;
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(baseExtractFramesActivity), MainDispatcherLoader.dispatcher, (Function2<CoroutineScope, Continuation<Object>, Object>) (scope, cont) -> new FinishActivityJob(baseExtractFramesActivity).run(cont), 2);
                break;
            case 20:
                // IOException and OperationCanceledException get a one-line log of their toString
                // without the throwable argument, and no c_2.z call.
                if ((throwable instanceof IOException) || (throwable instanceof OperationCanceledException)) {
                    Logger.logError("ThumbnailLoader", "load thumbnail error:" + throwable);
                } else {
                    Logger.logErrorArgs("ThumbnailLoader", "load thumbnail error", throwable);
                    ThumbnailLoader thumbnailLoader = (ThumbnailLoader) this.target;
                    // enabled is switched off before c_2.z, so among the other failures only the
                    // first while enabled is true reaches that call. For example, two such
                    // failures in a row are logged twice but reach c_2.z once.
                    if (thumbnailLoader.enabled) {
                        thumbnailLoader.enabled = false;
                        androidx.media3.common.util.c_2.z("load thumbnail error:", throwable.getMessage(), throwable, null);
                    }
                }
                break;
            case 21:
                VideoRangePickActivity videoRangePickActivity = (VideoRangePickActivity) this.target;
                // The started flag is cleared before logging and hiding the loading state, so the
                // page no longer counts processing as running once it has failed.
                videoRangePickActivity.setProcessStarted(false);
                Logger.logErrorArgs("VideoRangePickPage", "process video data error", throwable);
                videoRangePickActivity.hideLoading();
                videoRangePickActivity.showToast(2131820851);
                break;
            case 22:
                ((VideoResultActivity) this.target).showToast(2131820878);
                Logger.logErrorArgs("VideoResultPage", "share qzone error", throwable);
                CrashLogger.logError(throwable, "share qzone error:" + throwable, null);
                break;
            case 23:
                Logger.logErrorArgs("MyWorkPage", "process failed", throwable);
                ((MyWorkActivity) this.target).showToast(2131820727);
                androidx.media3.common.util.c_2.z("process gif file pick failed:", throwable.getMessage(), throwable, null);
                break;
            case 24:
                ((WorkDetailActivity) this.target).showToast(2131820873);
                Logger.logErrorArgs("WorkDetailPage", "save gif frame failed", throwable);
                // Follows the toast, Logger, CrashLogger order of cases 4, 10 and 22, with its own
                // message.
                CrashLogger.logError(throwable, "save gif frame failed:" + throwable, null);
                break;
            case 25:
                BaseActivityKt baseActivity = (BaseActivityKt) this.target;
                // ShowMessageCoroutine is launched first, on the main dispatcher in the activity's
                // lifecycle scope; here target is read as BaseActivityKt, not as MyWorkActivity.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(baseActivity), MainDispatcherLoader.dispatcher, new ShowMessageCoroutine(null, baseActivity), 2);
                Logger.logErrorArgs("WorkViewModel", "scan works error", throwable);
                androidx.media3.common.util.c_2.z("scan works error:", throwable.getMessage(), throwable, null);
                break;
            case 26:
                Logger.logErrorArgs("WorkContentListAdapter", "delete work error", throwable);
                // Case 26 and the default share one order: Logger, then c_2.z, then a toast
                // through the owning activity.
                androidx.media3.common.util.c_2.z("delete work error:", throwable.getMessage(), throwable, null);
                ((MyWorkTitleViewHolder) this.target).getActivity().showToast(2131820644);
                break;
            // Reached by kind 27, set by the WorkPanelPopupDialog constructor.
            default:
                Logger.logErrorArgs("WorkPanelPopupDialog", "delete gif error", throwable);
                androidx.media3.common.util.c_2.z("delete gif error:", throwable.getMessage(), throwable, null);
                ((WorkPanelPopupDialog) this.target).activity.showToast(2131820644);
                break;
        }
    }
}
