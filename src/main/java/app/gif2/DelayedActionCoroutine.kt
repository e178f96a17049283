/*
 * Suspends for the given milliseconds, then invokes the action once.
 */
package app.gif2

import kotlinx.coroutines.delay

suspend fun delayedAction(delay: Long, action: Function0<Unit>) {
    delay(delay)
    action.invoke()
}
