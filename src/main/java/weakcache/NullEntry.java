/*
 * Enum with exactly one constant, INSTANCE, usable as a shared singleton.
 */
package weakcache;

public enum NullEntry {
    INSTANCE;

    NullEntry() {
    }
}
