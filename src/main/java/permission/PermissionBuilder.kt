package permission

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.util2.AppUtils
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks for permissions step by step, with callbacks set on the builder:
 * `PermissionBuilder(activity).permissions(names)`, then [onGranted], [onDenied], [onRationale]
 * and finally [request]. REQUEST_INSTALL_PACKAGES is not a runtime permission: it is this app's
 * "install unknown apps" setting, so asking for it opens that settings page and the answer is
 * read when the user comes back.
 */
class PermissionBuilder(private val activity: ComponentActivity) {

    private var names: List<String> = emptyList()

    /** Runs after the request action once everything is granted. */
    var onGranted: (() -> Unit)? = null

    /** Runs when the user declines, or cancels the rationale. */
    var onDenied: (() -> Unit)? = null

    /**
     * Shown before asking while something is missing; it must end with [Rationale.retry] (ask
     * now) or [Rationale.cancel] (give up). Without it the system is asked at once.
     */
    var onRationale: ((Rationale) -> Unit)? = null

    fun permissions(names: List<String>): PermissionBuilder {
        this.names = names
        return this
    }

    /**
     * Runs [action] and then [onGranted] once every permission is granted. Asked from another
     * thread (the upgrade's download worker), it asks on the main thread.
     */
    fun request(action: () -> Unit) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { request(action) }
            return
        }
        if (allGranted()) {
            action()
            onGranted?.invoke()
            return
        }
        val rationale = onRationale
        if (rationale != null) {
            rationale(Rationale(this, action))
        } else {
            ask(action)
        }
    }

    /** The user's answer to [onRationale]. */
    class Rationale internal constructor(
        private val builder: PermissionBuilder,
        private val action: () -> Unit,
    ) {
        /** Asks the system (or opens the install setting) now. */
        fun retry() = builder.ask(action)

        /** Gives up; [onDenied] runs. */
        fun cancel() {
            builder.onDenied?.invoke()
        }
    }

    private fun allGranted(): Boolean = names.all { isGranted(it) }

    private fun isGranted(name: String): Boolean =
        if (name == Manifest.permission.REQUEST_INSTALL_PACKAGES) {
            Build.VERSION.SDK_INT < 26 || activity.packageManager.canRequestPackageInstalls()
        } else {
            PermissionUtil.hasPermissions(activity, arrayOf(name))
        }

    /**
     * Registers a one-off result launcher (no lifecycle, so it is unregistered by hand once the
     * answer is in), then checks the permissions again.
     */
    private fun ask(action: () -> Unit) {
        val key = "PermissionBuilder#" + NEXT_REQUEST.getAndIncrement()
        val onResult = {
            val granted = allGranted()
            AppUtils.logInfo("PermissionBuilder", "request result granted:$granted")
            if (granted) {
                action()
                onGranted?.invoke()
            } else {
                onDenied?.invoke()
            }
        }
        val registry = activity.activityResultRegistry
        if (names.contains(Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
            lateinit var launcher: ActivityResultLauncher<Intent>
            launcher = registry.register(key, ActivityResultContracts.StartActivityForResult()) {
                launcher.unregister()
                onResult()
            }
            launcher.launch(
                Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.packageName))
            )
        } else {
            lateinit var launcher: ActivityResultLauncher<Array<String>>
            launcher = registry.register(key, ActivityResultContracts.RequestMultiplePermissions()) {
                launcher.unregister()
                onResult()
            }
            launcher.launch(names.toTypedArray())
        }
    }

    private companion object {
        val NEXT_REQUEST = AtomicInteger()
    }
}
