package com.bumptech.glide

import android.graphics.BitmapRegionDecoder
import android.graphics.drawable.Animatable
import android.os.Build
import android.view.View
import app.media.ClickDebouncer
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/**
 * The app's view, coroutine and pixel helpers, reached as statics (`d_2.o(view, action)`), and at
 * the same time the base of the permission result callbacks, which override [G] and [H].
 */
abstract class d_2 {

    /**
     * Receives the outcome of a permission request made through [e_2.j]: true once granted, false
     * when refused. Does nothing unless overridden.
     */
    open fun G(granted: Boolean) {
    }

    /**
     * Called right after the system permission prompt has been asked for, before its answer
     * arrives. Does nothing unless overridden.
     */
    open fun H() {
    }

    companion object {
        /** Set by each GIF producer before it encodes; nothing in the tree reads it back. */
        @JvmField
        var a: Any? = null

        private val workerCount = AtomicInteger()

        private val worker: ExecutorService by lazy {
            Executors.newCachedThreadPool(ThreadFactory { runnable ->
                Thread(runnable, "d2-worker-" + workerCount.incrementAndGet())
            })
        }

        /** Hides [view] without keeping its layout space (GONE). */
        @JvmStatic
        fun A(view: View) {
            view.visibility = View.GONE
        }

        /**
         * Hides [view] without keeping its space (GONE) when [gone], else shows it: a play icon
         * goes while playing, an empty hint once there are items, the album mask with the list.
         */
        @JvmStatic
        fun B(view: View, gone: Boolean) {
            view.visibility = if (gone) View.GONE else View.VISIBLE
        }

        /** Shows [view] when [visible], else hides it keeping its layout space (INVISIBLE). */
        @JvmStatic
        fun M(view: View, visible: Boolean) {
            view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }

        /**
         * Sets [action] as the click listener of [view]. A click less than 400 ms after the last
         * accepted one is dropped, so a double tap runs the action once.
         */
        @JvmStatic
        fun o(view: View, action: (View) -> Any?) {
            val debouncer = ClickDebouncer()
            view.setOnClickListener { clicked ->
                if (!debouncer.isDoubleClick()) {
                    action(clicked)
                }
            }
        }

        /** Runs [task] on a shared background thread pool. */
        @JvmStatic
        fun x(task: Runnable) {
            worker.execute(task)
        }

        /** Suspends for [millis] ms; zero or a negative value returns at once. */
        @JvmStatic
        suspend fun t(millis: Long) {
            delay(millis)
        }

        /**
         * The same delay for hand-written state machines that pass their own continuation: returns
         * COROUTINE_SUSPENDED, and later resumes [continuation] with Unit.
         */
        @JvmStatic
        @JvmName("tWithContinuation")
        fun t(millis: Long, continuation: Continuation<*>): Any? {
            @Suppress("UNCHECKED_CAST")
            return (suspend { delay(millis) })
                .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
        }

        /** Removes and returns the first element of [list], or null when it is empty. */
        @JvmStatic
        fun <T> I(list: MutableList<T>): T? = if (list.isEmpty()) null else list.removeAt(0)

        /** Opens a region decoder over [stream]; the caller recycles it and closes the stream. */
        @JvmStatic
        fun h(stream: InputStream): BitmapRegionDecoder {
            val decoder = if (Build.VERSION.SDK_INT >= 31) {
                BitmapRegionDecoder.newInstance(stream)
            } else {
                @Suppress("DEPRECATION")
                BitmapRegionDecoder.newInstance(stream, false)
            }
            return decoder ?: throw IOException("Failed to create a region decoder")
        }

        /**
         * Returns what logcat holds from [startMillis] (epoch time) on, in threadtime format.
         */
        @JvmStatic
        fun z(startMillis: Long): String {
            // logcat -T takes an epoch time as "seconds.millis".
            val since = String.format(Locale.US, "%d.%03d", startMillis / 1000L, startMillis % 1000L)
            val process = ProcessBuilder("logcat", "-d", "-v", "threadtime", "-T", since)
                .redirectErrorStream(true)
                .start()
            try {
                return process.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
            } finally {
                process.destroy()
            }
        }

        /**
         * Returns [bytes] as they are: the GIF encoder's format constants (its signature and the
         * looping extension's identifier); nothing is decoded here.
         */
        @JvmStatic
        fun s(bytes: ByteArray): ByteArray = bytes

        /** True when any child animation is running; a null array or child counts as stopped. */
        @JvmStatic
        fun C(children: Array<out Animatable?>?): Boolean {
            if (children == null) return false
            for (child in children) {
                if (child != null && child.isRunning) return true
            }
            return false
        }

        /** Starts every child animation. */
        @JvmStatic
        fun K(children: Array<out Animatable?>?) {
            children?.forEach { it?.start() }
        }

        /** Stops every child animation. */
        @JvmStatic
        fun L(children: Array<out Animatable?>?) {
            children?.forEach { it?.stop() }
        }

        /**
         * Left inset of a frame: the number of leading columns whose pixels are all 0
         * (transparent). A fully transparent frame gives its width.
         */
        @JvmStatic
        fun k(frame: Any, pixels: IntArray): Int {
            val width = frameWidth(frame)
            val height = rowsOf(frame, pixels, width)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    if (pixels[y * width + x] != 0) return x
                }
            }
            return width
        }

        /**
         * Top inset: the number of leading rows whose pixels are all 0. A fully transparent frame
         * gives its height.
         */
        @JvmStatic
        fun m(frame: Any, pixels: IntArray): Int {
            val width = frameWidth(frame)
            val height = rowsOf(frame, pixels, width)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    if (pixels[y * width + x] != 0) return y
                }
            }
            return height
        }

        /**
         * Right inset: trailing all-0 columns, never counting past [insetLeft], so left and right
         * together do not exceed the width.
         */
        @JvmStatic
        fun l(frame: Any, pixels: IntArray, insetLeft: Int): Int {
            val width = frameWidth(frame)
            val height = rowsOf(frame, pixels, width)
            var inset = 0
            var x = width - 1
            while (x >= insetLeft) {
                for (y in 0 until height) {
                    if (pixels[y * width + x] != 0) return inset
                }
                inset++
                x--
            }
            return inset
        }

        /**
         * Bottom inset: trailing all-0 rows, never counting past [insetTop], so top and bottom
         * together do not exceed the height.
         */
        @JvmStatic
        fun j(frame: Any, pixels: IntArray, insetTop: Int): Int {
            val width = frameWidth(frame)
            val height = rowsOf(frame, pixels, width)
            var inset = 0
            var y = height - 1
            while (y >= insetTop) {
                for (x in 0 until width) {
                    if (pixels[y * width + x] != 0) return inset
                }
                inset++
                y--
            }
            return inset
        }

        // The frame is gif.encode.FrameEncoder; its public int fields are read by name so that
        // this class does not need the encoder package to be built.
        private fun frameWidth(frame: Any): Int = frame.javaClass.getField("frameWidth").getInt(frame)

        // Rows of frameWidth pixels, limited to what the array holds.
        private fun rowsOf(frame: Any, pixels: IntArray, width: Int): Int {
            val height = frame.javaClass.getField("frameHeight").getInt(frame)
            return if (width <= 0) 0 else minOf(height, pixels.size / width)
        }
    }
}
