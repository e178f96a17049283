package permission;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * The runtime permissions a screen asks for. The media form asks to read pictures and/or videos
 * under the permission names of the running Android version.
 */
public class PermissionRequest {
    public final String[] permissions;

    public PermissionRequest(String[] permissions) {
        this.permissions = permissions;
    }

    /** images and videos say which media the screen reads. */
    public PermissionRequest(boolean images, boolean videos) {
        this(mediaPermissions(images, videos));
    }

    public String[] getPermissions() {
        return permissions;
    }

    /** Whether the user's grant of selected photos only is enough; plain requests need all. */
    public boolean requiresVisualMediaMode() {
        return false;
    }

    private static String[] mediaPermissions(boolean images, boolean videos) {
        if (Build.VERSION.SDK_INT < 33) {
            return new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
        }
        List<String> names = new ArrayList<>();
        if (images) {
            names.add("android.permission.READ_MEDIA_IMAGES");
        }
        if (videos) {
            names.add("android.permission.READ_MEDIA_VIDEO");
        }
        return names.toArray(new String[0]);
    }
}
