/*
 * Composites GIF frames into one shared canvas, pixels, and copies it into a caller's Bitmap.
 * Frames must be drawn in order, because each one draws over what the previous frame's disposal
 * left. decodeFrame replays from frame 0, while copyFrame steps forward from currentFrame and
 * wraps around. currentFrame and lastFrameIndex carry this progress between calls.
 */
package app.gif.decoder

import android.graphics.Bitmap
import android.graphics.Color
import app.iterate.ArrayUtils
import repeat.FixedCount
import repeat.InfiniteCount
import repeat.PlayerConfig
import app.ui.ArrayHelpers
import app.gif2.FirstFrameCallback
import gif.parse.GifDescriptor
import kotlinx.coroutines.isActive
import palette.Schedulers
import java.nio.IntBuffer
import java.util.Arrays
import kotlin.coroutines.coroutineContext

class GifFrameDecoder(@JvmField val header: GifDescriptor) : GifDecoder {
  private var currentFrame = -1
  private var lastFrameIndex = 0
  @JvmField val pixels = IntArray(header.screen.actualDimension.area)
  private val pixelBuffer: IntBuffer = IntBuffer.wrap(pixels)
  /**
   * Created on first use as a same-size copy of the canvas; it holds the saved canvas that the
   * disposal == 1 branch copies back.
   */
  private val frameEntries: IntArray by lazy { pixels.clone() }
  @JvmField val dimensions = header.dimension
  @JvmField val frameCount = header.frames.size
  private val animated = header.frames.size > 1
  @JvmField val width = header.scaledWidth
  @JvmField val height = header.scaledHeight

  /**
   * A loopCount of 0 means endless looping; for example, 3 gives FixedCount(3).
   */
  private val frameCache: PlayerConfig = if (header.loopCount == 0) InfiniteCount.INSTANCE else FixedCount(header.loopCount)
  @JvmField val cacheSize = header.loopCount

  // Canvas clear color: transparent when any frame uses transparency, otherwise the background color
  private val fillColor: Int = run {
    val hasTransparentPixels = header.frames.any { it.graphicControl?.transparentIndex != null }
    if (hasTransparentPixels) Color.TRANSPARENT else {
      val backgroundIndex = header.screen.backgroundIndex
      val table = header.colorTable
      if (backgroundIndex != null && table != null) table[backgroundIndex.toInt() and 0xff] else Color.TRANSPARENT
    }
  }

  /** Told once whether the first frame drew any transparent pixel; set by the screen before playing. */
  @JvmField
  var decoderState: FirstFrameCallback? = null

  override fun isFinished() = animated

  override suspend fun decodeFrame(n: Int, target: Bitmap): Int {
    if (n < 0 || n >= frameCount) {
      throw IndexOutOfBoundsException("Index should be between 0 and ${frameCount - 1}, was $n")
    }
    var lastFrame = 0

    val control = header.graphicControl
    // The decode restarts from frame 0, so any pending work on the shared graphicControl is
    // cancelled first.
    control.cancelLoads()
    control.advanceSuppressed = false

    var result = decodeFrameAt(lastFrame)

    // Each frame is drawn over the previous result, so frames 0..n are decoded in turn. The loop
    // stops at n, on cancellation or on the first failure, and returns the last index reached.
    while (result.isSuccess) {
      currentFrame = lastFrame
      if (!coroutineContext.isActive || lastFrame == n) break
      lastFrame++

      result = decodeFrameAt(lastFrame)
    }

    // copyPixelsFromBuffer reads from the buffer's current position and advances it, so the
    // position is rewound before each copy.
    pixelBuffer.position(0)
    target.copyPixelsFromBuffer(pixelBuffer)
    return lastFrame
  }

  override suspend fun copyFrame(n: Int, bitmap: Bitmap): kotlin.Result<Bitmap> {
    if (n < 0 || n >= frameCount) {
      return Result.failure(IndexOutOfBoundsException("Index should be between 0 and ${frameCount - 1}, was $n"))
    }

    while (true) {
      if (currentFrame == n) {
        pixelBuffer.position(0)
        bitmap.copyPixelsFromBuffer(pixelBuffer)
        return Result.success(bitmap)
      }

      // A failed decode ends the search. Otherwise the loop keeps advancing, wrapping past the
      // last frame, until currentFrame equals n.
      nextFrame().onFailure {
        return Result.failure(it)
      }
    }
  }

