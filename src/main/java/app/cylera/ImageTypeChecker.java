package app.cylera;

import java.util.Locale;

/**
 * Picture file extensions the image scan looks at; the content is checked after this.
 */
public final class ImageTypeChecker {
    private ImageTypeChecker() {
    }

    /** True for jpg, jpeg, png and gif, case ignored: the kinds whose headers the scan knows. */
    public static boolean isSupportedExtension(String extension) {
        if (extension == null) {
            return false;
        }
        switch (extension.toLowerCase(Locale.ROOT)) {
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
                return true;
            default:
                return false;
        }
    }
}
