/*
 * Handles batched location updates. It stops further updates, cancels a pending Job found in the
 * shared holder, and hands the batch to a LocationFetchTask on the IO dispatcher.
 */
package app.location

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class LocationUpdateListener(private val callbackHolder: Ref.ObjectRef<*>, private val locationManager: LocationManager, private val callback: LocationResolver) : LocationListener {
    /**
     * Single-location updates are ignored; only the list overload acts.
     */
    override fun onLocationChanged(location: Location) {}
    override fun onProviderDisabled(provider: String) {}
    override fun onLocationChanged(list: List<Location>) {
        val job = callbackHolder.element as Job?
        if (job != null) {
            // A completed Job returns early, so updates are not removed and no fetch starts for
            // this batch.
            if (job.isCompleted) {
                return
            }
            job.cancel()
        }
        locationManager.removeUpdates(this)
        // The fetch runs in GlobalScope, so it is not tied to any caller's lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            LocationFetchTask(
                list,
                callback
            ).run()
        }
    }
}