  override fun getBitmapPool(): PlayerConfig =
    this.frameCache

  override fun getOutputWidth() = this.width

  override fun getFrameCount() = frameCount

  override fun getOutputHeight() = height

  override fun getFrameHeight() = this.dimensions.height

  override fun getWidth() = this.dimensions.width

  override fun getHeight() = this.dimensions.height

  // Frame delay in milliseconds; the stored delay is in hundredths of a second
  override fun getFrameDelay(index: Int): Long {
    var delay = 0L
    if (animated) {
      val control = header.frames[index].graphicControl
      if (control != null) {
        // For example, a stored delay of 5 gives 50 ms. A GIF with one frame always reports 0.
        delay = (control.delayTime.toLong() and 0xFFFF) * 10
      }
    }
    return delay
  }

  override fun reset() {
    currentFrame = -1
  }

  private suspend fun nextFrame(): kotlin.Result<Unit> {
    // Wraps around: with 3 frames, 2 goes to 0, and after reset() -1 also goes to 0. Reaching 0
    // clears the canvas.
    currentFrame = (currentFrame + 1) % frameCount

    return decodeFrameAt(currentFrame)
  }

  private suspend fun decodeFrameAt(n: Int): kotlin.Result<Unit> {
    val pixels = pixels
    val fillColor = fillColor

    // Frame 0 starts a fresh composition, and lastFrameIndex 0 makes the disposal step below a
    // no-op (-1).
    if (n == 0) {
      Arrays.fill(pixels, fillColor)
      lastFrameIndex = 0
    }

    val ps = lastFrameIndex
    val disposal = when {
      ps == 0 -> -1
      else -> DisposalOrdinals.ordinalMap[ArrayHelpers.decrement(ps)]
    }

    if (disposal == 1) {
      // Dispose to previous image
      ArrayUtils.copyInto(frameEntries, pixels)
    } else if (disposal == 4) {
      // Dispose to background
      val prevFrame = header.frames[(n - 1 + frameCount) % frameCount]
      val dimension = prevFrame.frameDimension
      val w = dimension.width
      val h = dimension.height
      val rect = prevFrame.header
      val x = rect.x
      val y = rect.y
      for (i in 0 until h) {
        // Index of the row start in the canvas: with width 100, x = 10, y = 5 and i = 0, this
        // gives 510, and the fill covers 510 until 510 + w.
        val idx = (y + i) * this.dimensions.width + x
        Arrays.fill(pixels, idx, idx + w, fillColor)
      }
    }

    val frame = header.frames[n]
    val localColorTable = frame.localColorTable
    val activeColorTable =
      localColorTable ?: header.colorTable

    // With no local or global table, this builds a table of tableSize entries. For size 2 it uses
    // the secondary palette. Otherwise it picks primary entries evenly: with 256 entries and size
    // 4, the arguments are 0, 64, 128 and 192.
    val table = activeColorTable ?: header.screen.colorSpace.tableSize().let { size ->
      if (size == 2) {
        Schedulers.secondaryScheduler.value
      } else {
        IntArray(size) {
          Schedulers.primaryScheduler.value[com.bumptech.glide.c_2.l(
            Schedulers.primaryScheduler.value.size * it / size,
            Schedulers.primaryScheduler.value.size - 1
          )]
        }
      }
    }

    val control = frame.graphicControl
    // A missing method or 0 is treated as 1.
    val usedDisposal = control?.disposalMethod?.takeIf { it != 0 } ?: 1

    // The canvas is saved here, before this frame draws, so that a later disposal == 1 step can
    // restore it.
    if (usedDisposal == 4) {
      ArrayUtils.copyInto(pixels, frameEntries)
    }

    lastFrameIndex = usedDisposal

    // Exceptions from processFrame become a failed Result, which ends the loops in decodeFrame and
    // copyFrame.
    return runCatching {
      // PixelWriter paints the frame's decoded index bytes through table; frame 0 also reports a
      // transparent first frame to decoderState.
      @Suppress("UNCHECKED_CAST")
      header.graphicControl.processFrame(n, frame, PixelWriter(this, table, frame, n, null) as suspend (ByteArray) -> Unit)
    }
  }

}
