/*
 * Wraps a no-argument callback as a Runnable; both kind branches invoke it the same way, so kind
 * does not change what run does.
 */
package app.membership;

import kotlin.jvm.functions.Function0;

public final class CallbackRunnable implements Runnable {

    public final int kind;
    public final Function0 callback;

    public CallbackRunnable(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Function0 target = callback;
        switch (kind) {
            case 0:
                target.invoke();
                break;
            default:
                target.invoke();
                break;
        }
    }
}
