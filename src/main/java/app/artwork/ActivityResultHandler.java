/*
 * Routes activity results to one of five behaviours, chosen by the kind fixed at construction;
 * kind also decides what the target and result are cast to. Kinds 0 and 1 take a Boolean and, when
 * it is true, close the current artwork screen with result code -19439 and drop it from
 * ActivityStack. Kind 2 takes a picked video Uri and launches an import coroutine. Kind 3 takes a
 * screen-capture result and starts RecordService. Any other kind passes the raw result to the
 * callback held by a MutableActivityResultContract target.
 */
package app.artwork;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.internal.MainDispatcherLoader;
import app.norlavo.convert.ViewEventHandler;
import app.home.ScreenRecordController;
import app.home.ScreenRecorder;
import app.home.VideoImportCoroutine;
import app.lambdas.CoroutineLauncher;
import app.media.ActivityStack;
import app.ellavan.OverallMakeController;
import app.upgrade.ErrorHandler;
import app.upgrade.TaggedAction;
import app.util2.AppUtils;

import com.synonex.videoinspector.activity.MainActivity;
import com.synonex.videoinspector.artwork.ArtworkActivity;
import com.synonex.videoinspector.artwork.ArtworkMainFragment;
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity;
import com.synonex.videoinspector.component.RecordService;
import com.synonex.videoinspector.listener.MutableActivityResultContract;

import java.io.File;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public ActivityResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0: {
                ArtworkMainFragment fragment = (ArtworkMainFragment) obj2;
                // Unboxing throws on a null Boolean, so this kind needs a contract that always
                // delivers a value.
                boolean received = (Boolean) obj;
                AppUtils.logInfo("ArtworkMainFragment", "receive postdev back result:" + received);
                if (received) {
                    // The result code is set before finish so the launching screen receives it;
                    // the activity is then taken out of ActivityStack so the stack no longer lists
                    // a finished screen.
                    fragment.getHostActivity().setResult(-19439);
                    fragment.getHostActivity().finish();
                    ArtworkActivity activity = fragment.getHostActivity();
                    if (ActivityStack.activities.contains(activity)) {
                        ActivityStack.activities.remove(activity);
                    }
                }
                return;
            }
            case 1: {
                OverallMakeController controller = (OverallMakeController) obj2;
                boolean received = (Boolean) obj;
                AppUtils.logInfo("EllaVanPage", "receive pctunveil back result:" + received);
                if (received) {
                    ArtworkPostDevActivity activity = controller.getActivity();
                    // Unlike kind 0, the activity's exit code and back-pressed state are also set,
                    // along with the same result code, before it finishes.
                    activity.setExitCode(-19439);
                    activity.setBackPressed(true);
                    activity.setResult(-19439);
                    activity.finish();
                    if (ActivityStack.activities.contains(activity)) {
                        ActivityStack.activities.remove(activity);
                    }
                }
                return;
            }
            case 2: {
                ScreenRecordController homeController = (ScreenRecordController) obj2;
                Uri uri = (Uri) obj;
                // A null Uri, as delivered when nothing was picked, is ignored.
                if (uri != null) {
                    AppUtils.logInfo("HomeFeatureCtrl", "video uri:" + uri);
                    // Taken before the launch so the coroutine is given the moment the result
                    // arrived.
                    long uptimeMillis = SystemClock.uptimeMillis();
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(homeController.activity);
                    // The coroutine runs on the main dispatcher in the activity's lifecycle scope,
                    // so it is cancelled when that activity is destroyed. ErrorHandler is combined
                    // into its context. ViewEventHandler kind 1 runs when the job completes,
                    // whether it finished, failed or was cancelled.
                    CoroutineLauncher.launch(lifecycleScope, MainDispatcherLoader.dispatcher.plus(new ErrorHandler(homeController)),
                            new VideoImportCoroutine(homeController, uptimeMillis, uri, null), 2)
                            .invokeOnCompletion(new ViewEventHandler(1, homeController));
                }
                return;
            }
            case 3: {
                ScreenRecorder recordController = (ScreenRecorder) obj2;
                ActivityResult result = (ActivityResult) obj;
                AppUtils.logInfo("ScreenRecordCtrl", "screen record result:" + result);
                Intent data = result.getData();
                // Without result data, as when capture is refused, no service is started.
                if (data != null) {
                    TaggedAction recordCallback = new TaggedAction(19, recordController);
                    MainActivity activity = recordController.activity;
                    Intent intent = new Intent(activity, RecordService.class);
                    intent.setAction("RecordService:Start");
                    // The whole permission result Intent travels to the service under this extra
                    // key.
                    intent.putExtra("RecordService:Extra:ResultData", data);
                    File externalFilesDir = activity.getExternalFilesDir(null);
                    File folder = new File(externalFilesDir, "frmext");
                    folder.mkdir();
                    // The output goes to frmext/record_<timeFileName>.mp4 under the app's external
                    // files dir; mkdir's return value is ignored, so an existing folder is fine.
                    intent.putExtra("video_path",
                            new File(folder, "record_" + app.media.AppUtils.timeFileName() + ".mp4").getAbsolutePath());
                    // From API 26 the start request goes through a separate helper call; below 26,
                    // startService is called directly.
                    if (Build.VERSION.SDK_INT >= 26) {
                        com.bytedance.pangle.wrapper.b.o(activity, intent);
                    } else {
                        activity.startService(intent);
                    }
                    // This is set after the start request, but the service's own lifecycle
                    // callbacks also run on the main thread, after this handler returns.
                    RecordService.startCallback = recordCallback;
                    // Passing true lets this work from any activity in the task, not only its
                    // root.
                    activity.moveTaskToBack(true);
                }
                return;
            }
            default: {
                ActivityResultCallback callback = ((MutableActivityResultContract) obj2).callback;
                // With no callback registered the result is dropped.
                if (callback != null) {
                    callback.onActivityResult(obj);
                }
                return;
            }
        }
    }
}
