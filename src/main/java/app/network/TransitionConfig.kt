/*
 * Allows deflate and gzip responses, with deflate ranked higher by quality value.
 */
package app.network

import io.ktor.client.plugins.compression.ContentEncoding

internal object TransitionConfig : (ContentEncoding.Config) -> Unit {
  override fun invoke(p1: ContentEncoding.Config) {
    with(p1) {
      deflate(1.0f)
      gzip(0.9f)
    }
  }
}
