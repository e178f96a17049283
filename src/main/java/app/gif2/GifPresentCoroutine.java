package app.gif2;

import android.widget.SeekBar;

import androidx.lifecycle.Lifecycle;

import com.synonex.videoinspector.base.BaseActivityKt;
import com.synonex.videoinspector.gif.GifPresentView;

import java.io.File;

import app.jallerio.SliderDrawer;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import repeat.PlayerConfig;

/**
 * Coroutine body that GifPresentView.loadFile launches: it runs gifPresent (GifPresentCoroutine.kt),
 * which parses the file off the main thread, then binds the presenter and its controls and calls
 * onLoaded. A parse failure reaches the LoadErrorHandler of the launching context.
 */
public final class GifPresentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final GifPresentView view;
    public final Lifecycle lifecycle;
    public final SeekBar seekBar;
    public final Function0 onLoaded;
    public final PlayerConfig playerConfig;
    public final SliderDrawer sliderDrawer;
    public final BaseActivityKt activity;
    public final Integer bottomMargin;
    private int label;

    public GifPresentCoroutine(File file, GifPresentView view, Lifecycle lifecycle, SeekBar seekBar, Function0 onLoaded, PlayerConfig playerConfig, SliderDrawer sliderDrawer, BaseActivityKt activity, Integer bottomMargin, Continuation completion) {
        super(2, completion);
        this.file = file;
        this.view = view;
        this.lifecycle = lifecycle;
        this.seekBar = seekBar;
        this.onLoaded = onLoaded;
        this.playerConfig = playerConfig;
        this.sliderDrawer = sliderDrawer;
        this.activity = activity;
        this.bottomMargin = bottomMargin;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new GifPresentCoroutine(file, view, lifecycle, seekBar, onLoaded, playerConfig, sliderDrawer, activity, bottomMargin, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((GifPresentCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                label = 1;
                Object outcome = GifPresentCoroutineKt.gifPresent(file, view, lifecycle, seekBar, onLoaded, playerConfig, sliderDrawer, activity, bottomMargin, this);
                // gifPresent suspends while the file is parsed on the IO dispatcher; it resumes
                // this body with label 1.
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
