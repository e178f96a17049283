/*
 * Runs as a two-argument Kotlin coroutine body that closes the GIF processing dialog and then
 * hands the finished file to the listener. The constructor captures the dialog, listener,
 * processor and file, and create copies them into a fresh instance for each run. invoke builds
 * that instance and runs its body at once. The body has no suspension point, so one call to
 * invokeSuspend finishes the work.
 */
package app.norlavo.convert;

import com.synonex.videoinspector.gif.MakeFile;
import com.synonex.videoinspector.norlavo.GifProcessingPopupDialog;

import app.artwork.SwitchLambda;
import app.notify.ProducingNotifier;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DismissAndSaveGif extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GifProcessingPopupDialog $dialog;
    public final MakeFile $file;
    public final ProducingNotifier $listener;
    public final MediaCallback $processor;

    public DismissAndSaveGif(GifProcessingPopupDialog dialogFragment, ProducingNotifier mediaProcessListener, MediaCallback jalleRioView, MakeFile file, Continuation continuation) {
        super(2, continuation);
        this.$dialog = dialogFragment;
        this.$listener = mediaProcessListener;
        this.$processor = jalleRioView;
        this.$file = file;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new DismissAndSaveGif(this.$dialog, this.$listener, this.$processor, this.$file, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The scope argument is only cast, not kept; the new instance carries the same four
        // captured values.
        DismissAndSaveGif lambda = (DismissAndSaveGif) create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss throws
        // once the host has saved its state.
        this.$dialog.dismissAllowingStateLoss();
        MakeFile gifFile = this.$file;
        MediaCallback processor = this.$processor;
        // The processor and the file are passed on together, so the posted runnable is the one
        // that acts on the file after the dialog has been dismissed.
        SwitchLambda runnable = new SwitchLambda(6, processor, gifFile);
        this.$listener.post(runnable);
        return Unit.INSTANCE;
    }
}
