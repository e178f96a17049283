package payment.wxquery;

import androidx.appcompat.app.AppCompatActivity;

import com.synonex.videoinspector.membership.payevent.WechatPaymentDispatcher$bind$1$1;

import util.PaymentState;

import v8.v_2;

import app.lambdas.a0_2;

import z8.e_2;

public final class PaymentBindCoroutine extends b9.i_2 implements g9.c_2 {
    public final AppCompatActivity activity;

    public PaymentBindCoroutine(AppCompatActivity appCompatActivity, e_2 continuation) {
        super(2, continuation);
        this.activity = appCompatActivity;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new PaymentBindCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PaymentBindCoroutine) create((a0_2) obj, (e_2) obj2)).invokeSuspend(v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PaymentState.throwOnFailure(obj);
        this.activity.getLifecycle().addObserver(new WechatPaymentDispatcher$bind$1$1());
        return v_2.a;
    }
}
