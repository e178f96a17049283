package app.membership;

import app.functions.AdSettings;

/**
 * Runs the stored callback when executed. Both kinds invoke it the same way, so kind only tells
 * instances apart.
 */
public final class CallbackRunnable implements Runnable {

    public final int kind;
    public final AdSettings callback;

    public CallbackRunnable(AdSettings callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        AdSettings target = callback;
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
