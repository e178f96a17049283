/*
 * Turns a suspend block into a CoroutineScope lambda that only calls it.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope

fun invokeBlockCoroutine(block: suspend () -> Unit): suspend CoroutineScope.() -> Unit = {
    block()
}
