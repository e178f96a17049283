/*
 * Subclass state for speed callbacks: value stores the last applied speed and starts at 0.0f, so a
 * first call with 0 does nothing.
 */
package app.artwork;

import app.gif.repeat.Snippet;
import app.gif.repeat.SpeedResetTask;
import app.norlavo.convert.ViewEventHandler;

import com.synonex.videoinspector.snippet.repeat.SnippetViewHolder;

/**
 * Base class for speed change callbacks. Acts only when the new value
 * differs from the stored one.
 */
public abstract class ValueChangeHandler {
    public float value;

    public final void setValue(float newValue) {
        if (value == newValue) {
            return;
        }
        // This cast requires every instance to be a SpeedResetTask; any other subclass throws
        // ClassCastException.
        SpeedResetTask task = (SpeedResetTask) this;
        SnippetViewHolder holder = task.holder;
        int position = holder.getBindingAdapterPosition();
        Snippet snippet = (Snippet) holder.adapter.items.get(position);
        // The snippet stores the reciprocal: a new value of 2.0 sets speed 0.5. value is updated
        // only after the snippet has been changed.
        snippet.speed = 1.0f / newValue;
        value = newValue;
        // When the holder still validates, the follow-up is posted to the item view so it runs
        // after the current frame; otherwise the speed is reset at once.
        if (SnippetViewHolder.bind$validateEnable(holder, snippet)) {
            holder.itemView.post(new ViewEventHandler(23, task));
        } else {
            task.resetSpeed();
        }
    }
}
