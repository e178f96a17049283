package app.network

import android.os.Build
import app.util2.AppUtils
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.defaultRequest
import com.synonex.videoinspector.networking.ApiClient
import io.ktor.client.plugins.compression.ContentEncoding
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation

internal object NetworkInit : (HttpClientConfig<OkHttpConfig>) -> Unit {
  override fun invoke(p1: HttpClientConfig<OkHttpConfig>) {
    with(p1) {
      AppUtils.log("NetworkLayer", "init client")

      install(ContentNegotiation, JsonSettingsInit)
      install(ContentEncoding, TransitionConfig)
      // The existing engine configuration is wrapped rather than replaced, so earlier settings are
      // kept (engine() composes the previous block with this one).
      engine(InterceptorInstaller)
      // The user agent is built once at init from the OS release and device brand, then logged.
      // Kind 0 stores it as the agent.
      val setAgent = SetParamsAction("Platform/Android${Build.VERSION.RELEASE} APP/gifmaster1.3.3_100303 Model/${Build.BRAND}".also { AppUtils.log("NetworkLayer", "settled ua:$it") }, 0)
      install(UserAgent) { setAgent(this) }
      // Relative paths ("user_active", "/crash_report") go to the app API's base URL, which the
      // videoinspector.api.url setting can point at another server (ApiClient).
      defaultRequest { url(ApiClient.apiBaseUrl) }

      AppUtils.log("NetworkLayer", "init client done")
    }
  }
}
