/*
 * Coroutine body that installs a freshly loaded frame list on an ArtworkPlayView and restarts its
 * preview. invokeSuspend runs in one pass with no suspension. It hands the list to the progress
 * bar and the frame loader when they exist, and stores it on the view. It then resets the view's
 * play counters, recomputes the remind threshold, starts the preview and finally calls onLoaded.
 */
package app.artwork;

import android.view.View;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util2.ResultKt;

import com.synonex.videoinspector.artwork.ArtworkPlayView;
import com.synonex.videoinspector.artwork.PlayView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class FrameListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArtworkPlayView view;

    public final Function0 onLoaded;

    public final ArrayList frameList;

    public FrameListLoader(ArtworkPlayView view, ArrayList frameList, Function0 onLoaded, Continuation completion) {
        super(2, completion);
        this.view = view;
        this.frameList = frameList;
        this.onLoaded = onLoaded;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FrameListLoader(this.view, this.frameList, this.onLoaded, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke builds a fresh copy bound to the given completion, runs its body at once and
        // returns Unit.
        FrameListLoader loader = (FrameListLoader) this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        ArtworkPlayView playView = this.view;
        View progressBar = playView.progressBar;
        ArrayList frameList = this.frameList;
        // The progress bar and frame loader may be absent; each is skipped when null, while the
        // list is still stored on the view.
        if (progressBar != null) {
            progressBar.post(new androidx.core.content.res.a_2(13, progressBar, frameList));
        }

        FrameLoader loader = playView.frameLoader;
        if (loader != null) {
            loader.setFrames(frameList);
        }

        playView.frameList = frameList;
        int initialState = ArtworkPlayView.INITIAL_STATE;
        // The counters are zeroed before the threshold update and preview restart, so counts from
        // the previous list do not carry into the new one.
        playView.playedFrames = 0;
        playView.satisfiedCount = 0;
        playView.updateRemindThreshold(frameList);
        PlayView.startPreview(playView, false, false, 3);
        // onLoaded fires only after the preview has been started.
        this.onLoaded.invoke();
        return Unit.INSTANCE;
    }
}
