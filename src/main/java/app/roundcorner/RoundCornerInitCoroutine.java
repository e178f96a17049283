/*
 * Coroutine body that sets up the round-corner screen. It shows the current radius and bounds the
 * radius seek bar by the GIF's width. It also attaches the change listener and the font, and
 * supplies handlers for the close and produce views. invoke builds a fresh copy holding the scope
 * and runs invokeSuspend straight through, since the body never suspends.
 */
package app.roundcorner;

import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.roundcorner.GifRoundCornerActivity;

import app.home.SwitchLambda;
import font.FontLoader;
import app.ellavan.ValueChangeListener;
import app.logging.LogWriter;
import app.media.Logger;
import app.util2.AppUtils;

import kotlin.reflect.KProperty;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.util2.ResultKt;

public final class RoundCornerInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final GifRoundCornerActivity activity;
    public final PickFile file;

    public RoundCornerInitCoroutine(Continuation continuation, GifRoundCornerActivity activity, PickFile file) {
        super(2, continuation);
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance carrying the same activity and file, with the scope stored
        // for invokeSuspend to read.
        RoundCornerInitCoroutine coroutine = new RoundCornerInitCoroutine(continuation, activity, file);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        RoundCornerInitCoroutine coroutine = (RoundCornerInitCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body's result is discarded and Unit is returned, which matches because invokeSuspend
        // always returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it was resumed with carries a failure.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        GifRoundCornerActivity activity = this.activity;
        activity.getBinding().textView2.setText("圆角半径：" + activity.getRatio());
        int gifWidth = activity.getBinding().gifPresenter.getGifWidth();
        // The upper bound is 0.1333 of the GIF width but never under 50. For example, a 300 px GIF
        // gives 40, which is raised to 50, while a 600 px GIF gives about 80.
        float max = Math.max(gifWidth * 0.1333333f, 50.0f);
        String message = "gif width:" + gifWidth + " init:" + activity.getRatio() + " max:" + max;
        LogWriter logTarget = Logger.logger;
        AppUtils.logInfo("GifRoundCornerPage", message);
        activity.getBinding().dimensionSeekBar.initRange(1.0f, max, activity.getRatio());
        activity.getBinding().dimensionSeekBar.setOnProgressChangedListener(new ValueChangeListener(activity, 4));
        FontLoader.apply(activity.getBinding().textView2);
        // The lambda given for imageView finishes the activity, and the one for btnProduce calls
        // mergeHorizontal with the view.
        com.bumptech.glide.d_2.o(activity.getBinding().imageView, view -> { activity.finish(); return Unit.INSTANCE; });
        com.bumptech.glide.d_2.o(activity.getBinding().btnProduce, view -> { activity.mergeHorizontal(view); return Unit.INSTANCE; });
        return Unit.INSTANCE;
    }
}
