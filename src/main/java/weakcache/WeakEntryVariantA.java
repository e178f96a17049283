/*
 * Weak entry that tracks one ordering, chosen by the variant number, using a single timestamp and
 * a single pair of links. Each getter and setter checks the variant and serves only the order that
 * variant selects. The other order's methods fall through to the base class and throw
 * UnsupportedOperationException. It needs one timestamp and two links where WeakEntryVariantB
 * holds two timestamps and four links.
 */
package weakcache;

import java.lang.ref.ReferenceQueue;

// Variant 0 keeps access-order data, variant 1 keeps write-order data.
public final class WeakEntryVariantA extends WeakEntry {
    /**
     * Any value other than 0 or 1 makes every order getter and setter throw, since neither case
     * matches.
     */
    public final int variant;
    /**
     * Volatile like the base value reference, so a time set on one thread is seen by others. It
     * starts at Long.MAX_VALUE until the first matching setAccessTime or setWriteTime.
     */
    public volatile long time = Long.MAX_VALUE;
    /**
     * Both links start as FuncUseStore.INSTANCE rather than null; they serve whichever order the
     * variant selects.
     */
    public LinkedEntry previousLink = FuncUseStore.INSTANCE;
    public LinkedEntry nextLink = FuncUseStore.INSTANCE;

    public WeakEntryVariantA(ReferenceQueue queue, Object object, int hash, LinkedEntry entry, int variant) {
        super(hash, entry, object, queue);
        this.variant = variant;
    }

    @Override // weakcache.WeakEntry
    public final long getAccessTime() {
        // Example: an entry built with variant 0 returns time here, while getWriteTime on the same
        // entry throws.
        switch (this.variant) {
            case 0:
                return this.time;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // weakcache.WeakEntry
    public final LinkedEntry getNextInAccessOrder() {
        switch (this.variant) {
            case 0:
                return this.nextLink;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // weakcache.WeakEntry
    public final LinkedEntry getNextInWriteOrder() {
        switch (this.variant) {
            case 1:
                return this.nextLink;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // weakcache.WeakEntry
    public final LinkedEntry getPreviousInAccessOrder() {
        switch (this.variant) {
            case 0:
                return this.previousLink;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // weakcache.WeakEntry
    public final LinkedEntry getPreviousInWriteOrder() {
        switch (this.variant) {
            case 1:
                return this.previousLink;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // weakcache.WeakEntry
    public final long getWriteTime() {
        switch (this.variant) {
            case 1:
                return this.time;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // weakcache.WeakEntry
    public final void setAccessTime(long accessTime) {
        switch (this.variant) {
            case 0:
                this.time = accessTime;
                return;
            default:
                super.setAccessTime(accessTime);
                // This line is never reached, because for the wrong variant the super call throws
                // UnsupportedOperationException first.
                throw null;
        }
    }

    @Override // weakcache.WeakEntry
    public final void setNextInAccessOrder(LinkedEntry next) {
        switch (this.variant) {
            case 0:
                this.nextLink = next;
                return;
            default:
                super.setNextInAccessOrder(next);
                throw null;
        }
    }

    @Override // weakcache.WeakEntry
    public final void setNextInWriteOrder(LinkedEntry next) {
        // Write-order links share nextLink with the access-order case, so an entry only ever holds
        // links for one order.
        switch (this.variant) {
            case 1:
                this.nextLink = next;
                return;
            default:
                super.setNextInWriteOrder(next);
                throw null;
        }
    }

    @Override // weakcache.WeakEntry
    public final void setPreviousInAccessOrder(LinkedEntry previous) {
        switch (this.variant) {
            case 0:
                this.previousLink = previous;
                return;
            default:
                super.setPreviousInAccessOrder(previous);
                throw null;
        }
    }

    @Override // weakcache.WeakEntry
    public final void setPreviousInWriteOrder(LinkedEntry previous) {
        switch (this.variant) {
            case 1:
                this.previousLink = previous;
                return;
            default:
                super.setPreviousInWriteOrder(previous);
                throw null;
        }
    }

    @Override // weakcache.WeakEntry
    public final void setWriteTime(long writeTime) {
        switch (this.variant) {
            case 1:
                this.time = writeTime;
                return;
            default:
                super.setWriteTime(writeTime);
                throw null;
        }
    }
}
