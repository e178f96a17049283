/*
 * Receives a picked item from the launching intent or, failing that, from the saved state bundle,
 * and sends it to one of three handlers. onCreate tries the keys "pick_media", "pick_file" and
 * "pick_medias" in that order and stops at the first handler that accepts its value. If none
 * accepts, or reading throws, it shows a toast and finishes. A single media item goes to
 * PickFileCoroutine behind a loading dialog, while a file or a list goes to the onPickFile or
 * onPickMedias hook. onSaveInstanceState writes the same keys back so a later onCreate can read
 * them from the bundle.
 */
package com.synonex.videoinspector.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.IntentCompat;
import androidx.core.os.BundleCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.internal.MainDispatcherLoader;
import app.dialog.TextLoadingDialogConfigurer;
import kotlinx.coroutines.CoroutineDispatcher;
import app.intent.CancelDispatcher;
import app.intent.FinishDelayCoroutineKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.intent.PickFileCoroutine;
import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;
import app.logging.LogWriter;
import app.media.ActivityStack;
import app.media.Logger;
import app.systembar.DialogBuilder;
import app.systembar.ViewOptions;
import app.upgrade.ErrorHandler;
import app.util2.AppUtils;

import com.synonex.videoinspector.base.BaseActivityKt;
import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.photopick.internal.collector.PickedMedia;

import java.util.ArrayList;
import java.util.Collection;

