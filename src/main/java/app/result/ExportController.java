/*
 * Drives the export of a result file from VideoResultActivity. It holds the activity, the file, an
 * exporting flag and a back-press callback built around this controller. The static startExport
 * method shows a loading dialog and runs DelayedPathDisplay in the activity's lifecycle scope on
 * the main dispatcher, with ErrorHandlerDispatch for failures. When that job completes,
 * BackButtonHandler is called.
 */
package app.result;

import android.os.SystemClock;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.internal.MainDispatcherLoader;
import app.dialog.TextLoadingDialogConfigurer;
import app.intent.ErrorHandlerDispatch;
import app.lambdas.CoroutineLauncher;
import com.synonex.videoinspector.gif.MakeFile;
import com.synonex.videoinspector.video.result.ExportGalleryController$backPressedToExportCallback$1;
import com.synonex.videoinspector.video.result.VideoResultActivity;

public final class ExportController {
    public final VideoResultActivity activity;
    public final MakeFile file;
    public boolean exporting;
    public final ExportGalleryController$backPressedToExportCallback$1 backCallback;

    public ExportController(VideoResultActivity activity, MakeFile makeFile) {
        this.activity = activity;
        this.file = makeFile;
        this.backCallback = new ExportGalleryController$backPressedToExportCallback$1(this);
    }


    public static final void startExport(final ExportController exportController, VideoResultActivity activity) {
        // The start time is taken before the dialog is shown and passed to DelayedPathDisplay.
        long uptimeMillis = SystemClock.uptimeMillis();
        activity.showDialog(new TextLoadingDialogConfigurer(activity.getString(2131820869), true, null));
        // The lifecycle scope ties the job to the activity, so it is cancelled when the activity
        // is destroyed; the completion handler runs on success, failure or cancellation.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity),
                        MainDispatcherLoader.dispatcher.plus(new ErrorHandlerDispatch(activity, exportController)),
                        new DelayedPathDisplay(uptimeMillis, activity, exportController, null),
                        2)
                .invokeOnCompletion(new BackButtonHandler(activity, 0));
    }
}
