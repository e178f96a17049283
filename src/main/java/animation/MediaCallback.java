package animation;

import java.util.ArrayList;

import app.animation.RangeSlot;

/**
 * Receiver of range updates (start, end, index and flags) that are applied in batches: pending
 * updates wait in {@link #slots} as pooled RangeSlots while {@link #running} marks a posted batch.
 * DispatchTask kind 11 applies every pending slot through {@link #applyRange}, returns it to
 * RangeSlot.pool and clears both, holding this object's monitor; code that queues slots must hold
 * the same monitor.
 */
public abstract class MediaCallback {

    /** Updates waiting for the next batch, oldest first. */
    public final ArrayList<RangeSlot> slots = new ArrayList<>();

    /** True while a batch has been posted and has not run yet. */
    public boolean running;

    /**
     * Applies one update. batched is true when it comes from a posted batch rather than a direct
     * call.
     */
    public abstract void applyRange(int start, int end, int index, boolean selected, boolean batched, boolean active);
}
