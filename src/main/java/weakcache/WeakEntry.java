/*
 * Hash-chain entry whose key is held only through a WeakReference, so the key can be collected and
 * the entry is then enqueued on the queue given at construction. It stores the key's hash, a fixed
 * link to the next entry in its chain and a replaceable value reference. Every access-order,
 * write-order and timestamp method throws UnsupportedOperationException here. Subclasses that
 * track those orders override them.
 */
package weakcache;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class WeakEntry extends WeakReference implements LinkedEntry {
    /**
     * Volatile, so a value reference set by one thread is seen by readers without locking. It
     * starts as SampleMakerTask.UNSET until setValueReference replaces it.
     */
    public volatile ValueReference valueReference = SampleMakerTask.UNSET;
    public final int hash;
    /**
     * Final, so this entry's successor in the chain never changes after construction.
     */
    public final LinkedEntry next;

    public WeakEntry(int hash, LinkedEntry next, Object object, ReferenceQueue queue) {
        super(object, queue);
        this.hash = hash;
        this.next = next;
    }

    @Override // weakcache.LinkedEntry
    public long getAccessTime() {
        // Plain weak entries keep no timestamps or order links; this method and the other throwing
        // ones are overridden in the subclasses.
        throw new UnsupportedOperationException();
    }

    @Override // weakcache.LinkedEntry
    public LinkedEntry getNextInAccessOrder() {
        throw new UnsupportedOperationException();
    }

    @Override // weakcache.LinkedEntry
    public LinkedEntry getNextInWriteOrder() {
        throw new UnsupportedOperationException();
    }

    @Override // weakcache.LinkedEntry
    public final LinkedEntry getNext() {
        return this.next;
    }

    @Override // weakcache.LinkedEntry
    public final Object getKey() {
        // Returns null once the key has been garbage collected or the reference cleared, so a null
        // key marks a dead entry.
        return get();
    }

    @Override // weakcache.LinkedEntry
    public LinkedEntry getPreviousInAccessOrder() {
        throw new UnsupportedOperationException();
    }

    @Override // weakcache.LinkedEntry
    public LinkedEntry getPreviousInWriteOrder() {
        throw new UnsupportedOperationException();
    }

    @Override // weakcache.LinkedEntry
    public final int getHash() {
        return this.hash;
    }

    @Override // weakcache.LinkedEntry
    public final ValueReference getValueReference() {
        return this.valueReference;
    }

    @Override // weakcache.LinkedEntry
    public long getWriteTime() {
        throw new UnsupportedOperationException();
    }

    @Override // weakcache.LinkedEntry
    public void setAccessTime(long accessTime) {
        throw new UnsupportedOperationException();
    }

    @Override // weakcache.LinkedEntry
    public void setNextInAccessOrder(LinkedEntry next) {
        throw new UnsupportedOperationException();
    }

    @Override // weakcache.LinkedEntry
    public void setNextInWriteOrder(LinkedEntry next) {
        throw new UnsupportedOperationException();
    }

    @Override // weakcache.LinkedEntry
    public void setPreviousInAccessOrder(LinkedEntry previous) {
        throw new UnsupportedOperationException();
    }

    @Override // weakcache.LinkedEntry
    public void setPreviousInWriteOrder(LinkedEntry previous) {
        throw new UnsupportedOperationException();
    }

    @Override // weakcache.LinkedEntry
    public void setWriteTime(long writeTime) {
        throw new UnsupportedOperationException();
    }

    @Override // weakcache.LinkedEntry
    public final void setValueReference(ValueReference valueReference) {
        this.valueReference = valueReference;
    }
}
