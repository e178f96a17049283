/*
 * Runs one of several unrelated app tasks, chosen by an integer type, using two untyped arguments.
 * Each case casts firstArg and secondArg to the types it expects, so a caller has to pair the type
 * with matching arguments or the cast throws ClassCastException. Types 0 to 9 have their own
 * cases. Any other value falls to the default case, which closes a work panel and then runs the
 * given Runnable. The second constructor fixes the type to 1, for screen-recording time updates.
 */
package app.home;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import account.QueryOrderResponse;

import kotlinx.coroutines.internal.MainDispatcherLoader;
import app.crash.CrashReportLauncher;
import app.fentador.ErrorLogHandler;
import app.gif.GifFrameRenderer;
import app.gif3.GifMakeJob;
import app.lambdas.AppScope;
import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;
import app.media.Closeables;
import app.media.Logger;
import app.media.ScreenUtil;
import app.membership2.PayCancelHelper;
import app.util2.AppUtils;
import app.util2.ResultKt;
import app.workpanel.WorkPanelPopupDialog;

import kotlin.jvm.functions.Function1;

import com.synonex.videoinspector.activity.MainActivity;
import com.synonex.videoinspector.membership.open.MembershipActivity;
import com.synonex.videoinspector.reart.CropPopupDialog;
import com.synonex.videoinspector.work.view.NsGifView;

import config.ExecutorConfig;

import frames.FrameData;

import java.io.File;
import java.util.concurrent.CancellationException;

import app.logging.LogWriter;

import membership.MembershipPresenter;

import payment.wxquery.OrderQueryController;

import kotlinx.coroutines.CoroutineDispatcher;
import app.membership2.WXPayResultCallback;
import app.home.HomeTextHelper;

public final class DispatchRunnable implements Runnable {
  /**
   * Selects the case in run(); what firstArg and secondArg hold depends on this value.
   */
  public final int taskType;
  public final Object secondArg;
  public final Object firstArg;

  public DispatchRunnable(int type, Object first, Object second) {
    this.taskType = type;
    this.firstArg = first;
    this.secondArg = second;
  }

