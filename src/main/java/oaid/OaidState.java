package oaid;

/** Mutable holder the {@link OaidSupportListener} writes the resolved OAID into before
 *  resuming the continuation. */
public final class OaidState {
    /**
     * Left null unless an OAID was cached.
     */
    public String oaid;
    /**
     * Set once empty results pass the retry limit.
     */
    public boolean timedOut;
}
