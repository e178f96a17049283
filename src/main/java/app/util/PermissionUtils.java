package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.util2.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import permission.PermissionRequest;

/**
 * Asks for a set of runtime permissions and reports the answer through two callbacks: onGranted
 * when every permission of the request is held afterwards, onDenied otherwise. A request whose
 * permissions are all held already calls onGranted at once without asking.
 */
public final class PermissionUtils {
    private static final AtomicInteger NEXT_REQUEST = new AtomicInteger();

    private PermissionUtils() {
    }

    public static void requestPermissions(ComponentActivity activity, PermissionRequest request,
                                          Function0<Unit> onGranted, Function0<Unit> onDenied) {
        String[] permissions = request.getPermissions();
        if (hasAll(activity, permissions)) {
            onGranted.invoke();
            return;
        }
        String key = "PermissionUtils#" + NEXT_REQUEST.getAndIncrement();
        // Registered without a lifecycle, so the launcher is unregistered by hand once the answer
        // is in.
        @SuppressWarnings("unchecked")
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    // Checked again rather than read from the result, which misses permissions
                    // granted earlier and left out of the dialog.
                    boolean granted = hasAll(activity, permissions);
                    AppUtils.logInfo("PermissionUtils", "request result granted:" + granted);
                    if (granted) {
                        onGranted.invoke();
                    } else {
                        onDenied.invoke();
                    }
                });
        launcher[0].launch(permissions);
    }

    private static boolean hasAll(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
