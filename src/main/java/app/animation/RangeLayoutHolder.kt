/*
 * Pairs a VideoFrameRangePickLayout with a mutable Ref.BooleanRef and holds no logic.
 */
package app.animation

import com.synonex.videoinspector.video.VideoFrameRangePickLayout
import kotlin.jvm.internal.Ref

class RangeLayoutHolder(val VideoFrameRangePickLayout: VideoFrameRangePickLayout, val ref: Ref.BooleanRef) {

}
