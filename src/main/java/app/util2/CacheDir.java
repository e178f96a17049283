package app.util2;

/**
 * Names of GIF header versions, for GifDescriptor.toString. The parser stores the version as the
 * year digits of the signature: 87 or 89.
 */
public final class CacheDir {

    private CacheDir() {
    }

    /** "87a" or "89a"; null for a value that is no GIF version. */
    public static String headerName(int version) {
        switch (version) {
            case 87:
                return "87a";
            case 89:
                return "89a";
            default:
                return null;
        }
    }
}
