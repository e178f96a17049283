package app.util2

import android.util.Log
import com.google.common.base.Preconditions
import frames.FrameInfo
import gif.parse.GifDescriptor
import java.io.File
import app.util2.ResultKt

/**
 * Common base of the GIF encoder parts (FrameEncoder, FrameOptions, GfageBlockWriter; it adds no
 * state or behaviour to them), and the small static helpers that the decode, playback and SDK
 * code share: the GIF file parse as a Result, list index checks, byte-size and percent texts,
 * frame intervals and third-party event records.
 *
 * Written in Kotlin because the parse returns kotlin.Result; Java reaches it as parseGif, which
 * returns the parsed GifDescriptor or a failure box (check it with ResultKt.throwOnFailure).
 */
abstract class ReportUtil {
    companion object {
        // ---- GIF parse ----

        /** Parses the GIF file into its descriptor. */
        @JvmStatic
        fun readGifDescriptor(file: File): Result<GifDescriptor> = GifParser.parse(file)

        /**
         * Same as readGifDescriptor. The Kotlin caller passes the first part of a raw Pair, so the
         * argument arrives untyped; it must be a File.
         */
        @JvmStatic
        fun decodeGif(file: Any?): Result<GifDescriptor> = readGifDescriptor(file as File)

        /** Same as readGifDescriptor, under a plain JVM name so that Java can call it. */
        @JvmStatic
        @JvmName("parseGif")
        fun parseGif(file: File): Result<GifDescriptor> = readGifDescriptor(file)

        // ---- list index checks ----

        /** Throws IndexOutOfBoundsException unless 0 <= index < size; returns index. */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int): Int =
            Preconditions.checkElementIndex(index, size)

        /** Throws IndexOutOfBoundsException unless 0 <= start <= end <= size. */
        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            Preconditions.checkPositionIndexes(start, end, size)
        }

        // ---- numbers and texts ----

        /** A byte count with the unit, e.g. 1536 with 2 decimals gives 1.50KB. */
        @JvmStatic
        fun formatSize(decimals: Int, bytes: Long): String = ResultKt.formatSize(decimals, bytes)

        /** The hash that names a per-source folder; the same name always gives the same folder. */
        @JvmStatic
        fun hash(name: String?): Int = name?.hashCode() ?: 0

        /** cur as a percentage of max, e.g. 30 of 120 gives 25.0. Not clamped. */
        @JvmStatic
        fun percentOf(cur: Long, max: Float): Float = cur * 100f / max

        /**
         * Milliseconds between the previous frame and this one, from their microsecond
         * timestamps. Without a previous frame it is this frame's own timestamp; never negative.
         */
        @JvmStatic
        fun frameInterval(previous: FrameInfo?, frame: FrameInfo): Long {
            val startUs = previous?.timestampUs ?: 0L
            return ((frame.timestampUs - startUs) / 1000L).coerceAtLeast(0L)
        }

        // ---- third-party SDK checks and events ----

        /**
         * The QQ SDK's permission gate before a share: true stops the share. The SDK is only set
         * up after the user has agreed to the privacy terms and this build has no separate
         * permission switch, so the share is never stopped here; a missing listener is logged.
         */
        @JvmStatic
        fun checkListener(tag: String, listener: Any?): Boolean {
            if (listener == null) {
                Log.w(tag, "share without listener")
            }
            return false
        }

        /**
         * Records an SDK event (category, sub type, detail) for the given SDK context. The SDK
         * keeps no event store in this build, so the event goes to the log.
         */
        @JvmStatic
        fun reportEvent(context: Any?, category: String, subType: String, detail: String) {
            Log.w("SdkEvent", "$category|$subType|$detail ctx:$context")
        }

        /** Same as reportEvent. */
        @JvmStatic
        fun track(context: Any?, category: String, subType: String, detail: String) {
            reportEvent(context, category, subType, detail)
        }
    }
}
