/*
 * Hook that FactoryPool.release calls to clear an object before pooling it again.
 */
package app.pool;

public interface Resetter {
    void reset(Object obj);
}
