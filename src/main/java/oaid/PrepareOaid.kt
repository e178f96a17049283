/*
 * Calls d_2.t(80), logs, then reads the OAID and caches it.
 */
package oaid

import app.util2.AppUtils

import com.bumptech.glide.d_2

suspend fun prepareOaid() {
    d_2.t(80)
    AppUtils.i("OaidHelper", "start prepare oaid")
    OaidHelper.getOaid()
    OaidHelper.cacheOaid()
}
