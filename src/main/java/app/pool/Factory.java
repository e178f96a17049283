/*
 * Supplies a new instance whenever a FactoryPool's backing pool is empty.
 */
package app.pool;

public interface Factory {
    Object create();
}
