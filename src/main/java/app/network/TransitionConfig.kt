package app.network

import encoding.EncodingConfig
import encoding.FallbackEncoder
import encoding.PreferredEncoder

internal object TransitionConfig : (EncodingConfig) -> Unit {
  override fun invoke(p1: EncodingConfig) {
    with(p1) {
      // The weights rank the preferred encoder ahead of the fallback.
      addEncoder(PreferredEncoder, 1.0f)
      addEncoder(FallbackEncoder, 0.9f)
    }
  }
}
