package app.location

import android.location.LocationManager
import kotlinx.coroutines.delay
import app.media.Logger

/**
 * Ends location waiting after a fixed delay by stopping updates and resolving the address without
 * a fix.
 */
class LocationTimeoutTask(private val locationManager: LocationManager, private val listener: LocationUpdateListener, private val onTimeout: LocationResolver) {

    suspend fun run() {
        // 6 秒
        delay(6000)
        Logger.logInfo("LocationHelper", "location time out")
        locationManager.removeUpdates(listener)
        onTimeout.resolveAddress()
    }
}
