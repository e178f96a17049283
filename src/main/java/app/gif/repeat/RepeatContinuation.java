/*
 * Holds the resumption state of a suspended arrangeSnippets call on a GifSnippetRepeatActivity.
 * When resumed, it stores the result, sets the top bit of label while keeping its lower bits, and
 * calls arrangeSnippets again with itself as the continuation.
 */
package app.gif.repeat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.synonex.videoinspector.gif.GifPhotoView;
import com.synonex.videoinspector.snippet.repeat.GifSnippetRepeatActivity;

public final class RepeatContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GifSnippetRepeatActivity activity;
    public GifSnippetRepeatActivity activityRef;
    public GifPhotoView gifView;


    public RepeatContinuation(GifSnippetRepeatActivity activity, Continuation completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return GifSnippetRepeatActivity.arrangeSnippets(this.activity, null, this);
    }
}
