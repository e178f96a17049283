package app.cylera;

import com.synonex.videoinspector.compress.CyleRaActivity;
import com.synonex.videoinspector.gif.GifPhotoView;

import app.util2.AppUtils;
import app.util2.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Puts one compression sample on display: its preview drawable is bound to the screen's GIF view,
 * it becomes the presenter's current sample, and the sample counter is refreshed.
 */
public final class ShowGifCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final SamplePresenter presenter;
    public final SampleInfo item;
    public final int index;

    public ShowGifCoroutine(Continuation continuation, SamplePresenter presenter, SampleInfo item, int index) {
        super(2, continuation);
        this.presenter = presenter;
        this.item = item;
        this.index = index;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShowGifCoroutine coroutine = new ShowGifCoroutine(continuation, this.presenter, this.item, this.index);
        coroutine.value = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object inst, Object obj) {
        ShowGifCoroutine coroutine = (ShowGifCoroutine) create((CoroutineScope) inst, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object fail) {
        ResultKt.throwOnFailure(fail);
        SamplePresenter presenter = this.presenter;
        CyleRaActivity activity = presenter.activity;
        // A later sample slides in, an earlier one fades in.
        boolean forward = this.index >= presenter.currentIndex;
        presenter.currentIndex = this.index;
        AppUtils.logInfo("SamplePresentCtrl", "show sample " + this.index + ": " + this.item);
        GifPhotoView gifView = activity.getBinding().gifPresentView.getGifView();
        gifView.bindGifDrawable(this.item.desc, activity.getLifecycle(), null, null);
        gifView.startAnimation(forward ? presenter.inAnim : presenter.fadeInAnim);
        // "2/3": the shown sample counted from 1, out of all samples made so far.
        activity.getBinding().sampleCountText.setText((this.index + 1) + "/" + presenter.items.size());
        presenter.updateCountView();
        return Unit.INSTANCE;
    }
}
