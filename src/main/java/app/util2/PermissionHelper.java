package app.util2;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;
import permission.PermissionRequest;

/**
 * Runtime permission requests answered through two callbacks: onGranted when every permission of
 * the request is held after the prompt, onDenied otherwise. The caller checks what is already
 * granted before asking; this always shows the prompt.
 */
public final class PermissionHelper {
    private static final AtomicInteger NEXT_REQUEST = new AtomicInteger();

    private PermissionHelper() {
    }

    public static void requestPermissions(ComponentActivity activity, PermissionRequest request,
                                          Function0<?> onGranted, Function0<?> onDenied) {
        String[] permissions = request.getPermissions();
        String key = "PermissionHelper#" + NEXT_REQUEST.getAndIncrement();
        // Registered without a lifecycle (the call may come after onStart), so it is unregistered
        // by hand once the answer is in.
        @SuppressWarnings("unchecked")
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    if (allGranted(activity, permissions)) {
                        onGranted.invoke();
                    } else {
                        onDenied.invoke();
                    }
                });
        launcher[0].launch(permissions);
    }

    private static boolean allGranted(ComponentActivity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
