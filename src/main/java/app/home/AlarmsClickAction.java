package app.home;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.synonex.videoinspector.activity.MainActivity;

import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;
import app.util2.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click actions of the home alarms. kind 0 (a = the MainActivity, b = the unfinished-work notice,
 * whose tag is the cache size it offers to clean): the clear button of the notice. The frame cache
 * of the unfinished work is deleted off the main thread, then ClearImagesCoroutine hides the
 * alarms on the main thread.
 */
public final class AlarmsClickAction implements Function1<View, Unit> {
    public final int kind;
    public final Object a;
    public final Object b;

    public AlarmsClickAction(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public final Unit invoke(View view) {
        switch (this.kind) {
            case 0: {
                final MainActivity activity = (MainActivity) this.a;
                View notice = (View) this.b;
                AppUtils.logInfo("HomeAlarms", "clear unfinished cache:" + notice.getTag());
                com.bumptech.glide.d_2.x(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.clearExtractCache();
                        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.MAIN,
                                new ClearImagesCoroutine(null, activity), 2);
                    }
                });
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
