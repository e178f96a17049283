/*
 * Drives the upgrade prompt for an UpgradeResponse by showing its notes and package size,
 * switching the button to a busy state when a download starts, and showing percentage progress.
 * Once a file reaches installApk, its MD5 is checked against the expected checksum before the
 * install permission is requested. Callbacks post view changes to activity.lifecycleScope on
 * Dispatchers.Main, and binding exists only after onViewCreated. Failures dismiss the dialog.
 */
package com.synonex.videoinspector.aboutus

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.databinding.LayoutUpgradeDialogBinding
import com.synonex.videoinspector.dialog.popup.BasePopupComponent
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging.LogWriter
import permission.PermissionBuilder
import app.upgrade.UpgradeResponse
import app.media.Closeables
import app.media.Logger
import app.media.DownloadListener
import app.upgrade.UpgradeDialogClickHandler
import viewbinding.viewBinding

/** [activity] is the one given at construction, usable before the dialog is attached. */
class UpgradeDialog(@JvmField val activity: BaseActivityKt, private val updateInfo: UpgradeResponse) : BasePopupComponent(R.layout.layout_upgrade_dialog), DownloadListener {

    val binding by viewBinding(LayoutUpgradeDialogBinding::bind)
    @JvmField
    var progressText = ""

    val upgradeInfo: UpgradeResponse get() = updateInfo

    /**
     * Drops the title bar and gives the window a transparent background and the
     * BaseDialogAnimation style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.apply {
            setWindowAnimations(R.style.BaseDialogAnimation)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Width is 86% of the screen width, truncated by toInt: a 1080 px display gives 928.8,
            // so 928 px.
            it.window?.setLayout((Resources.getSystem().displayMetrics.widthPixels * 0.86).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            // A tap outside does not close the dialog, but the back key still can.
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            updateInfoTx.text = updateInfo.info
            updateInfoTx.movementMethod = ScrollingMovementMethod()
            pkgSizeTx.text = "安装包大小：${updateInfo.pkgSize}"
            d_2.o(upgradeCancelImg) { dismissAllowingStateLoss() }
            // The click starts the download (UpgradeDialogClickHandler 0), which then calls
            // onDownloadStarted on the main thread.
            d_2.o(upgradeTx, UpgradeDialogClickHandler(this@UpgradeDialog, 0))
        }
        LogWriter.info("UpgradeDialog", "created")
    }

    /** Freezes the button at its size and shows it busy while the package downloads. */
    fun onDownloadStarted() {
        with(binding) {
            upgradeTx.apply {
                // Pins the button's layout params to its current pixel size so the busy text and
                // the later percentages don't resize it.
                val params = upgradeTx.layoutParams
                params.width = this.width
                params.height = this.height
                upgradeTx.layoutParams = params
            }
            upgradeTx.setText("正在下载...")
            upgradeTx.setAlpha(0.6f)
            upgradeTx.isClickable = false
            upgradeCancelImg.isVisible = false
        }
    }

    override fun onProgress(progress: Long, totalSize: Long) {
        // Once the fragment is no longer visible, progress updates are dropped.
        if (!isVisible) return
        // For example, 512 of 2048 bytes gives 25.0, formatted as "25.0%" with the default
        // locale's decimal separator. A zero totalSize gives Infinity or NaN.
        val v = progress.toFloat() / totalSize * 100
        val confirmText = String.format(Locale.getDefault(), "%.1f%%", v)
        progressText = confirmText
        // The coroutine reads progressText when it runs, so a queued update shows the latest
        // value.
        activity.lifecycleScope.launch(Dispatchers.Main) { binding.upgradeTx.text = progressText }
    }

    override fun onDownloadFailed(throwable: Throwable) {
        Logger.error("UpgradeDialog", "download failed", throwable)
        activity.lifecycleScope.launch(Dispatchers.Main) { dismissAllowingStateLoss() }
    }

