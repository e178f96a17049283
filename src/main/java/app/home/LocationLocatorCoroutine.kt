/*
 * Tries to get a device location for the active report and falls back to resolving without one. A
 * LocationResolver is built with a LocationInfoSaver and a LocationFailedCoroutine. When the
 * network or GPS provider is enabled and coarse location is granted, it launches a timeout job on
 * the IO dispatcher, registers for network updates and returns. Every other path, including any
 * thrown error, ends in resolver.resolveAddress.
 */
package app.home

import activityresult.AppContext
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import app.location.LocationResolver
import app.location.LocationTimeoutTask
import app.location.LocationUpdateListener
import app.util2.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Starts network location updates when a provider is enabled and coarse location is granted;
 * otherwise, or on error, the resolver is run directly.
 */
internal class LocationLocatorCoroutine : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val appCtx = AppContext.appContext
    val resolver = LocationResolver(appCtx, LocationInfoSaver(), LocationFailedCoroutine())
    AppUtils.logInfo("LocationHelper", "startLocation")
    try {
      val lm = appCtx.getSystemService(Context.LOCATION_SERVICE) as LocationManager
      // Either provider being enabled passes this check, but updates are requested from the
      // network provider only.
      val providerEnabled =
          lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
              lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
      if (providerEnabled) {
        val coarseGranted =
            ContextCompat.checkSelfPermission(appCtx, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        AppUtils.logInfo("LocationHelper", "locating coarse:$coarseGranted")
        if (coarseGranted) {
          // The Ref lets the listener, created before the job exists, reach the job once it is
          // assigned right after launch.
          val timeoutJob = Ref.ObjectRef<Job?>()
          val timeoutCallback = LocationUpdateListener(timeoutJob, lm, resolver)
          timeoutJob.element =
              GlobalScope.launch(Dispatchers.IO, block = (LocationTimeoutTask(lm, timeoutCallback, resolver) as suspend CoroutineScope.() -> Unit))
          // An interval of 0 ms and a distance of 0 m ask for updates as often as the provider
          // delivers them.
          lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0f, timeoutCallback)
          return
        }
      }
    } catch (t: Throwable) {
      // Any Throwable is logged, and control falls through to the direct resolve below.
      AppUtils.logErrorArgs("LocationHelper", "locate error", t)
    }
    resolver.resolveAddress()
  }
}
