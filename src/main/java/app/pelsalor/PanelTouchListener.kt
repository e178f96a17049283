/*
 * Lets the user resize the frame panel by dragging vertically, between player.targetHeight and the
 * space left under linearLayout. A touch that never moves past the slop counts as a tap on the
 * arrow icon. The DOWN event records the start position and limits, MOVE resizes, and UP or CANCEL
 * finishes. A drag that covers more than half the player pauses playback, and playback resumes
 * when the panel returns to its minimum.
 */
package app.pelsalor

import activityresult.AppContext
import app.prefs.AppSettings
import app.util2.AppUtils

class PanelTouchListener(
    private val panel: android.widget.FrameLayout,
    private val activity: com.synonex.videoinspector.pelsalor.GifPelsaLorActivity,
    private val arrowIcon: androidx.appcompat.widget.AppCompatImageView,
    private val player: app.pelsalor.PresentController
) : android.view.View.OnTouchListener {
    private var startRawY = 0f
    private var startHeight = 0
    private var maxHeight = 0
    private var isDragging = false
    private var isClick = false
    /**
     * The slop is 2 dp in pixels, so on a density-3 screen a move must exceed 6 px.
     */
    private val touchSlopPx =
        2 * AppContext.instance.context.resources.displayMetrics.density

    override fun onTouch(view: android.view.View, event: android.view.MotionEvent): Boolean {
        when (event.action) {
            android.view.MotionEvent.ACTION_DOWN -> {
                startRawY = event.rawY
                isClick = true
                isDragging = true
                startHeight = panel.height
                // The limit is recomputed for every gesture, so layout changes between drags are
                // picked up.
                maxHeight = activity.binding.rootView.height - activity.binding.linearLayout.height
                AppUtils.logInfo("GifFrmMgrPage", "startup:$startHeight max:$maxHeight")
            }

            android.view.MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    // A positive delta means the finger moved down. Because the height is
                    // startHeight minus delta, dragging up grows the panel: for example, 800 minus
                    // -100 gives 900, then clamped to maxHeight.
                    val delta = event.rawY - startRawY
                    if (Math.abs(delta) > touchSlopPx) {
                        // Once the slop is crossed, the gesture stays a drag even if the finger
                        // comes back.
                        isClick = false
                        val layoutParams = panel.layoutParams
                        // Keep the panel height between the player's minimum and the available maximum
                        layoutParams.height = (startHeight - delta.toInt()).let {
                            when {
                                it > maxHeight -> maxHeight
                                it < player.targetHeight -> player.targetHeight
                                else -> {
                                    // rotating is set only when the height falls strictly within
                                    // the limits, not when it is clamped.
                                    player.rotating = true; it
                                }
                            }
                        }
                        panel.layoutParams = layoutParams
                    }
                    return true
                }
                // A MOVE that arrives after UP or CANCEL, with no new DOWN, is not consumed.
                return false
            }

            android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> {
                isDragging = false
                // CANCEL never counts as a tap.
                if (isClick && event.action == android.view.MotionEvent.ACTION_UP) {
                    // It's a click, trigger the arrow icon's click listener
                    arrowIcon.performClick()
                    return true
                }

                val finalHeight = panel.height
                AppUtils.logInfo("GifFrmMgrPage", "on done height:$finalHeight")

                // After a drag, pause playback when less than half of the player stays visible
                if (!isClick) {
                    val halfPlayer = activity.binding.firstFrame.height / 2
                    // remain is the height above the panel. For example, a root of 2000 and a
                    // panel of 1500 leave 500; a firstFrame of 1200 gives a half of 600, which
                    // exceeds 500, so playback pauses.
                    val remain = activity.binding.rootView.height - finalHeight
                    AppUtils.logInfo("GifFrmMgrPage", "height remain:$remain halfPlayer:$halfPlayer")
                    if (halfPlayer > remain) {
                        val presentView = activity.binding.jalleRio
                        val gifFrameView = presentView.gifView
                        if (gifFrameView.isPlayJobActive) {
                            // expanded marks that this drag paused playback, so only a later
                            // collapse to the minimum resumes it.
                            player.expanded = true
                            presentView.hideCoverIfReady()
                            gifFrameView.cancelPlayJob()
                        }
                    }
                    // Any drag stores the tip key, so the expand tip in ExpandTipsContinuation
                    // finds it and is not shown.
                    AppSettings.prefsEditor().putBoolean("frame_mgr_expand_tips", true)
                }
                // Only exact matches with the limits turn the arrow. Heights in between leave its
                // rotation as it was.
                when (finalHeight) {
                    maxHeight -> {
                        arrowIcon.rotation = 180f
                    }

                    player.targetHeight -> {
                        arrowIcon.rotation = 0f
                        if (!isClick && player.expanded) {
                            player.expanded = false
                            activity.binding.jalleRio.gifView.resumePlay()
                        }
                    }
                }
            }
        }
        return true
    }
}
