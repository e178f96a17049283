package com.synonex.videoinspector.aboutus

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import app.media.Logger
import java.io.File

/**
 * Installing a downloaded upgrade package.
 */
object Upgrades {

    /**
     * Opens the system installer for the APK at [path], shared through the FileProvider of
     * [packageName] ("<packageName>.fileprovider"). False when no installer can be opened.
     */
    @JvmStatic
    fun tryInstallPackage(context: Context, packageName: String, path: String): Boolean {
        val uri = FileProvider.getUriForFile(context, "$packageName.fileprovider", File(path))
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            Logger.error("UpgradeDialog", "no installer for $path", e)
            false
        }
    }
}
