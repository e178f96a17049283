/*
 * Picks the newest usable fix from a batch of locations. It either starts a lookup from its
 * coordinates or falls back to resolving without them.
 */
package app.location

import android.location.Location
import app.media.Logger

class LocationFetchTask(private val locations: List<Location>, private val callback: LocationResolver) {

    suspend fun run() {
        try {
            // 从最后一个位置开始，取第一个经纬度都不为 0 的位置
            for (i in locations.lastIndex downTo 0) {
                val location = locations[i]
                val lat = location.latitude
                val lng = location.longitude
                Logger.logInfo("LocationHelper", "onLocationChanged lat:$lat lng:$lng")
                if (lat != 0.0 && lng != 0.0) {
                    callback.requestBaiduAddress(lat, lng)
                    // The return skips the fallback at the end, so the resolver is called only
                    // once.
                    return
                }
            }
        } catch (e: Throwable) {
            Logger.logErrorArgs("LocationHelper", "get location error", e)
        }
        // Reached when no fix qualifies or the scan threw.
        callback.resolveAddress()
    }
}
