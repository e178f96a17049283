package app.home

import app.location.LocationInfo
import app.util2.AppUtils

/**
 * Runs once the address is resolved: it stores the province and city in
 * `ActiveReporter.reportData` and then sends the active report.
 */
internal class LocationInfoSaver : suspend (LocationInfo) -> Unit {
  override suspend fun invoke(info: LocationInfo) {
    val data = ActiveReporter.reportData
    // A null province or city is stored as an empty string, so these report fields are never null.
    data.province = info.province ?: ""
    data.city = info.city ?: ""
    AppUtils.logInfo("ReptAtv", "pro:${data.province} city:${data.city}")
    ActiveReporter.reportActive()
  }
}