public class BaseResPickActivity extends BaseActivityKt {
    /**
     * Filled from the "pick_medias" extra or bundle entry; handlePickedMedias and
     * onSaveInstanceState both treat null and empty the same way, as absent.
     */
    public ArrayList pickedMedias;
    public PickedMedia pickedMedia;
    public PickFile pickedFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass receives null, so it restores nothing from saved state; only the three
        // pick keys below are read from savedInstanceState.
        super.onCreate(null);
        try {
            Intent intent = getIntent();
            if (intent != null) {
                // Each handler returns true once it has taken over, and returning skips the
                // remaining keys, so an intent carrying both a media item and a file is handled as
                // the media item alone.
                pickedMedia = IntentCompat.getParcelableExtra(intent, "pick_media", PickedMedia.class);
                if (handlePickedMedia()) {
                    return;
                }
                pickedFile = IntentCompat.getParcelableExtra(intent, "pick_file", PickFile.class);
                if (handlePickedFile()) {
                    return;
                }
                pickedMedias = IntentCompat.getParcelableArrayListExtra(intent, "pick_medias", PickedMedia.class);
                if (handlePickedMedias()) {
                    return;
                }
            }
            // Reached only when the intent is null or none of its three extras was usable.
            if (savedInstanceState != null) {
                LogWriter logger = Logger.logger;
                AppUtils.logInfo("BaseResPickActivity", "attempt to take args from saved bundle");
                pickedMedia = BundleCompat.getParcelable(savedInstanceState, "pick_media", PickedMedia.class);
                if (handlePickedMedia()) {
                    return;
                }
                pickedFile = BundleCompat.getParcelable(savedInstanceState, "pick_file", PickFile.class);
                if (handlePickedFile()) {
                    return;
                }
                pickedMedias = BundleCompat.getParcelableArrayList(savedInstanceState, "pick_medias", PickedMedia.class);
                if (handlePickedMedias()) {
                    return;
                }
            }
        } catch (Throwable th) {
            // Any failure while reading the parcelables or starting a handler lands here and falls
            // through to the toast and finish below.
            Logger.error("BaseResPickActivity", "handle args error", th);
        }
        // Reached when neither source gave a usable value or an exception was caught.
        showToast(2131820817);
        finish();
        ActivityStack.trackActivity(this);
    }

    /**
     * Returns false with no side effects when no media is set; otherwise shows a loading dialog
     * and launches PickFileCoroutine with the media and its uri.
     */
    public final boolean handlePickedMedia() {
        PickedMedia pickedMedia = this.pickedMedia;
        if (pickedMedia != null) {
            String msg = "handle " + pickedMedia;
            LogWriter logger = Logger.logger;
            AppUtils.logInfo("BaseResPickActivity", msg);
            showDialog(new TextLoadingDialogConfigurer(getString(2131820617), new CancelDispatcher(0, this)));
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
            CoroutineDispatcher shared = Dispatchers.DEFAULT;
            // The job lives in the lifecycle scope, so it is cancelled if the activity is
            // destroyed first; its context is the main dispatcher plus an ErrorHandler.
            CoroutineLauncher.launch(lifecycleScope, MainDispatcherLoader.dispatcher.plus(new ErrorHandler(this)), new PickFileCoroutine(pickedMedia, this, pickedMedia.uri, null), 2);
            return true;
        }
        return false;
    }

    /**
     * Shows the same loading dialog, then hands the file straight to onPickFile on the calling
     * thread instead of launching a coroutine.
     */
    public final boolean handlePickedFile() {
        PickFile pickFile = this.pickedFile;
        if (pickFile != null) {
            String msg = "handle " + pickFile;
            LogWriter logger = Logger.logger;
            AppUtils.logInfo("BaseResPickActivity", msg);
            showDialog(new TextLoadingDialogConfigurer(getString(2131820617), new CancelDispatcher(0, this)));
            onPickFile(pickFile);
            return true;
        }
        return false;
    }

    public final boolean handlePickedMedias() {
        ArrayList arrayList = this.pickedMedias;
        // An empty list counts as absent, so a "pick_medias" extra with no entries falls through
        // to the error toast; this path shows no loading dialog.
        if (arrayList == null || arrayList.isEmpty()) {
            return false;
        }
        String msg = "handle medias:" + arrayList;
        LogWriter logger = Logger.logger;
        AppUtils.logInfo("BaseResPickActivity", msg);
        onPickMedias(arrayList);
        return true;
    }

    /**
     * Runs finishDelayCoroutine for this activity on the main dispatcher in the lifecycle scope,
     * so it stops if the activity is destroyed first.
     */
    public final void launchFinishTask() {
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        CoroutineDispatcher shared = Dispatchers.DEFAULT;
        CoroutineLauncher.launch(lifecycleScope, MainDispatcherLoader.dispatcher, (Function2<CoroutineScope, Continuation<Object>, Object>) (scope, cont) -> FinishDelayCoroutineKt.finishDelayCoroutine(scope, this, cont), 2);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Only non-empty values are written, matching the checks that onCreate uses to reject
        // absent values.
        Collection collection = this.pickedMedias;
        if (collection != null && !collection.isEmpty()) {
            bundle.putParcelableArrayList("pick_medias", this.pickedMedias);
        }
        PickedMedia pickedMedia = this.pickedMedia;
        if (pickedMedia != null) {
            bundle.putParcelable("pick_media", pickedMedia);
        }
        PickFile pickFile = this.pickedFile;
        if (pickFile != null) {
            bundle.putParcelable("pick_file", pickFile);
        }
        super.onSaveInstanceState(bundle);
    }

    public BaseResPickActivity(int flag) {
        super(flag);
    }

    /**
     * Sets the status bar and the navigation bar to the same color resource and applies the
     * builder before returning true.
     */
    @Override
    public boolean skipLoadingDialog() {
        DialogBuilder builder = new DialogBuilder(this);
        ViewOptions options = builder.options;
        options.flagD = true;
        builder.statusBarColor(2131099687);
        ViewOptions options2 = builder.options;
        options2.flagI = false;
        builder.navigationBarColor(2131099687);
        builder.init();
        return true;
    }

    /**
     * Hook for subclasses; the default does nothing with the file.
     */
    public void onPickFile(PickFile pickFile) {
    }

    /**
     * Hook that receives a non-empty list from handlePickedMedias; the default ignores it.
     */
    public void onPickMedias(ArrayList arrayList) {
    }
}
