package app.animation;

import androidx.core.util.Pools;

/**
 * Holder for a slot's bounds and flags; instances are reused through {@link #pool}.
 */
public final class RangeSlot {
    /**
     * The pool keeps at most 24 released instances. This class never resets fields, so reused
     * slots carry their old values.
     */
    public static final Pools.SynchronizedPool<RangeSlot> pool = new Pools.SynchronizedPool<>(24);
    public int start;
    public int end;
    public boolean active;
    public boolean selected;
    public int index;
}
