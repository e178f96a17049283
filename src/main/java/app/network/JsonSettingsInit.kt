package app.network

import com.google.gson.GsonBuilder
import io.ktor.http.ContentType
import io.ktor.serialization.Configuration
import io.ktor.serialization.gson.GsonConverter

// Registers a JSON converter backed by a Gson instance with default settings (ktor's gson() with
// an empty builder block).
internal object JsonSettingsInit : (Configuration) -> Unit {
  override fun invoke(p1: Configuration) {
    val contentType = ContentType.Application.Json
    // GsonBuilder defaults: identity field naming, no custom adapters; untyped JSON numbers become
    // Double, and values declared as Number stay lazily parsed. Gson gets its own copies of the
    // builder's collections, so later builder changes do not reach it.
    val gson = GsonBuilder().create()

    val converter = GsonConverter(gson)
    // register() gives the JSON type its dedicated matcher, and any other type matches exactly.
    p1.register(contentType, converter)
  }
}
