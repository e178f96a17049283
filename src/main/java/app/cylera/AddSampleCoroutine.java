/*
 * Runs as a Kotlin coroutine body that adds one SampleInfo to the activity's sample presenter and
 * then shows it at the index it now holds. The create method copies the activity and sample into a
 * fresh instance and keeps the scope in value. The invoke method builds that instance, runs
 * invokeSuspend once and returns Unit whatever the body returned.
 */
package app.cylera;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.util2.ResultKt;
import com.synonex.videoinspector.compress.CyleRaActivity;

import java.util.ArrayList;

public final class AddSampleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final CyleRaActivity activity;
    public final SampleInfo sample;

    public AddSampleCoroutine(Continuation continuation, CyleRaActivity activity, SampleInfo sample) {
        super(2, continuation);
        this.activity = activity;
        this.sample = sample;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AddSampleCoroutine addSampleCoroutine = new AddSampleCoroutine(continuation, this.activity, this.sample);
        addSampleCoroutine.value = obj;
        return addSampleCoroutine;
    }

    @Override
    public final Object invoke(Object inst, Object obj) {
        AddSampleCoroutine coroutine = (AddSampleCoroutine) create((CoroutineScope) inst, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        // The body's return value is dropped here, so callers of invoke always get Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object fail) {
        ResultKt.throwOnFailure(fail);
        CoroutineScope scope = (CoroutineScope) this.value;
        SamplePresenter samplePresenter = this.activity.getSampleController();
        ArrayList items = samplePresenter.items;
        // The size is read before the add, so it equals the new item's index: with 3 items already
        // listed, the sample goes in at index 3 and is shown at position 3.
        int position = items.size();
        SampleInfo sampleInfo = this.sample;
        items.add(sampleInfo);
        samplePresenter.showItem(sampleInfo, position);
        return Unit.INSTANCE;
    }
}
