package app.home

import app.util2.AppUtils

/** Logs that no location was obtained and sends the active report anyway. */
internal class LocationFailedCoroutine : suspend () -> Unit {
  override suspend fun invoke() {
    AppUtils.logInfo("ReptAtv", "get location failed")
    // The report is still sent, carrying whatever location fields it already holds.
    ActiveReporter.reportActive()
  }
}
