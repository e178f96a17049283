package app.network

import client.ComposedConfig
import engine.EngineSettings

/**
 * Adds the timeout setup to the engine settings while keeping the existing configuration.
 */
internal object InterceptorInstaller : (EngineSettings) -> Unit {
  override fun invoke(p1: EngineSettings) {
    with(p1) {
      // Run the existing configuration first, then the timeout setup
      val previous = config
      config = ComposedConfig(previous, TimeoutConfig, 2)
    }
  }
}
