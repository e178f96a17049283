/*
 * Holds one process-wide Ktor HttpClient on the OkHttp engine, passing its config block to
 * NetworkInit.
 */
package app.network

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp

internal object AppConfig  {

    /**
     * Shared HTTP client
     */
    val CoroutineApi: HttpClient = HttpClient(OkHttp) { NetworkInit(this) }
}
