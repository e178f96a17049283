package app.intent;

import android.os.Build;

import permission.PermissionRequest;

/**
 * Permission request whose permissions and visual media flag depend on mode.
 * Mode 2 asks only for user-selected visual media access on API 34 and above.
 */
public class MediaPermissionRequest extends PermissionRequest {

    public final int mode;

    /**
     * Both base flags are passed as true.
     */
    public MediaPermissionRequest(int mode) {
        super(true, true);
        this.mode = mode;
    }

    /**
     * This constructor always uses mode 2.
     */
    public MediaPermissionRequest(boolean firstFlag, boolean secondFlag) {
        super(firstFlag, secondFlag);
        this.mode = 2;
    }

    @Override
    public final String[] getPermissions() {
        switch (mode) {
            case 2:
                // Below API 34, mode 2 falls back to the base permissions.
                if (Build.VERSION.SDK_INT >= 34) {
                    return new String[]{"android.permission.READ_MEDIA_VISUAL_USER_SELECTED"};
                }
                return permissions;

            default:
                return permissions;
        }
    }

    @Override
    public boolean requiresVisualMediaMode() {
        // Only modes 0 and 1 return false. Every other mode, unknown ones included, requires
        // visual media mode.
        switch (mode) {
            case 0:
            case 1:
                return false;
            default:
                return true;
        }
    }
}
