/*
 * A single Runnable that runs one of eight UI jobs, chosen by kind, casting target to the type
 * that job needs. The jobs are: the recovery-tip animation, showing a pending bottom panel, a
 * delayed banner relayout, a programmatic check click, a GIF load-failure callback, the file-info
 * popup, the WorkDetailActivity pickFile job, and running target as a plain Runnable.
 */
package app.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import activityresult.AppContext;
import app.adview.OnLayoutChangeTask;
import app.artwork.ArtworkAnimatorAdapter;
import app.dialog.TextLoadingDialogConfigurer;
import app.fentador.PermissionCallback;
import app.log3.LogConfig;
import app.media.Logger;
import permission.PermissionUtil;
import app.upgrade.ErrorHandler;
import app.util.PermissionUtils;
import app.work.ShowProgressCoroutine;
import app.work.StickyBannerController;
import app.work.WorkDetailClickHandler;

import permission.FlagSetter;
import permission.PermissionRequest;

import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.photopick.ui.widget.CheckView;
import com.synonex.videoinspector.video.VideoFrameRangePickLayout;
import com.synonex.videoinspector.view.BottomShowRoundAngleLinearLayout;
import com.synonex.videoinspector.view.YYLinearLayout;
import com.synonex.videoinspector.work.WorkDetailActivity;
import com.synonex.videoinspector.work.view.BaseNsGifView;
import com.synonex.videoinspector.work.view.GifFileInfoPopupDialog;
import com.synonex.videoinspector.work.view.NsGifView;

import kotlin.reflect.KProperty;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;

public final class TaskRunnable implements Runnable {
    public final int kind;
    /**
     * Cast per kind in run. A target of the wrong type throws ClassCastException, and only the
     * default branch tolerates null.
     */
    public final Object target;

