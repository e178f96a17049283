/*
 * Runs the upgrade check on Dispatchers.IO, then comes back to the caller's context. There it
 * shows a toast when no upgrade comes back, or an UpgradeDialog built from the response, and hides
 * the loading in both cases.
 */
package app.upgrade

import com.synonex.videoinspector.aboutus.AboutusActivity
import com.synonex.videoinspector.aboutus.UpgradeDialog
import app.media.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showUpgradeResult(activity:AboutusActivity){
    val response=withContext(Dispatchers.IO){
        fetchUpgrade()
    }
    Logger.logInfo("AboutusPage","upgrade response:$response")
    if(response==null){
        activity.showToast("已是最新版本")
    }else{
        val dialog=UpgradeDialog(activity,response)
        dialog.show(dialog.activity.supportFragmentManager,"UpgradeDialog")
    }
    activity.hideLoading()
}
