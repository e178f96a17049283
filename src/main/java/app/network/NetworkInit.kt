package app.network

import android.os.Build
import app.util2.AppUtils
import client.ClientConfig
import client.ComposedConfig
import encoding.EncodingPlugin
import negotiation.NegotiationPlugin
import useragent.UserAgentPlugin

internal object NetworkInit : (ClientConfig) -> Unit {
  override fun invoke(p1: ClientConfig) {
    with(p1) {
      AppUtils.log("NetworkLayer", "init client")

      install(NegotiationPlugin.key, JsonSettingsInit)
      install(EncodingPlugin.key, TransitionConfig)
      val previousEngineConfig = engineConfig
      // The existing engine configuration is wrapped rather than replaced, so earlier settings are
      // kept.
      engineConfig = ComposedConfig(previousEngineConfig, InterceptorInstaller, 0)
      // The user agent is built once at init from the OS release and device brand, then logged.
      // Kind 0 stores it as the agent.
      install(UserAgentPlugin.key, SetParamsAction("Platform/Android${Build.VERSION.RELEASE} APP/gifmaster1.3.3_100303 Model/${Build.BRAND}".also { AppUtils.log("NetworkLayer", "settled ua:$it") }, 0))

      AppUtils.log("NetworkLayer", "init client done")
    }
  }
}
