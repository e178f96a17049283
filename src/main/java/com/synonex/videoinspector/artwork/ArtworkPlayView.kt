/*
 * Extends PlayView with a playback-timing check. While frames play, onFrameScheduled counts how
 * many met their timing, and when the count reaches remindThreshold it posts a notice for the
 * speed-inspect listener. bindFrames sets the threshold from the frame list, and updatePlaySpeed
 * resets both counters so each speed starts from zero. Start and stop are posted to EventBus,
 * except the start that follows pauseIfPlaying.
 */
package com.synonex.videoinspector.artwork

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.res.a_2

import app.artwork.BooleanCallback
import app.artwork.PlayViewRunnable
import app.artwork.SeekBarContract

import com.synonex.videoinspector.view.SealDragSeekBar

import core.EventBus

import frames.FrameInfo
import frames.VideoInfo

import app.media.Logger

class ArtworkPlayView(context: Context, attrs: AttributeSet) : PlayView(context, attrs) {
	private var speedInspectListener: SeekBarContract? = null

	@Volatile
	private var remindThreshold: Int = 0

	@JvmField
	var eventListener: BooleanCallback = BooleanCallback()

	@Volatile
	private var appliedSpeed: Float = playSpeedTimes

	val playSpeed: Float
		get() = playSpeedTimes

	override fun onPlayStarted() {
		if (this.pausedTemporary) {
			this.pausedTemporary = false
		}
		else {
			EventBus.post(PlayViewRunnable(this, 1))
		}
	}

	override fun onPlayStopped() {
		EventBus.post(PlayViewRunnable(this, 0))
	}

	override fun onFrameScheduled(_frameIntervalMs: Long, _timingSlackMs: Long) {
		// With remindThreshold still 0 this returns at once on every frame, since playedFrames
		// also starts at 0; once the threshold is reached, counting stops.
		if (this.playedFrames == remindThreshold) return

		// A frame is satisfied if its slack is non-negative, or it is under 10 ms late and under
		// 15% of the interval: with a 40 ms interval, slack −5 gives −0.125 and counts, while −8
		// gives −0.2 and does not.
		if ((_timingSlackMs >= 0) || (_timingSlackMs > -10 && (_timingSlackMs.toFloat()/_frameIntervalMs) > -0.15f)) {
			this.satisfiedCount++
		}

		this.playedFrames++

		if (this.playedFrames == remindThreshold) {
			val lr = this.speedInspectListener
			lr?.let { l -> EventBus.post(a_2(12, l, this)) }
		}
	}

	@Volatile
	@JvmField
	var playedFrames = 0

	@Volatile
	@JvmField
	var satisfiedCount = 0

	public override suspend fun updatePlaySpeed(speed: Float) {
		super.updatePlaySpeed(speed)

		this.appliedSpeed = speed
		this.playedFrames = 0
		this.satisfiedCount = 0
	}

	public override fun bindFrames(videoInfoHolder: VideoInfo, frames: ArrayList<FrameInfo>, seekBarRef: SealDragSeekBar?) {
		super.bindFrames(videoInfoHolder, frames, seekBarRef)
		updateRemindThreshold(frames)
	}

	/**
	 * Threshold is 30% of the frame count, truncated, and is stored only above 50: 200 frames give
	 * 60, 170 give 51, while lists under 170 keep the previous value.
	 */
	fun updateRemindThreshold(frames: ArrayList<FrameInfo>) {
		val rThreshold = (frames.size.toFloat() * 0.3f).toInt()
		if (rThreshold > 50) {
			Logger.i("ArtworkPlayView", "start to remind:$rThreshold")
			this.remindThreshold = rThreshold
		}
	}

	/**
	 * Returns true when under 86% of counted frames met their timing, e.g. 42 of 50 (0.84); 44 of
	 * 50 (0.88) gives false, and with no counted frames it returns false.
	 */
	fun isUnsatisfied(): Boolean {
		Logger.i("ArtworkPlayView", "count:$playedFrames satisfied:$satisfiedCount")
		var recommend = false
		if (this.playedFrames > 0) {
			val percent = this.satisfiedCount.toFloat() / this.playedFrames
			Logger.i("ArtworkPlayView", "percent:$percent")
			recommend = (percent < 0.86f)
		}
		return recommend
	}

	/**
	 * Marks the pause temporary and cancels the preview job, so the next onPlayStarted clears the
	 * flag instead of posting a start; when not previewing, nothing changes and false is returned.
	 */
	fun pauseIfPlaying(): Boolean {
		if (previewing) {
			this.paused = true
			this.pausedTemporary = true

			val job = this.previewJob
			if (job != null) {
				this.previewJob = null
				job.cancel(null)
			}
			return true
		}
		return false
	}

	fun setEventListener(listener: BooleanCallback) {
		this.eventListener = listener
	}

	fun setSpeedInspectListener(listener: SeekBarContract?) {
		this.speedInspectListener = listener
	}

	companion object {
		@JvmField
		val INITIAL_STATE = 0
	}
}
