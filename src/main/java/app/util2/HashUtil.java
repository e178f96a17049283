package app.util2;

/**
 * Hash keys for values the app stores under derived setting names, such as the per-video
 * "video_single_purchase" flag.
 */
public final class HashUtil {
    private HashUtil() {
    }

    /**
     * The key of a path or uri string. It ends up in stored setting names, so it has to come out
     * the same on every run and every device: String.hashCode is fixed by the language
     * specification, unlike identity hashes.
     */
    public static int hashKey(String value) {
        return value == null ? 0 : value.hashCode();
    }
}
