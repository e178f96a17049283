/*
 * Callbacks for the install-packages permission step of the InvisibleFragment flow, chosen by
 * kind. Kind 1 checks invisibleFragment.d(); if it is true, it posts a CallbackRunnable that wraps
 * a kind-0 task to invisibleFragment.a, and otherwise it only logs. Kind 0 calls finish on c when
 * installs may be requested, and otherwise hands REQUEST_INSTALL_PACKAGES to explainCallback.
 * Every other kind clears currentDialog on a ColorChooserDialog.
 */
package app.permission

import android.os.Build
import app.membership.CallbackRunnable
import app.util2.AppUtils
import com.synonex.videoinspector.permissionx.request.InvisibleFragment

class InstallPermissionTask(
    private val kind: Int,
    private val target: Any
) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            0 -> {
                // canRequestPackageInstalls exists from API 26. Below that, the code takes the
                // same finish path as when permission is granted.
                if (Build.VERSION.SDK_INT >= 26) {
                    val invisibleFragment = target as InvisibleFragment
                    val packageManager = invisibleFragment.requireActivity().packageManager
                    if (packageManager.canRequestPackageInstalls()) {
                        // The !! throws NullPointerException if c is not set.
                        invisibleFragment.c!!.finish()
                    } else {
                        val colorChooserDialog = invisibleFragment.b!!
                        val pb = colorChooserDialog.explainCallback
                        // Without an explainCallback, this step neither finishes nor explains, so
                        // nothing further happens here.
                        if (pb != null) {
                            pb.onExplain(
                                invisibleFragment.c!!.explainScope,
                                listOf("android.permission.REQUEST_INSTALL_PACKAGES")
                            )
                        }
                    }
                } else {
                    (target as InvisibleFragment).c!!.finish()
                }
                return
            }
            1 -> {
                val invisibleFragment = target as InvisibleFragment
                if (invisibleFragment.d()) {
                    invisibleFragment.a.post(CallbackRunnable(InstallPermissionTask(0, invisibleFragment), 1))
                } else {
                    AppUtils.logInfo("PermissionX", "install pkg perms already gc")
                }
                return
            }
            else -> {
                (target as ColorChooserDialog).currentDialog = null
                return
            }
        }
    }
}
