/*
 * Coroutine body, launched by GifFrameRateLoader, that fills the frame rate row from the
 * activity's playbackSpeed and frameCount. It labels the current rate as the original speed. For
 * GIFs of 10 frames or more, it gathers (rate, label) pairs for slower and faster multiples and
 * gives them, with the options layout, to a click handler. Shorter GIFs get a PreviewController on
 * that layout instead. It runs synchronously without suspending.
 */
package app.norlavo.convert;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.artwork.ActionLambda;
import font.FontLoader;

import com.bumptech.glide.d_2;
import com.synonex.videoinspector.norlavo.GifToVideoActivity;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;
import kotlin.Pair;

// Shows the GIF's frame rate and builds the frame rate options offered for the video.
public final class GifSpeedOptionsBuilder extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object L$0;

    public final GifToVideoActivity activity;

    public GifSpeedOptionsBuilder(Continuation continuation, GifToVideoActivity activity) {
        super(2, continuation);
        this.activity = activity;

    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        GifSpeedOptionsBuilder invokeSuspend = new GifSpeedOptionsBuilder(completion, activity);
        invokeSuspend.L$0 = value;
        return invokeSuspend;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        GifSpeedOptionsBuilder builder = (GifSpeedOptionsBuilder) create((CoroutineScope) arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        builder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        GifToVideoActivity.updateDurationText(activity);
        // The same label is reused for the 1x option, so the shown rate and that option read
        // alike.
        String defaultItem = activity.playbackSpeed + " (原速度)";
        TextView playbackSpeedView = activity.getBinding().frameRateText;
        FontLoader.applyTo(playbackSpeedView);
        playbackSpeedView.setText(defaultItem);
        LinearLayout optionsLayout = activity.getBinding().frameRateOptions;
        // Under 10 frames, no option list is built.
        if (activity.frameCount < 10) {
            d_2.o(optionsLayout, new PreviewController(this.activity, 0));
        } else {
            ArrayList options = new ArrayList<>();
            // Slower rates are truncated and dropped at 0. For example, playbackSpeed 3 gives
            // 0.25x → 0, which is dropped, and 0.5x → 1.
            int firstRate = (int) (activity.playbackSpeed * 0.25f);
            if (firstRate > 0) {
                options.add(new Pair(Integer.valueOf(firstRate), firstRate + " (0.25倍速)"));
            }
            int secondRate = (int) (activity.playbackSpeed * 0.5f);
            if (secondRate > 0) {
                options.add(new Pair(Integer.valueOf(secondRate), secondRate + " (0.5倍速)"));
            }
            // The original rate is always included between the slower and faster ones, so the list
            // stays in ascending order.
            options.add(new Pair(Integer.valueOf(activity.playbackSpeed), defaultItem));
            int rate2x = activity.playbackSpeed * 2;
            // Faster multiples are kept only up to 80 fps. For example, playbackSpeed 25 keeps 50
            // and 75 but drops 100.
            if (rate2x <= 80) {
                options.add(new Pair(Integer.valueOf(rate2x), rate2x + " (2倍速)"));
            }
            int rate3x = activity.playbackSpeed * 3;
            if (rate3x <= 80) {
                options.add(new Pair(Integer.valueOf(rate3x), rate3x + " (3倍速)"));
            }
            int rate4x = activity.playbackSpeed * 4;
            if (rate4x <= 80) {
                options.add(new Pair(Integer.valueOf(rate4x), rate4x + " (4倍速)"));
            }
            // The layout's click handler gets the activity, the layout and the finished option
            // list.
            d_2.o(optionsLayout, new ActionLambda(10, activity, optionsLayout, options));
        }
        return Unit.INSTANCE;
    }
}
