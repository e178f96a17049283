/*
 * Sets the OkHttp builder's connect, read and write timeouts to 30 seconds each, turns on retry
 * after connection failure, then logs.
 */
package app.network

import app.util2.AppUtils
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

internal object TimeoutConfig : (OkHttpClient.Builder) -> Unit {
  override fun invoke(p1: OkHttpClient.Builder) {
    with(p1) {
      connectTimeout(30, TimeUnit.SECONDS)
      readTimeout(30, TimeUnit.SECONDS)
      writeTimeout(30, TimeUnit.SECONDS)
      retryOnConnectionFailure(true)
    }
    AppUtils.log("NetworkLayer", "engine configed")
  }
}
