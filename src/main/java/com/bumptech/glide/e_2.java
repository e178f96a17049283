package com.bumptech.glide;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.google.common.base.Strings;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;

import app.context.AppContextHolder;
import permission.PermissionRequest;

/**
 * Static helpers: installed-app checks, runtime permission requests answered through a
 * {@link d_2} callback, the Alipay cancel result, message formatting, set building, cipher IVs
 * and closing a stream after a failure.
 */
public final class e_2 {
    /** Result string of the web payment page; set to the cancel result when the user refuses it. */
    public static String b_3;

    private static final AtomicInteger NEXT_REQUEST = new AtomicInteger();

    private e_2() {
    }

    /** Alipay's result string for a payment the user cancelled (status 6001). */
    public static String a() {
        return "resultStatus={6001};memo={用户取消};result={}";
    }

    /** Fills each %s of template with the next argument; extra arguments are appended. */
    public static String A(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }

    /** The elements as a set in their given order, duplicates dropped. */
    @SafeVarargs
    public static <T> Set<T> C(T... elements) {
        return new LinkedHashSet<>(Arrays.asList(elements));
    }

    /** An IV of the cipher's block size taken from iv's bytes, cut or padded with zeros. */
    public static byte[] e(Cipher cipher, String iv) {
        byte[] ivBytes = new byte[cipher.getBlockSize()];
        byte[] source = iv.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(source, 0, ivBytes, 0, Math.min(source.length, ivBytes.length));
        return ivBytes;
    }

    /**
     * Asks for request's permissions and tells callback the answer through G. When everything is
     * granted already, G(true) runs at once; otherwise callback.H() runs once the prompt is asked
     * for. On API 34 and above, the partial photo and video access counts as granted.
     */
    public static void j(ComponentActivity activity, d_2 callback, PermissionRequest request) {
        String[] permissions = request.getPermissions();
        if (isGranted(activity, permissions)) {
            callback.G(true);
            return;
        }
        String key = "e_2.permission#" + NEXT_REQUEST.getAndIncrement();
        // The launcher is registered without a lifecycle, so it is unregistered by hand once the
        // answer is in.
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    callback.G(isGranted(activity, permissions));
                });
        launcher[0].launch(permissions);
        callback.H();
    }

    /** Closes closeable; with a pending cause, a failure to close is added to it as suppressed. */
    public static void l(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    /** True when the app with packageName is installed (it must be listed in the manifest's queries). */
    public static boolean x(String packageName) {
        Context context = appContext();
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** True when QQ is installed. */
    public static boolean z() {
        return x("com.tencent.mobileqq");
    }

    private static boolean isGranted(Context context, String[] permissions) {
        boolean all = true;
        boolean media = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                all = false;
            }
            if (Manifest.permission.READ_MEDIA_IMAGES.equals(permission)
                    || Manifest.permission.READ_MEDIA_VIDEO.equals(permission)
                    || Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED.equals(permission)) {
                media = true;
            }
        }
        if (all) {
            return true;
        }
        // Android 14 lets the user share only some photos and videos.
        return media && Build.VERSION.SDK_INT >= 34
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                == PackageManager.PERMISSION_GRANTED;
    }

    private static Context appContext() {
        Context context = AppContextHolder.instance.appContext;
        if (context != null) {
            return context;
        }
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
