/*
 * Abstract base for a GIF session bound to a BaseExtractFramesActivity. Subclasses react to the
 * view size, apply a parsed GifDescriptor for a picked file, and report a frame count.
 * extractFrames prepares the activity's presentView and then starts an ExtractFramesJob for the
 * file in a coroutine.
 */
package app.solbevel;

import android.os.SystemClock;

import androidx.lifecycle.LifecycleOwnerKt;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.gif.GifPresentView;
import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.reverse.BaseExtractFramesActivity;

import gif.parse.GifDescriptor;

import app.upgrade.ErrorHandler;
import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;

public abstract class BaseGifSession {
    public boolean busy;
    public final BaseExtractFramesActivity activity;

    public BaseGifSession(BaseExtractFramesActivity activity) {
        this.activity = activity;
    }

    public abstract void onViewSize(int w, int h);

    public abstract void applyFile(GifDescriptor result, PickFile file);

    public abstract int getFrameCount();

    public final void extractFrames(final PickFile file) {
        // Taken before the view is touched and the job launched; the job receives it as its start
        // time in uptime milliseconds.
        final long starttime = SystemClock.uptimeMillis();
        BaseExtractFramesActivity activitycpy = activity;
        GifPresentView presentView = activitycpy.findViewById(R.id.presentView);
        // The presentView gets this fixed background color before extraction starts.
        presentView.setSurfaceBackgroundColor(activitycpy.getColor(R.color.base_music_play_main_bg_red));
        // The job runs in the activity's lifecycle scope, with a context of the IO dispatcher plus
        // an ErrorHandler bound to the same activity. It also receives this session and the view.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activitycpy), Dispatchers.IO
                .plus(new ErrorHandler(activitycpy)), new ExtractFramesJob(file, activitycpy, this, presentView, starttime), 2);
    }
}
