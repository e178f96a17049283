package app.membership;

import kotlin.jvm.functions.Function1;

/**
 * Wraps a one-argument callback and a stored Throwable as a Runnable so the error can be delivered
 * later; both kind branches pass the same error, so kind does not change what run does.
 */
public final class ThrowableCallbackRunnable implements Runnable {

    public final int kind;
    public final Function1 callback;
    public final Throwable error;

    public ThrowableCallbackRunnable(Function1 viewCallback, Throwable throwable, int kind) {
        this.kind = kind;
        this.callback = viewCallback;
        this.error = throwable;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Throwable error = this.error;
        Function1 callback = this.callback;
        switch (kind) {
            case 0:
                // The error is passed exactly as given to the constructor, null included.
                callback.invoke(error);
                break;
            default:
                callback.invoke(error);
                break;
        }
    }
}
