package app.artwork;

import com.synonex.videoinspector.artwork.ArtworkActivity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine block of ArtworkActivity.loadArtwork: runs the activity's finishActivity (completion
 * toast, a 200 ms pause, then finish). launch starts a plain Function2 block by calling invoke
 * with the coroutine's continuation, which the suspend function takes as its last argument.
 */
public final class FinishActivityCoroutine implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    public final ArtworkActivity activity;

    /** The continuation slot is the launcher's convention; launch passes null and it is unused. */
    public FinishActivityCoroutine(Continuation<?> completion, ArtworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        return FinishActivityCoroutineKt.finishActivity(activity, continuation);
    }
}
