/*
 * Picks the frames to reprocess and runs them on Dispatchers.IO with a bounded number in flight.
 * Each frame becomes an async ProcessFrameCoroutine, and its Deferred is sent into a buffered
 * Channel. notifyFrames, launched in the same scope, receives and awaits those Deferreds to update
 * progress and the list. The buffer size is half the processor count, at least one. send suspends
 * when the buffer is full, so no new frame starts until the receiver takes one.
 */
package app.pelsalor

import tasks.CpuUtil
import app.dialog.LoadingDialogConfigurer
import app.util2.AppUtils
import com.synonex.videoinspector.pelsalor.FrameTweakPopupDialog
import com.synonex.videoinspector.pelsalor.GifPelsaLorActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

suspend fun processFrames(
	scope: CoroutineScope,
	dialog: FrameTweakPopupDialog,
	isGifMode: Boolean,
	isSameGroup: Boolean,
	loading: LoadingDialogConfigurer,
	activity: GifPelsaLorActivity,
	flag1: Boolean,
	showPause: Boolean,
	showUpload: Boolean,
	flag: Boolean,
	showTitle: Boolean,
	flag9: Boolean,
	showText: Boolean,
	showSpeed: Boolean,
) {
	val allItems = dialog.adapter.items
	// In GIF mode, every AppendFrame in the adapter is reprocessed.
	val targets = if (isGifMode) {
		ArrayList<AppendFrame>().apply {
			for (item in allItems) {
				if (item is AppendFrame) {
					add(item)
				}
			}
		}
	} else if (isSameGroup) {
		// In same-group mode, only AppendGifFrame items whose gifFile equals the current settings'
		// gifFile are kept. frameCount only sizes the list.
		val group = dialog.settings as AppendGifFrame
		ArrayList<AppendFrame>(group.frameCount).apply {
			for (item in allItems) {
				if (item is AppendGifFrame && item.gifFile == group.gifFile) {
					add(item)
				}
			}
		}
	} else {
		// Otherwise, only the frame held in dialog.settings is processed.
		arrayListOf(dialog.settings)
	}
	AppUtils.logInfo("FrameTweakPopup", "to be processing count:${targets.size}")
	// The maximum equals the number of targets, matching the one increment per received result in
	// notifyFrames.
	loading.maxProgress = targets.size.toLong()
	// For example, 8 processors give 4, while 1 processor gives 0 and is raised to 1.
	val capacity = Math.max(1, CpuUtil.availableProcessors() / 2)
	AppUtils.logInfo("FrameTweakPopup", "capacity:$capacity")
	val concurrency = Channel<Deferred<Int>>(capacity)
	// The receiver is launched before the send loop. Without it, send would suspend forever once
	// the buffer filled.
	scope.launch(Dispatchers.IO) {
		notifyFrames(
			targets,
			concurrency,
			activity,
			loading,
			dialog,
		)
	}
	for (item in targets) {
		// async starts at once. The next one is only created after the previous send succeeds,
		// which keeps the running count bounded.
		val deferred = scope.async(
			Dispatchers.IO,
			block = (ProcessFrameCoroutine(
				item,
				flag1,
				dialog,
				showPause,
				isGifMode,
				showUpload,
				flag,
				showTitle,
				flag9,
				showText,
				showSpeed,
				activity,
				allItems,
				null,
			) as suspend (CoroutineScope) -> Int),
		)
		concurrency.send(deferred)
	}
}
