/*
 * Zero-argument function that performs one of several unrelated actions on target, chosen by kind:
 * requesting a GIF render, finding a cursor mask view, launching a pick activity's finish task,
 * logging an ad close, fetching a WorkViewModel, making iterators or hashing a map. Each branch
 * casts target to the type it needs, so pairing a kind with the wrong target throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.gif3

import android.widget.TextView
import com.synonex.videoinspector.R
import com.synonex.videoinspector.activity.BaseResPickActivity
import com.synonex.videoinspector.gif.GifPhotoView
import com.synonex.videoinspector.snippet.repeat.PreviewableRangeSeekBar
import com.synonex.videoinspector.norsadex.GifNorsaDexActivity
import com.synonex.videoinspector.work.WorkViewModel
import com.synonex.videoinspector.work.vh.GDTAdViewHolder
import com.synonex.videoinspector.work.vh.MyWorkImageViewHolder
import com.synonex.videoinspector.work.vh.MyWorkLoadingViewHolder
import com.synonex.videoinspector.work.vh.MyWorkTitleViewHolder
import java.util.Arrays
import kotlin.jvm.internal.Lambda
import app.util2.AppUtils
import androidx.lifecycle.ViewModelProvider

/** Zero-argument function whose behaviour is selected by [kind] and applied to [target]. */
class DispatchFunction(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> { (target as GifPhotoView).requestRender(); Unit }
        1 -> (target as PreviewableRangeSeekBar).previewLayout.findViewById<TextView>(R.id.left_cursor_mask)
        // Holding the GifNorsaDexActivity as a BaseResPickActivity calls launchFinishTask through
        // the base type.
        2 -> { val activity: BaseResPickActivity = target as GifNorsaDexActivity; activity.launchFinishTask(); Unit }
        4 -> { AppUtils.logInfo("GDTAdViewHolder", "on user close:${(target as GDTAdViewHolder).bindingAdapterPosition}"); Unit }
        // ViewModelProvider on the holder's activity returns the activity-scoped WorkViewModel, so
        // every holder of one activity shares the same instance; kinds 6 and 7 do the same for the
        // other holder types.
        5 -> ViewModelProvider((target as MyWorkImageViewHolder).activity).get(WorkViewModel::class.java)
        6 -> ViewModelProvider((target as MyWorkLoadingViewHolder).activity).get(WorkViewModel::class.java)
        7 -> ViewModelProvider((target as MyWorkTitleViewHolder).activity).get(WorkViewModel::class.java)
        11 -> (target as Array<*>).iterator()
        12 -> (target as Iterable<*>).iterator()
        // The hash is the sum over entries of valueHash xor (keyHash * 127), with arrays hashed by
        // content; a sum ignores entry order, an empty map gives 0 and Int overflow wraps.
        // Example: key "a" (97 * 127 = 12319) with value 5 gives 12319 xor 5 = 12314. A null value
        // throws NullPointerException and a non-String key throws ClassCastException.
        18 -> (target as Map<*, *>).entries.sumOf { (key, value) -> when (value) { is BooleanArray -> Arrays.hashCode(value); is CharArray -> Arrays.hashCode(value); is ByteArray -> Arrays.hashCode(value); is ShortArray -> Arrays.hashCode(value); is IntArray -> Arrays.hashCode(value); is FloatArray -> Arrays.hashCode(value); is LongArray -> Arrays.hashCode(value); is DoubleArray -> Arrays.hashCode(value); is Array<*> -> Arrays.hashCode(value); else -> value!!.hashCode() } xor ((key as String).hashCode() * 127) }
        // Kinds 8-10, 13-17, 19-28 and the last branch (a ya.m_2) are kotlin-reflect's and ktor's
        // code, kept in DispatchFunctionLibraryKinds.kt; here, as there, any other target fails its cast.
        else -> throw ClassCastException("DispatchFunction kind $kind: ${target.javaClass.name}")
    }
}
