/*
 * Packs several small callbacks into one Function1 class, where caseId picks the body and captured
 * holds the object it acts on. Case 0 forwards the argument as a Throwable to the second invoke,
 * which hides the loading state of the image holder's activity. Cases 1 and 2 update a loading
 * holder's visibility only when given true, case 3 logs and dismisses a popup dialog, and any
 * other caseId throws IllegalArgumentException.
 */
package app.work2

import app.media.Logger

import com.synonex.videoinspector.work.vh.FloorWorkImageViewHolder
import com.synonex.videoinspector.work.vh.FloorWorkLoadingViewHolder
import com.synonex.videoinspector.work.vh.MyWorkLoadingViewHolder
import com.synonex.videoinspector.work.view.GifFileInfoPopupDialog

import kotlin.Unit


// Shared function object; caseId selects which body runs on the captured value.
class WorkLambda(val caseId: Int, val captured: Any?) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        return when (caseId) {
            0 -> {
                // Casting to Throwable? makes this call pick the one-argument overload below
                // rather than this method, and a null argument is accepted.
                invoke(p1 as Throwable?)
                unit
            }
            1 -> {
                // p1 must be a non-null Boolean or the cast throws; false leaves the holder
                // unchanged.
                if (p1 as Boolean) (captured as FloorWorkLoadingViewHolder).updateVisibility()
                unit
            }
            2 -> {
                if (p1 as Boolean) (captured as MyWorkLoadingViewHolder).updateVisibility()
                unit
            }
            3 -> {
                Logger.v("GifFileInfoPopup", "click to dismiss")
                (captured as GifFileInfoPopupDialog).dismissAllowingStateLoss()
                unit
            }
            // Kinds 4-28 and the fallback are kotlin-reflect / ktor / stdlib code (WorkLambdaLibraryKinds.kt);
            // no constructor call selects them.
            else -> throw IllegalArgumentException("WorkLambda kind $caseId")
        }
    }

    /**
     * Only caseId 0 does anything here, and it needs captured to be a FloorWorkImageViewHolder;
     * the cause itself is ignored.
     */
    fun invoke(cause: Throwable?) {
        when (caseId) {
            0 -> (captured as FloorWorkImageViewHolder).activity.hideLoading()
        }
    }
}
