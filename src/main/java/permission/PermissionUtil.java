package permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * The storage permissions the app asks for before Android 10 (read and write external storage,
 * in that order; callers check the first two entries), and the check whether a set of runtime
 * permissions is granted.
 */
public final class PermissionUtil {
    /** Read, then write external storage. */
    public static final String[] REQUIRED_PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /** The same two storage permissions under the names other callers use. */
    public static final String[] permissions = REQUIRED_PERMISSIONS;
    public static final String[] storagePermissions = REQUIRED_PERMISSIONS;
    public static final String[] legacyStoragePermissions = REQUIRED_PERMISSIONS;

    private PermissionUtil() {
    }

    /** True when every permission given is granted; an empty set counts as granted. */
    public static boolean hasPermissions(Context context, String[] names) {
        for (String name : names) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
