/*
 * Sets the activity's size label to the "大小：" prefix followed by a preformatted size string. It
 * touches a view, so it has to run on the main thread; LaunchSizeLabelCoroutine launches it on the
 * main dispatcher. The invoke method drops the body's result and returns Unit.
 */
package app.result;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.util2.ResultKt;
import com.synonex.videoinspector.video.result.VideoResultActivity;

public final class SizeLabelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String sizeText;
    public final VideoResultActivity activity;
    public Object value;

    public SizeLabelCoroutine(Continuation continuation, VideoResultActivity activity, String sizeText) {
        super(2, continuation);
        this.activity = activity;
        this.sizeText = sizeText;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope is kept in value, while the activity and text are copied unchanged.
        SizeLabelCoroutine sizeLabelCoroutine = new SizeLabelCoroutine(continuation, this.activity, this.sizeText);
        sizeLabelCoroutine.value = obj;
        return sizeLabelCoroutine;
    }

    @Override
    public final Object invoke(Object inst, Object obj) {
        SizeLabelCoroutine coroutine = (SizeLabelCoroutine) create((CoroutineScope) inst, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object fail) {
        ResultKt.throwOnFailure(fail);
        CoroutineScope scope = (CoroutineScope) this.value;
        // The prefix is fixed here, so sizeText must hold only the formatted size.
        this.activity.getBinding$app_commMrktArmeabi_v7aWithadRelease().appCompatTextView3.setText("大小：" + this.sizeText);
        return Unit.INSTANCE;
    }
}
