/*
 * Coroutine body run after a GIF is made: it dismisses the processing dialog, then hands a
 * SwitchLambda built from the owner and the made file to the notifier's runWhenDone. create copies
 * the captured values into a fresh instance and stores the scope, and invoke builds that instance,
 * runs its body and returns Unit.
 */
package app.gif3;

import app.artwork.SwitchLambda;
import app.notify.ProducingNotifier;

import com.synonex.videoinspector.gif.MakeFile;
import com.synonex.videoinspector.norlavo.GifProcessingPopupDialog;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;

public final class GifSaveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GifProcessingPopupDialog dialog;
    public final ProducingNotifier actionHandler;
    public final GifProducerBase owner;
    public final MakeFile file;
    public Object scope;

    public GifSaveContinuation(Continuation it,
                               GifProcessingPopupDialog dialog,
                               ProducingNotifier actionHandler,
                               GifProducerBase owner,
                               MakeFile file) {
        super(2, it);
        this.dialog = dialog;
        this.actionHandler = actionHandler;
        this.owner = owner;
        this.file = file;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        GifSaveContinuation lambda = new GifSaveContinuation(
                continuation, this.dialog, this.actionHandler, this.owner, this.file);
        lambda.scope = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        GifSaveContinuation lambda = (GifSaveContinuation) this.create(
                p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if this coroutine was resumed with a failure, before any UI work.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // Dismissing with state loss allowed avoids the IllegalStateException a plain dismiss
        // raises after the activity has saved its state.
        this.dialog.dismissAllowingStateLoss();
        MakeFile target = this.file;
        GifProducerBase owner = this.owner;
        // Selector 13 with owner and file is passed as is; the notifier decides when it runs.
        SwitchLambda action = new SwitchLambda(13, (Object) owner, (Object) target);
        this.actionHandler.runWhenDone(action);
        return Unit.INSTANCE;
    }

}
