package app.work2

import com.synonex.videoinspector.work.vh.FloorWorkImageViewHolder

import v8.v_2

import app.lambdas.a0_2

/**
 * Waits delayMillis, then refreshes the holder's activity.
 */
class FloorWorkRefreshCoroutine(val delayMillis: Long, cc: z8.e_2?, val holder: FloorWorkImageViewHolder) : b9.i_2(2, cc), g9.c_2 {
    var label: Int = 0
    var scope: Any? = null

    override fun create(value: Any?, completion: z8.e_2?): z8.e_2 {
        val coroutine = FloorWorkRefreshCoroutine(delayMillis, completion, holder)
        coroutine.scope = value
        return coroutine
    }

    override fun invoke(value: Any?, p2: Any?): Any? =
        (create(value as a0_2?, p2 as z8.e_2?) as FloorWorkRefreshCoroutine).invokeSuspend(v_2.a)

    override fun invokeSuspend(x: Any?): Any? {
        val r = a9.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                u.d_2.Y(x)
                label = 1
                // label is set before the delay so that a resumed call lands in case 1 and falls
                // through to the refresh. If the delay returns without suspending, the refresh
                // runs immediately.
                if (com.bumptech.glide.d_2.t(delayMillis, this) === r) return r
            }
            1 -> u.d_2.Y(x)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        holder.activity.refresh()
        return v_2.a
    }
}
