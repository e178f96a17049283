/*
 * Asks the MDID SDK for OAID permission, passing an OaidPermissionListener for the given activity.
 */
package oaid

import androidx.appcompat.app.AppCompatActivity

import com.bun.miitmdid.core.MdidSdkHelper

import activityresult.AppContext

import app.util2.AppUtils

suspend fun requestOaidPermission(activity: AppCompatActivity) {
    // A non-blank OAID means there is nothing to request.
    OaidHelper.initSdkDelayed()?.let { if (!it.isBlank()) return }
    // Continues only when certFailed, sdkFailed and initPending are all true.
    if (!OaidHelper.certFailed || !OaidHelper.sdkFailed || !OaidHelper.initPending) return
    AppUtils.i("OaidHelper", "requestOAIDPermission")
    MdidSdkHelper.requestOAIDPermission(AppContext.instance.context, OaidPermissionListener(activity))
}
