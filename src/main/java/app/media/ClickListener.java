/*
 * A click listener that passes the clicked view to a stored callback, either through a delayed
 * event-bus post when action is 0 or directly otherwise.
 */
package app.media;

import android.view.View;

import kotlin.jvm.functions.Function1;
import app.home.DispatchRunnable;
import core.EventBus;

public final class ClickListener implements View.OnClickListener {

    public final Function1 callback;

    public final int action;

    public ClickListener(int action, Function1 callback) {
        this.action = action;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        Function1 callback = this.callback;
        switch (i) {
            case 0:
                // run the callback after a 20 ms delay
                EventBus.postDelayed(new DispatchRunnable(7, callback, view), 20L);
                return;
            default:
                // Any action other than 0 calls the callback synchronously, on the thread that
                // delivered the click.
                callback.invoke(view);
                return;
        }
    }
}
