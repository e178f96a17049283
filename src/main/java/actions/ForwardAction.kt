package actions

import app.gif2.ActivityHolder

/**
 * Completion actions that forward to another callback once an ad flow ends; [kind] picks the case.
 * 5: the reward video of the ad unlock dialog was closed: the holder's loading is hidden and
 * [second] (the dialog's unlock action) runs.
 */
class ForwardAction(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> {
                (first as ActivityHolder).activity.hideLoading()
                @Suppress("UNCHECKED_CAST")
                (second as () -> Any?).invoke()
            }
            else -> throw IllegalStateException("no forward action for kind $kind")
        }
    }
}
