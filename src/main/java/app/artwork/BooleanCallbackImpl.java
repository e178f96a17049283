package app.artwork;

import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.internal.MainDispatcherLoader;
import app.lambdas.CoroutineLauncher;
import app.work.SetCheckedCoroutine;

import com.synonex.videoinspector.quateto.QuateToActivity;
import com.synonex.videoinspector.work.WorkDetailActivity;

/** Forwards a boolean change to the target chosen by kind. */
public final class BooleanCallbackImpl extends BooleanCallback {
    public final int kind;
    public final KeyEvent.Callback target;

    public BooleanCallbackImpl(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override // BooleanCallback
    public final void onBooleanChanged(boolean eventType) {
        // Kind 0 targets an ImageView and kind 1 a QuateToActivity. Any other kind must target
        // a WorkDetailActivity.
        switch (this.kind) {
            case 0:
                com.bumptech.glide.d_2.B((ImageView) this.target, eventType);
                return;
            case 1:
                com.bumptech.glide.d_2.B(((QuateToActivity) this.target).getBinding().picView, eventType);
                return;
            default:
                WorkDetailActivity activity = (WorkDetailActivity) this.target;
                // The coroutine is only launched here, and isPlaying is set without waiting for it
                // to run.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), MainDispatcherLoader.dispatcher, new SetCheckedCoroutine(null, activity, eventType), 2);
                activity.setPlaying$app_commMrktArmeabi_v7aWithadRelease(eventType);
                return;
        }
    }
}