    public TaskRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PickRequest pickRequest = (PickRequest) this.target;
                LogConfig recoveryLogConfig = Logger.config;
                Logger.info("VideoRangePickPage", "on recovery data");
                RangeTipController tipController = pickRequest.activity.getActivityHelper();
                YYLinearLayout tipBanner = tipController.activity.getBinding$app_commMrktArmeabi_v7aWithadRelease().yyLinearLayout;
                // If the banner is not laid out yet, an OnLayoutChangeTask is attached instead of
                // animating now. In both paths the banner is made visible at the end.
                if (!ViewCompat.isLaidOut(tipBanner) || tipBanner.isLayoutRequested()) {
                    tipBanner.addOnLayoutChangeListener(new OnLayoutChangeTask(8, tipBanner, tipController));
                } else {
                    AnimatorSet animatorSet = new AnimatorSet();
                    // The slide distance is 40 dp converted to pixels. Example: at density 2.0 the
                    // banner moves from -80 px to 0 while alpha rises from 0 to 1 over 250 ms.
                    float f = 40 * AppContext.instance.context.getResources().getDisplayMetrics().density;
                    ValueAnimator ofFloat = ObjectAnimator.ofFloat(tipBanner, View.TRANSLATION_Y, -f, 0.0f);
                    ofFloat.addUpdateListener(new RecoveryAnimUpdate(tipBanner, f));
                    // The log compares the banner's measured height with the fixed slide distance
                    // actually used.
                    Logger.info("VideoRangePickPage", "recovery tip height:" + tipBanner.getHeight() + " to " + f);
                    ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(tipBanner, "alpha", 0.0f, 1.0f);
                    animatorSet.addListener(new ArtworkAnimatorAdapter(6, tipController, tipBanner));
                    animatorSet.playTogether(ofFloat, ofFloat2);
                    animatorSet.setDuration(250);
                    animatorSet.start();
                }
                tipBanner.setVisibility(0);
                return;
            case 1:
                BottomShowRoundAngleLinearLayout bottomShowRoundAngleLinearLayout = (BottomShowRoundAngleLinearLayout) this.target;
                // The pending reference is cleared before the show starts, so the panel no longer
                // holds this runnable as pending.
                bottomShowRoundAngleLinearLayout.pendingShowRunnable = null;
                bottomShowRoundAngleLinearLayout.animateShow();
                return;
            case 2:
                StickyBannerController stickyBannerController = (StickyBannerController) this.target;
                LogConfig bannerLogConfig = Logger.config;
                Logger.info("StickyBannerCtrl", "delay request layout");
                // Only requests a new layout pass for the banner container; it does not measure it
                // now.
                stickyBannerController.activity.getBinding$app_commMrktArmeabi_v7aWithadRelease().bannerContainer.requestLayout();
                return;
            case 3:
                ((CheckView) this.target).performClick();
                return;
            case 4:
                BaseNsGifView gifView = (BaseNsGifView) this.target;
                // Nothing happens when no failure runnable is set.
                Runnable mOnLoadFailedRunnable = gifView.getMOnLoadFailedRunnable$app_commMrktArmeabi_v7aWithadRelease();
                if (mOnLoadFailedRunnable != null) {
                    mOnLoadFailedRunnable.run();
                    return;
                }
                return;
            case 5:
                final GifFileInfoPopupDialog gifFileInfoPopupDialog = (GifFileInfoPopupDialog) this.target;
                gifFileInfoPopupDialog.show(gifFileInfoPopupDialog.activity.getSupportFragmentManager(), "GifFileInfoPopup");
                return;
            case 6:
                final WorkDetailActivity workDetailActivity = (WorkDetailActivity) this.target;
                // Two guards each end with a toast and no save. They are checked in order, so
                // isPlaying wins when both are set.
                if (workDetailActivity.isPlaying$app_commMrktArmeabi_v7aWithadRelease()) {
                    workDetailActivity.showToast("请先暂停并选定需要保存的动图帧");
                    return;
                } else if (workDetailActivity.isLoading$app_commMrktArmeabi_v7aWithadRelease()) {
                    workDetailActivity.showToast("上一帧还在渲染中，可点击画面取消");
                    return;
                } else {
                    final PickFile pickFile = workDetailActivity.pickFile;
                    if (pickFile != null) {
                        // Below API 29, storage permissions are checked first. From API 29 on, the
                        // work starts straight away behind a loading dialog.
                        if (Build.VERSION.SDK_INT < 29) {
                            LogConfig permissionLogConfig = Logger.config;
                            Logger.info("WorkDetailPage", "start to check&acquire perm");
                            final PermissionCallback callback = new PermissionCallback(4, workDetailActivity, pickFile);
                            String[] strArr = PermissionUtil.storagePermissions;
                            int i2 = 0;
                            while (true) {
                                // The loop reads the first two entries of storagePermissions. If
                                // both are granted, callback.G(true) runs at once.
                                if (i2 >= 2) {
                                    callback.G(true);
                                    return;
                                }
                                String str = strArr[i2];
                                // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the
                                // permission is granted. At the first missing permission, the
                                // whole array is requested with FlagSetter modes 0 and 1 as the
                                // two outcomes. callback.H then runs right after the request is
                                // issued, without waiting for the result.
                                if (ContextCompat.checkSelfPermission(workDetailActivity, str) != 0) {
                                    PermissionUtils.requestPermissions(workDetailActivity, new PermissionRequest(strArr), new FlagSetter(callback, 0), new FlagSetter(callback, 1));
                                    callback.H();
                                    return;
                                }
                                i2++;
                            }
                        } else {
                            // Taken before the dialog is shown and passed to ShowProgressCoroutine
                            // as its start time.
                            final long uptimeMillis = SystemClock.uptimeMillis();
                            workDetailActivity.showDialog(new TextLoadingDialogConfigurer(workDetailActivity.getString(2131820869), true, null));
                            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(workDetailActivity);
                            CoroutineDispatcher dispatcher = Dispatchers.DEFAULT;
                            // Launched in the activity's lifecycle scope on the main dispatcher
                            // with an ErrorHandler, so it is cancelled with the activity.
                            // WorkDetailClickHandler runs on completion, whether the job finished,
                            // failed or was cancelled.
                            CoroutineLauncher.launch(lifecycleScope, MainDispatcherLoader.dispatcher.plus(new ErrorHandler(workDetailActivity)), (Function2) (scope, continuation) -> new ShowProgressCoroutine(uptimeMillis, workDetailActivity, pickFile).run((Continuation) continuation), 2).invokeOnCompletion(new WorkDetailClickHandler(workDetailActivity, 0));
                            return;
                        }
                    } else {
                        return;
                    }
                }
            default:
                // Any kind above 6 runs target as a Runnable. A null target is skipped.
                Runnable runnable = (Runnable) this.target;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
        }
    }
}
