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

/**
 * Runs once to wire the radius controls: the label, the slider range and the close and save
 * buttons.
 */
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
        RoundCornerInitCoroutine coroutine = new RoundCornerInitCoroutine(continuation, activity, file);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh instance bound to the given scope and runs it straight away. The result
        // is always unit.
        RoundCornerInitCoroutine coroutine = (RoundCornerInitCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        KProperty[] delegates = GifRoundCornerActivity.delegates$delegate;
        GifRoundCornerActivity activity = this.activity;
        activity.getBinding24().radiusLabel.setText("圆角半径：" + activity.ratio);
        int gifWidth = activity.getBinding24().gifView.getGifWidth();
        // The slider maximum is 2/15 of the GIF width but never below 50. A width of 300 gives 40,
        // so the maximum becomes 50; a width of 600 gives 80.
        float max = Math.max(gifWidth * 0.1333333f, 50.0f);
        String message = "gif width:" + gifWidth + " init:" + activity.ratio + " max:" + max;
        LogWriter logTarget = Logger.logger;
        AppUtils.logInfo("GifRoundCornerPage", message);
        // The range starts at 1, and the current ratio is the initial position.
        activity.getBinding24().radiusSlider.setRange(1.0f, max, activity.ratio);
        activity.getBinding24().radiusSlider.setOnProgressChangedListener(new ValueChangeListener(activity, 4));
        FontLoader.apply(activity.getBinding24().radiusLabel);
        com.bumptech.glide.d_2.o(activity.getBinding24().closeButton, new GlRenderer(activity, 0));
        // The save button receives the picked file so the export works on the same source.
        com.bumptech.glide.d_2.o(activity.getBinding24().saveButton, new SwitchLambda(9, activity, file));
        return Unit.INSTANCE;
    }
}
