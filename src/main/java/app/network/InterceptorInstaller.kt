package app.network

import io.ktor.client.engine.okhttp.OkHttpConfig

/**
 * Adds the timeout setup to the engine settings while keeping the existing configuration.
 */
internal object InterceptorInstaller : (OkHttpConfig) -> Unit {
  override fun invoke(p1: OkHttpConfig) {
    with(p1) {
      // Run the existing configuration first, then the timeout setup (config composes the two)
      config(TimeoutConfig)
    }
  }
}
