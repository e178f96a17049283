/*
 * Saved state of a suspended FileUtil.deleteUriWithPrompt call, with a field for the uri: each
 * resume stores the result, sets the sign bit of label and calls that method again with null
 * arguments and this frame.
 */
package app.media;

import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UriStepContinuation extends ContinuationImpl {
    public Uri uri;
    public Object result;
    public int label;
    public final FileUtil owner;

    public UriStepContinuation(FileUtil fileUtil, Continuation continuation) {
        super(continuation);
        this.owner = fileUtil;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteUriWithPrompt(null, null, this);
    }
}
