/*
 * Runs one of three actions chosen by kind, reading its four constructor values through casts
 * fixed by that kind, so a value of the wrong type throws ClassCastException when invoked. Kind 0
 * records a file in an ordered selection set, numbers its check view and publishes the set through
 * the adapter's tour controller. Kind 1 pauses a picture player and passes it a delete launcher,
 * but only when the popup's listener is still in the adapter's list. Any other kind wires the
 * reverse screen's buttons and range views, then passes the activity's lifecycle scope and the IO
 * dispatcher to a helper.
 */
package app.browser

import app.artwork.ActionLambda
import androidx.lifecycle.lifecycleScope
import com.synonex.videoinspector.contentbrowser.FileAdapter
import com.synonex.videoinspector.contentbrowser.FileTourController
import com.synonex.videoinspector.databinding.GifPresenterBinding
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.photopick.ui.widget.CheckView
import com.synonex.videoinspector.quateto.PictureOpAttachPopup
import com.synonex.videoinspector.quateto.QuateToActivity
import com.synonex.videoinspector.quateto.player.PicturePlayView
import com.synonex.videoinspector.reverse.GifPresentViewForReverse
import com.synonex.videoinspector.reverse.SolbeVelActivity
import app.solbevel.ReverseClickListener
import app.solbevel.SpeedChangeObserver
import app.pelsalor.ActivityPickCallback
import app.quateto.pick.LaunchDeletePictureLambda
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref

class ActionRunnable(
    private val owner: Any?,
    private val item: Any?,
    private val view: Any?,
    private val extra: Any?,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> run {
                // The set keeps insertion order and ignores duplicates. With two files already
                // chosen, adding a third gives the check view order 3; adding a file already
                // present leaves the size, and so the order shown, at the current count.
                val set = owner as LinkedHashSet<File>
                val currentFile = item as File
                set.add(currentFile)
                val checkView = view as CheckView
                checkView.setOrder(set.size)
                val adapter = extra as FileAdapter
                (adapter.tourController.value as FileTourController).selectedFiles.value = set
            }
            1 -> run {
                val popup = owner as PictureOpAttachPopup
                // indexOf gives -1 when the listener is no longer among the adapter's items, and
                // then the click does nothing.
                val indexOf: Int = popup.adapter.items.indexOf(popup.listener)
                if (indexOf >= 0) {
                    val picturePlayView = item as PicturePlayView
                    // The delete lambda carries the index found above, the popup, the activity and
                    // the caller's BooleanRef flag.
                    picturePlayView.pauseAndNotify(
                        true,
                        LaunchDeletePictureLambda(
                            view as QuateToActivity,
                            popup,
                            indexOf,
                            picturePlayView,
                            extra as Ref.BooleanRef
                        )
                    )
                }
            }
            else -> run {
                val presenterBinding: GifPresenterBinding = (owner as GifPresentViewForReverse).binding
                com.bumptech.glide.d_2.A(presenterBinding.overlayView)
                com.bumptech.glide.d_2.A(presenterBinding.panelMask)
                val activity = item as SolbeVelActivity
                val pickFile = view as PickFile
                val gifPresenter: GifPresentViewForReverse = activity.binding.gifPresenter
                val btnSelectGIFStart = activity.binding.btnSelectGIFStart
                val btnSelectGIFEnd = activity.binding.btnSelectGIFEnd
                // The start button is marked selected before any click listener is attached.
                btnSelectGIFStart.isSelected = true
                // Both buttons get a ReverseClickListener over the same presenter and button pair,
                // differing only in the last argument: 0 for the start button and 1 for the end
                // button.
                com.bumptech.glide.d_2.o(
                    btnSelectGIFStart,
                    ReverseClickListener(
                        activity,
                        gifPresenter,
                        btnSelectGIFStart,
                        btnSelectGIFEnd,
                        0
                    )
                )
                com.bumptech.glide.d_2.o(
                    btnSelectGIFEnd,
                    ReverseClickListener(
                        activity,
                        gifPresenter,
                        btnSelectGIFStart,
                        btnSelectGIFEnd,
                        1
                    )
                )
                // Each range view gets its own SpeedChangeObserver over the shared presenter,
                // tagged 0 for start and 1 for end, in the same way as the buttons.
                activity.binding.startRangeView.observeSpeed(activity, SpeedChangeObserver(activity, gifPresenter, 0))
                activity.binding.endRangeView.observeSpeed(activity, SpeedChangeObserver(activity, gifPresenter, 1))
                // The start-reverse button gets ActionLambda kind 21, which holds the picked file
                // and the presenter.
                com.bumptech.glide.d_2.o(
                    activity.binding.btnStartReverse,
                    ActionLambda(21, activity, pickFile, gifPresenter)
                )
                // extra must be an ActivityPickCallback whose activity is a SolbeVelActivity.
                val reverseActivity = (extra as ActivityPickCallback).activity as SolbeVelActivity
                // The tag is the activity's simple class name and the scope is its lifecycleScope
                // with Dispatchers.IO, so coroutines launched in that scope are cancelled when the
                // activity is destroyed.
                androidx.media3.common.util.c_2.A(
                    reverseActivity.javaClass.simpleName,
                    null,
                    reverseActivity.lifecycleScope,
                    Dispatchers.IO,
                    2
                )
            }
        }
    }
}
