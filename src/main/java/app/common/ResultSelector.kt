/*
 * Two-argument function that ignores its second argument and acts by kind; kinds 0 and 2 return
 * the first argument.
 */
package app.common

import kotlin.jvm.internal.Lambda

class ResultSelector : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    val kind: Int

    constructor(kind: Int) : super(2) {
        this.kind = kind
    }

    override fun invoke(a: Any?, b: Any?): Any? {
        return when (kind) {
            0 -> a
            // A null a returns null before c_2.v is called, and a non-null a still yields null.
            1 -> {
                androidx.media3.common.util.c_2.v(a ?: return null)
                null
            }
            else -> a
        }
    }

    companion object {
        val FIRST: ResultSelector = ResultSelector(0)
        val CONSUMER: ResultSelector = ResultSelector(1)
        val PASSTHROUGH: ResultSelector = ResultSelector(2)
    }
}
