/*
 * Holds the result activity, the file to export and an exporting flag, and starts the export.
 * startExport shows a text loading dialog, then launches LoadSavePathCoroutine in the activity's
 * lifecycle scope on the main dispatcher plus an ErrorHandlerDispatch, and hands completion to
 * ResultEventHandler.
 */
package app.gif2;

import android.os.SystemClock;

import androidx.lifecycle.LifecycleOwnerKt;

import app.dialog.TextLoadingDialogConfigurer;
import app.intent.ErrorHandlerDispatch;
import com.synonex.videoinspector.gif.ExportGalleryController$backPressedToExportCallback$1;
import com.synonex.videoinspector.gif.GifResultActivity;
import com.synonex.videoinspector.gif.MakeFile;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import app.lambdas.CoroutineLauncher;

public final class GifExportController {
    public final GifResultActivity activity;
    public final ExportGalleryController$backPressedToExportCallback$1 backPressedCallback;
    public final MakeFile file;
    public boolean isExporting;

    public GifExportController(GifResultActivity gifResultActivity, MakeFile makeFile) {
        this.activity = gifResultActivity;
        this.file = makeFile;
        this.backPressedCallback = new ExportGalleryController$backPressedToExportCallback$1(this);
    }

    public static final void startExport(GifExportController gifExportController, GifResultActivity gifResultActivity) {
        gifResultActivity.showDialog(
                new TextLoadingDialogConfigurer(gifResultActivity.getString(2131820869),
                        true, null));
        // Because the job lives in the lifecycle scope, it is cancelled when the activity is
        // destroyed, and the completion handler still runs on cancellation.
        CoroutineLauncher.launch(
                LifecycleOwnerKt.getLifecycleScope(gifResultActivity),
                MainDispatcherLoader.dispatcher.plus(
                        new ErrorHandlerDispatch(gifResultActivity, gifExportController)),
                new LoadSavePathCoroutine(SystemClock.uptimeMillis(), gifResultActivity,
                        gifExportController),
                2).invokeOnCompletion(new ResultEventHandler(gifResultActivity, 0));
    }
}
