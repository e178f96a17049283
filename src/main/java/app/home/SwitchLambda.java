package app.home;

import androidx.lifecycle.LifecycleObserver;

import com.synonex.videoinspector.work.vh.FloorWorkImageViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * One-argument callbacks with two captured values, built as SwitchLambda(kind, receiver, arg);
 * kind says what they are:
 *   5  = the album list and the page's album handler; invoked with the picked album
 *   15 = a work image holder and the ref its delete job publishes its observer through; invoked
 *        when the delete job completes in any way, with the failure or null
 */
public final class SwitchLambda implements Function1<Object, Unit> {
    public final int kind;
    public final Object receiver;
    public final Object arg;

    public SwitchLambda(int kind, Object receiver, Object arg) {
        this.kind = kind;
        this.receiver = receiver;
        this.arg = arg;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object value) {
        switch (kind) {
            case 5:
                // The page's handler hides the list and applies the album.
                ((Function1<Object, Object>) arg).invoke(value);
                return Unit.INSTANCE;
            case 15: {
                FloorWorkImageViewHolder holder = (FloorWorkImageViewHolder) receiver;
                Object observer = ((Ref.ObjectRef) arg).element;
                holder.activity.hideLoading();
                // The observer only guards the job while it runs.
                if (observer instanceof LifecycleObserver) {
                    holder.activity.getLifecycle().removeObserver((LifecycleObserver) observer);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
