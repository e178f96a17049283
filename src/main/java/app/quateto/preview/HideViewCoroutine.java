/*
 * Applies d_2.A to one view for a preview holder, but only while the holder's item view is still
 * tagged with the position it was launched for. Creation follows the same suspend-lambda pattern
 * as the other preview coroutines, with create copying holder, position and view and keeping the
 * scope.
 */
package app.quateto.preview;

import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ObjectUtil;
import app.util2.ResultKt;

import com.synonex.videoinspector.quateto.attr.background.PreviewFrameViewHolder;

public final class HideViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PreviewFrameViewHolder holder;
    public final int position;
    public final View view;
    public Object scope;

    public HideViewCoroutine(Continuation continuation, PreviewFrameViewHolder previewFrameViewHolder, int i, View view) {
        super(2, continuation);
        this.holder = previewFrameViewHolder;
        this.position = i;
        this.view = view;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        HideViewCoroutine hideViewCoroutine = new HideViewCoroutine(completion, this.holder, this.position, this.view);
        hideViewCoroutine.scope = obj;
        return hideViewCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HideViewCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The tag is compared with a boxed Integer, so a holder rebound to position 4 when
        // launched for 3 leaves the view untouched.
        if (ObjectUtil.areEqual(this.holder.itemView.getTag(), new Integer(this.position))) {
            com.bumptech.glide.d_2.A(this.view);
        }
        return Unit.INSTANCE;
    }
}
