package xcrash;

/**
 * Device details for the app's own crash reports, taken from xCrash's package-private Util so
 * that they read the same as the lines xCrash writes into its tombstones.
 */
public final class l_2 {

    private l_2() {
    }

    /** The model line of a report, as xCrash names it for the device's ROM. */
    public static String g() {
        return Util.getMobileModel();
    }

    /** The memory section xCrash appends after a stack trace (system and process memory). */
    public static String f() {
        return Util.getMemoryInfo();
    }
}
