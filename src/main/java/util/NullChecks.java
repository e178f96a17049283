package util;

/**
 * Failure of a value that must not be null at this point.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void throwNpe() {
        throw new NullPointerException();
    }
}