    /**
     * Checks the checksum, then opens a private file, then requests permission, stopping at the
     * first failure. Any exception while hashing counts as a mismatch.
     */
    fun installApk(file: File) {
        val verified = try {
            verifyMd5(file)
        } catch (e: Exception) {
            Logger.error("UpgradeDialog", "Md5 verification error", e)
            false
        }
        if (!verified) {
            LogWriter.info("UpgradeDialog", "InstallApk, md5 mismatch, file = $file")
            activity.lifecycleScope.launch(Dispatchers.Main) { dismissAllowingStateLoss() }
            file.delete()
            return
        }
        // Puts the button back into its clickable, full-opacity install state.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            binding.upgradeTx.alpha = 1f
            binding.upgradeTx.isClickable = true
            binding.upgradeTx.text = "立即安装"
            binding.upgradeCancelImg.isVisible = true
        }
        try {
            // Opening in append mode and closing at once creates an empty file of that name in the
            // app's private files directory without truncating an existing one. A failure deletes
            // the download.
            activity.openFileOutput(file.name, Context.MODE_APPEND).close()
        } catch (e: Exception) {
            Logger.error("UpgradeDialog", "OpenFileOutput error", e)
            activity.lifecycleScope.launch(Dispatchers.Main) { dismissAllowingStateLoss() }
            file.delete()
            return
        }
        val length = file.length()
        LogWriter.info("UpgradeDialog", "InstallApk, file = $file, length = $length")
        try {
            // Granting or denying both dismiss the dialog. The rationale prompt retries or cancels
            // through its callback argument.
            val builder = PermissionBuilder(activity)
                .permissions(listOf(Manifest.permission.REQUEST_INSTALL_PACKAGES))
            builder.onGranted = { dismissAllowingStateLoss() }
            builder.onDenied = { dismissAllowingStateLoss() }
            builder.onRationale = {
                AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle("权限提醒")
                    .setMessage("安装应用需要允许安装应用权限")
                    .setPositiveButton("确定") {
                            _, _ -> it.retry()
                    }
                    .setNegativeButton("取消") {
                            _, _ -> it.cancel()
                    }
                    .show()
            }
            builder.request {
                Upgrades.tryInstallPackage(activity, activity.packageName, file.absolutePath)
            }
        }
        catch (e: Exception) {
            Logger.error("UpgradeDialog", "Install intent error", e)
            activity.lifecycleScope.launch(Dispatchers.Main) { dismissAllowingStateLoss() }
        }
    }

    // Compares the file's MD5 digest (hex) with the expected checksum
    fun verifyApk(file: File): Boolean = verifyMd5(file)

    fun verifyMd5(file: File): Boolean {
        val buffer = ByteArray(4096)
        var stream: FileInputStream? = null
        // Reads 4096-byte chunks, so memory use doesn't grow with file size. The finally block
        // closes the stream even when reading throws, and the exception reaches the caller.
        val md5 = try {
            stream = FileInputStream(file)
            val digest = MessageDigest.getInstance("MD5")
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                digest.update(buffer, 0, read)
            }
            val bytes = digest.digest()
            // MD5 always yields 16 bytes, so the string has 32 hex characters, even for an empty
            // file.
            val builder = StringBuilder(bytes.size * 2)
            for (b in bytes) {
                val hexDigits = Closeables.HEX_DIGITS
                // Masking before shifting avoids sign extension: byte 0xA7 is -89, and its Int
                // form ANDed with 0xf0 and shifted gives index 10, while the low nibble gives
                // index 7.
                builder.append(hexDigits[(b.toInt() and 0xf0) ushr 4])
                builder.append(hexDigits[b.toInt() and 0xf])
            }
            builder.toString()
        } finally {
            Closeables.closeQuietly(stream)
        }
        LogWriter.info("UpgradeDialog", "file md5:$md5")
        // The comparison ignores case, so the expected checksum may be given in either case.
        return md5.equals(updateInfo.md5sum, ignoreCase = true)
    }

    companion object {}
}
