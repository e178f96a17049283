package app.unveil

import app.artwork.ArtworkState
import app.media.MediaKind
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity
import com.synonex.videoinspector.artwork.ellavan.product.QQSharePopupDialog
import com.synonex.videoinspector.artwork.ellavan.product.WechatSharePopupDialog
import com.synonex.videoinspector.gif.MakeFile

/*
 * Steps of the artwork result page's share rows (ShareClickListener): the one-time reminders
 * shown before a WeChat or QQ share, and saving the product to the album.
 */

/**
 * Shows the WeChat reminder ("copied, opening WeChat, pick a contact there") the first time a
 * product is shared to WeChat in this process; sharePromptCount keeps the count. Returns true
 * when it was shown, so the caller starts the share after a short delay instead of at once.
 */
fun WechatSharePopupDialog.Companion.showIfNeeded(activity: ProductUnveilActivity): Boolean {
    if (sharePromptCount > 0) return false
    sharePromptCount++
    WechatSharePopupDialog(activity).show(activity.supportFragmentManager, "WechatShareRemind")
    return true
}

/** The QQ counterpart of the WeChat reminder, with its own count. */
fun QQSharePopupDialog.Companion.showIfNeeded(activity: ProductUnveilActivity): Boolean {
    if (sharePromptCount > 0) return false
    sharePromptCount++
    QQSharePopupDialog(activity).show(activity.supportFragmentManager, "QQShareRemind")
    return true
}

/**
 * Saves the product to the album from the page's save row. A product already in the album
 * (a MediaStore content uri) only gets the success toast; otherwise the save runs as the page's
 * save button runs it (UnveilSaveLauncher: at once, or after the storage permission), and
 * LaunchInRuntimeJob shows the outcome on the page. The page makes GIFs only, so kind is the
 * kind the caller names (MediaKind.GIF) and is not checked further.
 */
fun MakeFile.saveToAlbum(activity: ProductUnveilActivity, successRes: Int, kind: MediaKind) {
    if (this.isContentUri() && this === ArtworkState.makeFile) {
        activity.showToast(successRes)
        return
    }
    val launcher = UnveilSaveLauncher(activity)
    if (!launcher.saveAuto()) launcher.toLocalStorageStep2()
}
