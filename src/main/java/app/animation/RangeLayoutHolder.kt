package app.animation

import com.synonex.videoinspector.video.VideoFrameRangePickLayout

/**
 * Pairs the layout with ref. It has no behavior of its own.
 */
class RangeLayoutHolder(val VideoFrameRangePickLayout: VideoFrameRangePickLayout, val ref: kotlin.jvm.internal.s_2) {

}
