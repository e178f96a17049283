package app.work2

import com.synonex.videoinspector.work.vh.FloorWorkImageViewHolder

import app.work.WorkFileInfo

import app.util2.AppUtils

import v8.v_2

import app.lambdas.a0_2

/**
 * Despite the name, the body deletes source.uri through the holder's activity and returns that
 * call's result.
 */
class OpenImageCoroutine(val source: WorkFileInfo, val holder: FloorWorkImageViewHolder, cc: z8.e_2?) : b9.i_2(2, cc), g9.c_2 {
    var label: Int = 0

    /**
     * The value passed to create is not kept.
     */
    override fun create(value: Any?, completion: z8.e_2?): z8.e_2 = OpenImageCoroutine(source, holder, completion)

    override fun invoke(value: Any?, p2: Any?): Any? = (create(value as a0_2?, p2 as z8.e_2?) as OpenImageCoroutine).invokeSuspend(v_2.a)

    override fun invokeSuspend(x: Any?): Any? {
        val r = a9.a_2.COROUTINE_SUSPENDED
        var result = x
        when (label) {
            0 -> {
                u.d_2.Y(result)
                val activity = holder.activity
                val uri = source.uri
                label = 1
                // label is set before the call so that a resumed call lands in case 1. Either way,
                // the result of deleteUri becomes the coroutine's result.
                result = AppUtils.deleteUri(activity, uri, this)
                if (result === r) return r
            }
            1 -> u.d_2.Y(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return result
    }
}
