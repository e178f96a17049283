/*
 * Gets the upgrade APK for an UpgradeDialog into an "upgrade" folder in the app's external files.
 * It reuses an earlier download of the same verCode when that file still verifies, and installs
 * the result. A fresh download that fails verification is reported to the dialog and deleted, so
 * the next attempt starts over.
 */
package app.upgrade

import androidx.lifecycle.lifecycleScope
import com.synonex.videoinspector.aboutus.UpgradeDialog
import app.network.AppConfig
import activityresult.AppContext
import app.media.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException

suspend fun downloadUpgrade(dialog:UpgradeDialog,){
    val savePath=AppContext.instance.context
    val saveDir=File(savePath.getExternalFilesDir(null),"upgrade")
    saveDir.mkdir()
    val fileName="upgrade_${dialog.upgradeInfo.verCode}.apk"
    val saveFile=File(saveDir,fileName)
    Logger.logInfo("UpgradeDialog","save file:$saveFile exists:${saveFile.exists()} length:${saveFile.length()}")
    if(saveFile.exists()){
        if(dialog.verifyApk(saveFile)){
            Logger.logInfo("UpgradeDialog","already download")
            dialog.installApk(saveFile)
            return
        }
    }
    dialog.progressText=""
    // UpgradeDialogClickHandler runs this on Dispatchers.IO, so the dialog's UI update is posted
    // to the main thread instead.
    dialog.activity.lifecycleScope.launch(Dispatchers.Main) {
        dialog.onDownloadStarted()
    }
    // Chunk size is half the free heap, capped at 1 MiB: 10 MB free gives 1,048,576 bytes, while
    // 1,048,576 bytes free gives 524,288.
    val globalChunkSize=Math.min(Runtime.getRuntime().freeMemory()/2,1024*1024L)
    Logger.logInfo("UpgradeDialog","start download chunkSize:${globalChunkSize}")
    app.network.FileDownloadCoroutine(dialog.upgradeInfo.url,saveFile,dialog,globalChunkSize).download()
    if(dialog.verifyApk(saveFile)){
        dialog.installApk(saveFile)
    }else{
        dialog.onDownloadFailed(IOException("verify failed"))
        saveFile.delete()
    }
}
