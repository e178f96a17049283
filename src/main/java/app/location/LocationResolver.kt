package app.location

import android.content.Context
import android.location.Geocoder
import app.media.Logger
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Turns a position into a province and city and hands them to onResolved; without a usable
 * position, or when the lookup fails, onFailed runs instead. Only the first outcome is delivered,
 * since the location listener and its timeout may both finish.
 */
class LocationResolver(
    private val context: Context,
    private val onResolved: suspend (LocationInfo) -> Unit,
    private val onFailed: suspend () -> Unit
) {
    private val done = AtomicBoolean(false)

    /** Reverse-geocodes the coordinates into an address. */
    @Suppress("DEPRECATION")
    suspend fun requestBaiduAddress(lat: Double, lng: Double) {
        val info = try {
            if (!Geocoder.isPresent()) {
                null
            } else {
                val address = Geocoder(context, Locale.CHINA).getFromLocation(lat, lng, 1)?.firstOrNull()
                address?.let { LocationInfo(it.adminArea, it.locality ?: it.subAdminArea) }
            }
        } catch (e: Throwable) {
            Logger.logErrorArgs("LocationHelper", "request address error", e)
            null
        }
        if (info == null) {
            resolveAddress()
            return
        }
        if (done.compareAndSet(false, true)) {
            onResolved(info)
        }
    }

    /** Used when no position is available (or lookup failed): reports that no address was found. */
    suspend fun resolveAddress() {
        if (done.compareAndSet(false, true)) {
            onFailed()
        }
    }
}
