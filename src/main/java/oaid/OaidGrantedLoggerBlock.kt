package oaid

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The coroutine block OaidPermissionListener.onGranted launches (Java: `new OaidGrantedLogger(2,
 * null)` handed to CoroutineLauncher.launch): runs [logOaidGranted]. In its JVM form a
 * `suspend CoroutineScope.() -> Unit` is invoke(scope, continuation).
 */
class OaidGrantedLogger(
    /** The block's arity as the Java caller passes it (2: scope and continuation); not used. */
    private val arity: Int,
    /** Always null from the Java caller; the builder's continuation arrives in [invoke]. */
    private val completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    /** Returns COROUTINE_SUSPENDED while logOaidGranted waits, else its result. */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::logOaidGranted.startCoroutineUninterceptedOrReturn(completion)
}
