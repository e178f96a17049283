package com.synonex.videoinspector.networking

import android.os.Build
import app.media.Logger
import com.google.gson.Gson
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.charset
import io.ktor.http.contentType
import io.ktor.util.toByteArray
import io.ktor.utils.io.ByteReadChannel
import java.util.concurrent.TimeUnit
import app.network.Response

/**
 * The program's HTTP clients for its own server. [httpClient] talks to the app API (sign-in,
 * membership), [client] to the payment API (order placing, closing). Both send the app's user agent,
 * take relative paths against their base URL and decode JSON replies with Gson into the type the
 * caller asks for (`body<Response<X>>()`).
 *
 * The base URLs are settings: the system properties `videoinspector.api.url` and
 * `videoinspector.payment.url` point the program at another server (e.g. the local replacement
 * server); without them the program's own hosts are used.
 */
object ApiClient {

    private const val TAG = "NetworkLayer"

    @JvmStatic
    val apiBaseUrl: String
        get() = baseUrl("videoinspector.api.url", "https://app.example/")

    @JvmStatic
    val paymentBaseUrl: String
        get() = baseUrl("videoinspector.payment.url", "https://payment-api.example/")

    /** User agent of every request, the same text the WeChat order query sends. */
    @JvmStatic
    val userAgent: String
        get() = "Platform/Android${Build.VERSION.RELEASE} APP/gifmaster1.3.3_100303 Model/${Build.BRAND}"

    /** Client of the app API. */
    @JvmStatic
    val httpClient: HttpClient by lazy { create { apiBaseUrl } }

    /** Client of the payment API. */
    @JvmStatic
    val client: HttpClient by lazy { create { paymentBaseUrl } }

    private val gson = Gson()

    /** Decodes a JSON reply into any requested type other than the raw ones ktor reads itself. */
    private val GsonBody = createClientPlugin("GsonBody") {
        transformResponseBody { response, content, requestedType ->
            val type = requestedType.type
            if (type == String::class || type == ByteArray::class || type == ByteReadChannel::class ||
                type == HttpResponse::class || type == Unit::class
            ) {
                return@transformResponseBody null
            }
            val charset = response.contentType()?.charset() ?: Charsets.UTF_8
            val text = String(content.toByteArray(), charset)
            gson.fromJson<Any?>(text, requestedType.reifiedType)
        }
    }

    /** [base] is read on every request, so the setting may change while the program runs. */
    private fun create(base: () -> String): HttpClient {
        Logger.logInfo(TAG, "init client for ${base()}")
        return HttpClient(OkHttp) {
            engine {
                config {
                    connectTimeout(30, TimeUnit.SECONDS)
                    readTimeout(30, TimeUnit.SECONDS)
                    writeTimeout(30, TimeUnit.SECONDS)
                    retryOnConnectionFailure(true)
                }
            }
            defaultRequest {
                url(base())
                headers.append(HttpHeaders.UserAgent, userAgent)
                headers.append(HttpHeaders.Accept, "application/json")
            }
            install(GsonBody)
        }
    }

    private fun baseUrl(property: String, default: String): String {
        val value = System.getProperty(property)
        val url = if (value.isNullOrBlank()) default else value.trim()
        // Relative paths ("signin/third_login") resolve below the base only when it ends with '/'.
        return if (url.endsWith("/")) url else "$url/"
    }
}
