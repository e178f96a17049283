/*
 * Weak entry that tracks access order and write order together. It keeps a separate timestamp and
 * separate previous and next links for each order. Every getter and setter simply reads or writes
 * its own field, so none of them throws, unlike the base class.
 */
package weakcache;

import java.lang.ref.ReferenceQueue;

public final class WeakEntryVariantB extends WeakEntry {
    /**
     * Both timestamps are volatile and start at 0. The four links are plain fields that start
     * null, unlike the Long.MAX_VALUE and FuncUseStore.INSTANCE defaults in WeakEntryVariantA.
     */
    public volatile long accessTime;
    public LinkedEntry nextInAccessOrder;
    public LinkedEntry nextInWriteOrder;
    public LinkedEntry previousInAccessOrder;
    public LinkedEntry previousInWriteOrder;
    public volatile long writeTime;

    public WeakEntryVariantB(int hash, LinkedEntry next, Object object, ReferenceQueue queue) {
        super(hash, next, object, queue);
    }

    @Override // weakcache.WeakEntry
    public final long getAccessTime() {
        return this.accessTime;
    }

    @Override // weakcache.WeakEntry
    public final LinkedEntry getNextInAccessOrder() {
        return this.nextInAccessOrder;
    }

    @Override // weakcache.WeakEntry
    public final LinkedEntry getNextInWriteOrder() {
        return this.nextInWriteOrder;
    }

    @Override // weakcache.WeakEntry
    public final LinkedEntry getPreviousInAccessOrder() {
        return this.previousInAccessOrder;
    }

    @Override // weakcache.WeakEntry
    public final LinkedEntry getPreviousInWriteOrder() {
        return this.previousInWriteOrder;
    }

    @Override // weakcache.WeakEntry
    public final long getWriteTime() {
        return this.writeTime;
    }

    @Override // weakcache.WeakEntry
    public final void setAccessTime(long accessTime) {
        this.accessTime = accessTime;
    }

    @Override // weakcache.WeakEntry
    public final void setNextInAccessOrder(LinkedEntry next) {
        // Setting one order's link leaves the other order's links untouched, so an entry can sit
        // in both orderings independently.
        this.nextInAccessOrder = next;
    }

    @Override // weakcache.WeakEntry
    public final void setNextInWriteOrder(LinkedEntry next) {
        this.nextInWriteOrder = next;
    }

    @Override // weakcache.WeakEntry
    public final void setPreviousInAccessOrder(LinkedEntry previous) {
        this.previousInAccessOrder = previous;
    }

    @Override // weakcache.WeakEntry
    public final void setPreviousInWriteOrder(LinkedEntry previous) {
        this.previousInWriteOrder = previous;
    }

    @Override // weakcache.WeakEntry
    public final void setWriteTime(long writeTime) {
        this.writeTime = writeTime;
    }
}
