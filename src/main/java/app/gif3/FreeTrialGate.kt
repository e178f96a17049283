/*
 * Gates a GIF producing function on a free usage quota kept per primaryKey. isProductPurchased
 * reads the remaining count. When none is left it shows the ad unlock dialog, whose gain callback
 * starts the membership purchase and whose dismissal goes on with onPurchaseDone. After a result
 * is opened, markUsed records the use under a key built from getKeyPrefix and the purchase package
 * type, unless that key is already stored.
 */
package app.gif3

import app.media.logInfo
import app.membership2.FuncUsageRepo
import app.prefs.AppSettings
import app.prefs.AppSettings.Companion.store as purchasePrefs
import app.util2.getPurchasePackageType
import com.bumptech.glide.d_2
import com.synonex.videoinspector.gif.AdUnlockPopupDialog
import com.synonex.videoinspector.gif.MakeFile
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.reart.BaseProducingActivity

abstract class FreeTrialGate(
    materials: BaseProducingActivity,
    structure: PickFile,
    val primaryKey: String,
) : GifProducerBase(materials, structure, primaryKey) {
    init {
        // An empty primaryKey fails construction with IllegalArgumentException.
        require(primaryKey.isNotEmpty()) { "no primary key" }
    }

    fun expiredMessage(): String {
        return "当前功能的免费体验特权已用完，后续需要购买才能使用哦～"
    }

    /**
     * Returns true only when no free uses remain. It then shows the ad unlock dialog; once its
     * reward video unlocks the function, the dialog's callback goes on with production.
     */
    final override suspend fun isProductPurchased(productId: String): Boolean {
        if (isOverLimit()) {
            AdUnlockPopupDialog(
                activity,
                gain = { purchaseAdUnlock(productId) },
                onDismiss = { onPurchaseDone() },
            ).also {
                it.show(it.host.supportFragmentManager, "AdUnlockDialog")
            }
            return true
        }
        return false
    }

    override fun openResult(toAction: MakeFile) {
        super.openResult(toAction)
        // The use is recorded only after the superclass has opened the result.
        markUsed()
    }

    abstract override fun getKeyPrefix(): String

    suspend fun isOverLimit(): Boolean {
        // A remaining count of zero or below counts as over the limit.
        return FuncUsageRepo.DEFAULT.getRemainingCount(
            primaryKey,
        ) < 1
    }

    /**
     * 标记功能已经使用
     */
    fun markUsed() {
        val p = AppSettings.lazyPrefs
        val e = purchasePrefs()

        val key = getKeyPrefix() + getPurchaseInfo(activity).getPurchasePackageType()
        // A stored key means a single purchase exists, so nothing is written.
        if (e.contains(key)) {
            logInfo(primaryKey, msg = "no need mark used due to single purchased")
            return
        }

        d_2.x { e.put(key, 0) }
    }
}
