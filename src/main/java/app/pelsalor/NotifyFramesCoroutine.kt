/*
 * Receives one Deferred result per item from the channel and drives the UI from each one. Every
 * result increments a shared counter, which LongValueForwarder passes to the loading dialog on the
 * main thread. A non-negative result is an adapter position that NotifyItemCoroutine refreshes on
 * the main thread. The loop stops after exactly items.size receives, so the producer must send one
 * Deferred per item.
 */
package app.pelsalor

import androidx.lifecycle.lifecycleScope
import app.dialog.LoadingDialogConfigurer
import app.util2.AppUtils
import com.synonex.videoinspector.pelsalor.FrameTweakPopupDialog
import com.synonex.videoinspector.pelsalor.GifPelsaLorActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

suspend fun notifyFrames(
	items: List<*>,
	flow: Channel<Deferred<Int>>,
	activity: GifPelsaLorActivity,
	loading: LoadingDialogConfigurer,
	dialog: FrameTweakPopupDialog,
) {
	var count = 0
	val num = items.size
	val longRef = Ref.LongRef()
	// Results are awaited in the order the frames were submitted
	while (count < num) {
		// receive suspends until the producer sends, and await suspends until that frame finishes.
		// If the frame's coroutine failed, await rethrows and the loop ends early.
		val position = flow.receive().await()
		// The counter is shared with the launched forwarder. That coroutine runs later on the main
		// thread, so it may read a larger count than the one at launch.
		longRef.element++
		activity.lifecycleScope.launch(
			Dispatchers.Main,
			block = { LongValueForwarder(loading, longRef).forward(this) },
		)
		// A negative result only advances progress. For example, -1 refreshes no row.
		if (position >= 0) {
			activity.lifecycleScope.launch(
				Dispatchers.Main,
				block = (NotifyItemCoroutine(
					null,
					dialog,
					position,
				) as suspend CoroutineScope.() -> Unit),
			)
			AppUtils.logInfo("FrameTweakPopup", "notify position:$position")
		}
		count++
	}
}
