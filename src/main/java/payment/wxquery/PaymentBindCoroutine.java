/*
 * A Kotlin suspend lambda that registers a WeChat payment lifecycle observer on the given activity
 * when run. Each launch gets a fresh instance from create, and invoke runs the body at once with
 * Unit. Any earlier failure is rethrown before registering. The observer then follows the
 * activity's lifecycle events from that point on.
 */
package payment.wxquery;

import androidx.appcompat.app.AppCompatActivity;

import com.synonex.videoinspector.membership.payevent.WechatPaymentDispatcher$bind$1$1;

import app.util2.ResultKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PaymentBindCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppCompatActivity activity;

    public PaymentBindCoroutine(AppCompatActivity appCompatActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = appCompatActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PaymentBindCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PaymentBindCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A new observer is added on every run, so running this twice for one activity registers
        // two observers.
        this.activity.getLifecycle().addObserver(new WechatPaymentDispatcher$bind$1$1());
        return Unit.INSTANCE;
    }
}
