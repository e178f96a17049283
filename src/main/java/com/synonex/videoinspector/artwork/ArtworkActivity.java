/*
 * Takes a video uri from the "selected_uri" extra, resets the shared ArtworkState and stores the
 * uri there. It then starts FrameExtractTask on the IO dispatcher while a loading dialog is shown.
 * Without a uri, it shows a toast and finishes before any layout is set. The tool controller is
 * built lazily, and loadArtwork starts FinishActivityCoroutine on the main dispatcher. On destroy,
 * it records the current uptime as MainActivity's last main-function time.
 */
package com.synonex.videoinspector.artwork;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.core.content.IntentCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.artwork.ArtworkState;
import app.artwork.FinishActivityCoroutine;
import app.artwork.FrameExtractTask;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import app.common.StringFormat;
import app.dialog.TextLoadingDialogConfigurer;
import kotlinx.coroutines.CoroutineDispatcher;
import app.intent.CancelDispatcher;
import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;
import app.logging.LogWriter;
import app.media.ActivityStack;
import app.media.Logger;
import kotlin.Lazy;
import app.upgrade.TaggedAction;
import app.util2.AppUtils;

import com.synonex.videoinspector.activity.MainActivity;

public final class ArtworkActivity extends ArtworkBaseActivity {
    /**
     * Built only on first read; the TaggedAction with tag 2 supplies the value.
     */
    public final Lazy toolController;
    /** Gives a back press to an open in-window popup first (ArtworkMainFragment.onBackPressed). */
    public final PopupHelper popupHelper = new PopupHelper(this);

    public ArtworkActivity() {
        TaggedAction action = new TaggedAction(2, this);
        this.toolController = kotlin.LazyKt.lazy(action);
    }

    /**
     * Static entry point that launches on the given activity's lifecycle scope, so the coroutine
     * is cancelled if that activity is destroyed first.
     */
    public static final void loadArtwork(ArtworkActivity artworkActivity) {
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(artworkActivity);
        CoroutineDispatcher shared = Dispatchers.DEFAULT;
        CoroutineLauncher.launch(lifecycleScope, MainDispatcherLoader.dispatcher, new FinishActivityCoroutine(null, artworkActivity), 2);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Saved state is not passed on, so each creation starts from the intent alone.
        super.onCreate((Bundle)null);
        Intent intent = getIntent();
        Uri parcelable = null;
        if (intent != null) {
            parcelable = IntentCompat.getParcelableExtra(intent, "selected_uri", Uri.class);
        }
        String msg = StringFormat.formatValue("handleIntent:", parcelable);
        LogWriter logger = Logger.logger;
        AppUtils.logInfo("ArtworkPage", msg);
        if (parcelable == null) {
            showToast(2131820819);
            this.finish();
            ActivityStack.trackActivity(this);
            return;
        }
        this.setContentView(2131492896);
        // reset runs before videoUri is assigned, so the new uri is kept after the reset.
        ArtworkState.reset();
        ArtworkState.videoUri = parcelable;
        this.showDialog(new TextLoadingDialogConfigurer(this.getString(2131820857), true, new CancelDispatcher(2, this)));
        // Runs on Dispatchers.io within the lifecycle scope, so leaving the activity cancels the
        // task.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.io, new FrameExtractTask(null, this, parcelable), 2);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MainActivity.Companion.getClass();
        // SystemClock.uptimeMillis stops during deep sleep, so this value can only be compared
        // with other uptime readings.
        MainActivity.Companion.setLastMainFuncTime(SystemClock.uptimeMillis());
    }
}
