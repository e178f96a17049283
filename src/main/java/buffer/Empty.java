/*
 * Holds one shared BufferValue, INSTANCE, which has no state of its own.
 */
package buffer;

public final class Empty implements BufferValue {
    public static final Empty INSTANCE = new Empty();
}
