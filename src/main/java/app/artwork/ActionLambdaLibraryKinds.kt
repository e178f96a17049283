@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

// Kinds 22, 23 and 24 (the last branch of invoke(cause)) of ActionLambda, merged in by the shrinker
// from kotlinx-coroutines' own code (23, 24: a channel's onUndeliveredElement call, reported through
// handleCoroutineException) and ktor's (22: a socket read whose SocketTimeoutException is wrapped
// with the request); the program uses the real kotlinx-coroutines and ktor packages, so these stay
// out of the build (build/not-yet-built.txt, README). No constructor call of the app selects them
// (kind 24 is built only in app/util2/AppUtilKtLibraryKinds.java).

package app.artwork

import kotlinx.coroutines.channels.BufferedChannel
import app.channel.ChannelMarkers
import app.common.UndeliveredElements
import app.http.RequestInfo
import app.io.ByteReader
import app.net.TimeoutErrors
import app.select.SelectContext
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.handleCoroutineException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
private fun ActionLambda.libraryKinds(cause: Throwable) {
        when (kind) {
            23 -> {
                // The sentinel owner means there is no element to hand to onUndeliveredElement.
                if (owner !== ChannelMarkers.SENTINEL) {
                    val onUndeliveredElement = (payload as BufferedChannel).onUndeliveredElement
                    val context = (extra as SelectContext).context
                    // A non-null result is reported through handleCoroutineException with the
                    // select context rather than thrown here.
                    val exception = UndeliveredElements.callCatching(onUndeliveredElement, owner, null)
                    if (exception != null) {
                        handleCoroutineException(context, exception)
                    }
                }
            }
            else -> {
                // Layout differs from kind 23: here owner is the handler, payload the element and
                // extra the coroutine context.
                @Suppress("UNCHECKED_CAST")
                val onUndeliveredElement = owner as (Any?) -> Unit
                val context = extra as CoroutineContext
                val exception = UndeliveredElements.callCatching(onUndeliveredElement, payload, null)
                if (exception != null) {
                    handleCoroutineException(context, exception)
                }
            }
        }
}

private fun ActionLambda.libraryKinds(p1: Any?, unused: Unit) {
        when (kind) {
            22 -> {
                // readCount is written only after a successful read; on failure it keeps its
                // previous value.
                val buffer = p1 as ByteBuffer
                val readCount = owner as Ref.IntRef
                val read = try {
                    (payload as ByteReader).read(buffer)
                } catch (e: Throwable) {
                    val request = extra as RequestInfo
                    // Only socket timeouts are wrapped with the request info; any other throwable
                    // is rethrown unchanged.
                    throw if (e is SocketTimeoutException) TimeoutErrors.socketTimeout(request, e) else e
                }
                readCount.element = read
            }
        }
}