  @Override
  public final void run() {
    switch (this.taskType) {
      case 0: {
        MainActivity activity = (MainActivity) this.firstArg;
        HomeTextHelper state = (HomeTextHelper) this.secondArg;
        LogWriter logWriter = Logger.logger;
        // Sums the sizes of three cache folders: frames under external files, Glide's disk cache
        // under the cache directory, and thumbnails under external files. The folder walks run on
        // whatever thread runs this task, and only the label update is handed to the main
        // dispatcher.
        AppUtils.logInfo("MainPage", "async sum file cache");

        File externalDir = activity.getExternalFilesDir(null);
        File cacheDir = new File(externalDir, "frmext");
        // The frame folder is created if it is missing; if it already exists, mkdir just returns
        // false and nothing changes.
        cacheDir.mkdir();
        AppUtils.logInfo("MainPage", "frame cache folder:" + cacheDir);
        long frameSize = Closeables.sizeOf(cacheDir);
        AppUtils.logInfo("MainPage", "cache size:" + frameSize);

        File glideCache = new File(activity.getCacheDir(), "image_manager_disk_cache");
        AppUtils.logInfo("MainPage", "glide file cache folder:" + glideCache);
        long glideSize = Closeables.sizeOf(glideCache);
        AppUtils.logInfo("MainPage", "cache size:" + glideSize);

        File previewCache = new File(activity.getExternalFilesDir(null), "thumbs2");
        AppUtils.logInfo("MainPage", "thumb preview file cache folder:" + previewCache);
        long previewSize = Closeables.sizeOf(previewCache);
        AppUtils.logInfo("MainPage", "cache size:" + previewSize);

        // The formatted total is stored in the shared helper before the launch, so
        // UpdateTextCoroutine reads the finished value when it sets the side menu label.
        String converted = ResultKt.formatSize(2, frameSize + glideSize + previewSize);
        state.text = converted;
        AppUtils.logInfo("MainPage", "cleanable size:" + converted);
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
        CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        CoroutineLauncher.launch(scope, MainDispatcherLoader.dispatcher, new UpdateTextCoroutine(null, activity, state), 2);
        return;
      }

      case 1:
        ((ScreenRecorder) this.secondArg).updateRecordingTime((MainActivity) this.firstArg);
        return;

      case 2: {
        MembershipActivity membershipActivity = (MembershipActivity) this.firstArg;
        MembershipPresenter presenter = (MembershipPresenter) this.secondArg;
        // Refreshing is skipped once the membership activity is destroyed, so the presenter never
        // touches dead views.
        if (!AppUtils.isActivityDestroyed(membershipActivity)) {
          presenter.refreshView(membershipActivity);
        }
        return;
      }

      case 3: {
        OrderQueryController controller = (OrderQueryController) this.firstArg;
        QueryOrderResponse response = (QueryOrderResponse) this.secondArg;
        controller.loadingDialog.dismissLoading();

        // The pending pay listener is static and shared. It is used once and both static listener
        // fields are then cleared, so a later response finds no listener and only logs.
        PayCancelHelper helper = WXPayResultCallback.listener;
        if (helper != null) {
          helper.payContext.callback.grantMembership(response, helper.listener, helper.item);
          helper.cancelQuery();
          WXPayResultCallback.listener = null;
          WXPayResultCallback.errorListener = null;
          return;
        }

        LogWriter logWriter = Logger.logger;
        AppUtils.logInfo("payment", "no listener to inform response");
        return;
      }

      case 4: {
        GifMakeJob job = (GifMakeJob) this.firstArg;
        com.bumptech.glide.c_2 callback = (com.bumptech.glide.c_2) this.secondArg;

        // The output file is created and encoded. On failure, the callback hears about the error
        // only while the job is not destroyed. Any error other than a cancellation is sent to a
        // crash report, which carries the picked file's uri only for
        // ArrayIndexOutOfBoundsException. A partly written output file is deleted.
        try {
          job.process(job.createOutputFile(), callback);
        } catch (Throwable error) {
          Logger.logErrorArgs(job.tag, "encode failed", error);

          if (!job.destroyed) {
            callback.F(error);
          }

          if (!(error instanceof CancellationException)) {
            Uri uri = error instanceof ArrayIndexOutOfBoundsException ? job.pickFile.uri : null;
            String message = job.tag + " error:" + error.getMessage();
            CoroutineLauncher.launch(
                AppScope.INSTANCE,
                Dispatchers.io.plus(new ErrorLogHandler(4)),
                new CrashReportLauncher(message, error, uri, null),
                2
            );
          }

          File outputFile = job.outputFile;
          if (outputFile != null) {
            outputFile.delete();
          }
        } finally {
          // This runs on every outcome, so the job is always marked finished and its task cleared,
          // even after an error.
          job.finished = true;
          job.clearTask();
          callback.E();
        }
        return;
      }

      case 5: {
        CropPopupDialog dialog = (CropPopupDialog) this.firstArg;
        GifFrameRenderer renderer = (GifFrameRenderer) this.secondArg;

        try {
          // If the crop view cannot be set up, the error is logged, a toast is shown and the
          // dialog is dismissed instead of staying half built.
          dialog.setupCropView(renderer);
        } catch (Exception e) {
          Logger.logThrowable("ReArtCropChooser", e);
          dialog.activity.showToast(2131820644);
          dialog.dismissSafely();
        }
        return;
      }

      case 6:
        ScreenUtil.init((Activity) this.secondArg);
        return;

      case 7:
        ((Function1) this.firstArg).invoke((View) this.secondArg);
        return;

      case 8: {
        Activity activity = (Activity) this.firstArg;
        View view = (View) this.secondArg;
        // The view is released only while its activity is alive and the view is still visible.
        if (!AppUtils.isActivityDestroyed(activity) && view.getVisibility() == View.VISIBLE) {
          ExecutorConfig.releaseView(view);
        }
        return;
      }

      case 9: {
        NsGifView gifView = (NsGifView) this.firstArg;
        FrameData frame = (FrameData) this.secondArg;

        // Shows the decoded frame and sizes the progress bar to the frame's maxProgress.
        gifView.setImageBitmap(frame.bitmap);
        ProgressBar progressBar = gifView.getProgressBar$app_commMrktArmeabi_v7aWithadRelease();
        if (progressBar != null) {
          progressBar.setMax(frame.maxProgress);
        }

        Runnable runnable = gifView.getOnStartPlayRunnable$app_commMrktArmeabi_v7aWithadRelease();
        if (runnable != null) {
          // The start-play runnable is cleared before it runs, so it fires only for the first
          // frame delivered after it was set.
          gifView.setOnStartPlayRunnable$app_commMrktArmeabi_v7aWithadRelease(null);
          runnable.run();
        }
        return;
      }

      default: {
        WorkPanelPopupDialog workPanelPopupDialog = (WorkPanelPopupDialog) this.firstArg;
        Runnable runnable = (Runnable) this.secondArg;
        int defaultFlag = WorkPanelPopupDialog.DEFAULT_FLAG;
        // The panel is dismissed before the follow-up Runnable runs.
        workPanelPopupDialog.dismissPanel();
        runnable.run();
        return;
      }
    }
  }

  /**
   * Builds a type-1 task; note that the recorder goes in secondArg and the activity in firstArg,
   * the order case 1 casts them in.
   */
  public DispatchRunnable(ScreenRecorder recorder, MainActivity activity) {
    this.taskType = 1;
    this.secondArg = recorder;
    this.firstArg = activity;
  }
}
