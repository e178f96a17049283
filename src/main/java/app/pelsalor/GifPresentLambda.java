/*
 * A suspend block that shows a picked GIF in the activity's viewer. It calls
 * GifPresentView.presentDescriptor with the jalleRio view, the descriptor, the activity lifecycle
 * and the seek bar. It also passes an ActionLambda built from the activity, pickFile and owner.
 * invoke creates a fresh instance with the scope stored in items, runs invokeSuspend once and
 * returns Unit whatever the result. The body has no suspension point, so everything happens during
 * that call.
 */
package app.pelsalor;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.ellavan.ActionLambda;
import app.util2.ResultKt;
import com.synonex.videoinspector.pelsalor.GifPelsaLorActivity;
import com.synonex.videoinspector.gif.GifPresentView;
import com.synonex.videoinspector.gif.PickFile;
import gif.parse.GifDescriptor;

// CoroutineLambda: 在页面上加载并展示 GIF
public final class GifPresentLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;
    public final GifPelsaLorActivity activity;
    public final GifDescriptor presenter;
    public final ActivityPickCallback owner;
    public final PickFile pickFile;

    public GifPresentLambda(Continuation continuation, GifPelsaLorActivity activity, GifDescriptor presenter, ActivityPickCallback owner, PickFile pickFile) {
        super(2, continuation);
        this.activity = activity;
        this.presenter = presenter;
        this.owner = owner;
        this.pickFile = pickFile;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        GifPelsaLorActivity paramGifPelsaLorActivity = activity;
        GifDescriptor obj = presenter;
        ActivityPickCallback paramOwner = owner;
        PickFile paramPickFile = pickFile;
        // create copies all four captured values into a new instance and keeps the first argument
        // in items, so each run works on its own object.
        GifPresentLambda suspendLam = new GifPresentLambda(continuation, paramGifPelsaLorActivity, obj, paramOwner, paramPickFile);
        suspendLam.items = value;
        return suspendLam;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        GifPresentLambda suspendLam = (GifPresentLambda)create((CoroutineScope)scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        suspendLam.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before any view is touched.
        ResultKt.throwOnFailure(result);
        CoroutineScope paramCoroutineScope = (CoroutineScope) items;
        GifPelsaLorActivity host = activity;
        // The GIF is shown in gifPresent inside presentContainer and tied to the activity
        // lifecycle. ActionLambda mode 1 carries host, pickFile and owner, and owner.activity must
        // be a GifPelsaLorActivity or the cast fails.
        GifPresentView.presentDescriptor(host.getBinding().jalleRio, presenter, host.getLifecycle(), host.getBinding().seekBar,
                new ActionLambda(1, host, pickFile, owner), (GifPelsaLorActivity) owner.activity);
        return Unit.INSTANCE;
    }
}
