/*
 * Decodes GIF frames from the source file ahead of display and passes each decoded buffer of color
 * indices to a callback. preload schedules decodeFrame jobs on the Default dispatcher for the next
 * advanceCount frames, wrapping around. Each job is stored in the frame's cache field, so
 * processFrame can use finished data, wait for a running job, or decode inline. All scratch and
 * output arrays come from Glide's shared array pool and are put back after use. decodeFrame also
 * widens advanceCount from free memory, and shrinkAdvance and cancelLoads cut or pause that
 * look-ahead.
 */
package app.gif.decoder

import activityresult.AppContext
import androidx.lifecycle.LifecycleCoroutineScope
import app.artwork.FrameLoadErrorHandler
import tasks.CpuUtil
import app.intent.ClickHandlerLambda
import app.util2.AppUtils
import app.util2.ResultKt
import com.bumptech.glide.Glide
import gif.parse.GifDescriptor
import gif.parse.GifFrame
import java.io.RandomAccessFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

open class GifPreloader(
    private val scope: LifecycleCoroutineScope,
    @JvmField val metadata: GifDescriptor
) {
    /**
     * One output byte per pixel; the decode loop stops once this many bytes are written.
     */
    private val frameSize = metadata.screen.actualDimension.area
    private val bytePool = Glide.get(AppContext.instance.context).arrayPool
    /**
     * Frames scheduled ahead by preload: starts at 1, is raised by the memory check in decodeFrame
     * up to the CPU count, and is set to 3 by shrinkAdvance.
     */
    @JvmField var advanceCount = 1
    /**
     * stableCount and checkCount gate the memory check; setting stableCount to 99 turns it off
     * until resetCounters.
     */
    private var stableCount = 0
    private var checkCount = 0

    open fun preload(frameIndex: Int) {
        val size = metadata.frames.size
        for (i in 1..advanceCount) {
            // Example: 10 frames, frameIndex 8, advanceCount 3 loads 9, 0 and 1.
            val advanceIndex = (frameIndex + i) % size
            loadFrame(advanceIndex)
        }
    }

    fun loadFrame(index: Int) {
        val frame = metadata.frames[index]

        if (frame.rawData == null) {
            var frameCache = frame.cache
            // A job that is inactive (finished or cancelled) while rawData is null gets launched
            // again.
            if (frameCache == null || !frameCache.isActive) {
                val exceptionHandler = FrameLoadErrorHandler(index, this)
                frameCache = scope.launch(Dispatchers.Default + exceptionHandler) { decodeFrame(index, frame, (FrameDataWriter(this@GifPreloader, index, frame, null) as suspend (ByteArray) -> Unit)) }

                frameCache.invokeOnCompletion(ClickHandlerLambda(23, frame))
                frame.cache = frameCache
            }
        }
    }

    @Volatile
    var released: Boolean = false

    @Volatile
    @JvmField
    var advanceSuppressed: Boolean = false

    /**
     * Sets the suppression flag first, so processFrame calls that finish after this do not
     * schedule new look-ahead.
     */
    fun cancelLoads() {
        advanceSuppressed = true
        for (frame in metadata.frames) {
            frame.cache?.cancel()
            frame.rawData = null
        }
    }

    suspend fun decodeFrame(frameIndex: Int, frame: GifFrame, block: suspend (ByteArray) -> Unit) {
        val extensions = frame.extensions
        val dataSize = extensions.length
        // The pool may hand back a longer array, so dataSize, not the array length, bounds every
        // read.
        val compressedData = bytePool.get(dataSize, ByteArray::class.java) as ByteArray
        RandomAccessFile(metadata.file, "r").use { raf ->
            raf.seek(extensions.position.toLong())
            val bytesRead = raf.read(compressedData, 0, dataSize)
            // A short read throws; in a job from loadFrame it reaches FrameLoadErrorHandler.
            if (bytesRead != dataSize) {
                throw IllegalArgumentException("frame[" + frameIndex + "] readBytes:" + bytesRead + " but expected:" + dataSize)
            }
        }

        // LZW decoding of the frame's image data into the output buffer
        val prefix = bytePool.get(4096, IntArray::class.java) as IntArray
        val suffix = bytePool.get(4096, ByteArray::class.java) as ByteArray
        val stack = bytePool.get(4097, ByteArray::class.java) as ByteArray

        // The first data byte is the LZW minimum code size; empty data yields -1 and is rejected
        // after the pooled arrays are returned.
        val minCodeSize = if (dataSize > 0) compressedData[0].toInt() and 255 else -1
        if (minCodeSize < 0 || minCodeSize > 11) {
            bytePool.put(compressedData)
            bytePool.put(prefix)
            bytePool.put(suffix)
            bytePool.put(stack)
            throw IllegalArgumentException("frame[" + frameIndex + "] invalid LZW code size:" + minCodeSize)
        }

        var dataOffset = 1
        // Example: minCodeSize 2 gives clear code 4, end code 5, first free code 6 and 3-bit codes
        // with mask 7.
        val resetCode = 1 shl minCodeSize
        val eofCode = resetCode + 1
        val initialCodeSize = minCodeSize + 1
        val initialMask = (1 shl initialCodeSize) - 1
        var codeSize = initialCodeSize
        var bitMask = initialMask
        var nextCode = resetCode + 2

        // Codes below the clear code are single-byte roots with no prefix.
        for (i in 0 until resetCode) {
            prefix[i] = 0
            suffix[i] = i.toByte()
        }

        var prevCode = -1
        var firstChar = 0
        var outIndex = 0
        val outBuffer = bytePool.get(this.frameSize, ByteArray::class.java) as ByteArray
        // pending counts bytes left in the current sub-block; shiftAmount buffers unread bits, and
        // bitsInValue counts them.
        var pending = 0
        var bitsInValue = 0
        var shiftAmount = 0


        decode@ while (outIndex < frameSize) {
            while (bitsInValue < codeSize) {
                // When a sub-block is used up, the next byte gives the length of the following
                // one.
                if (pending == 0) {
                    if (dataOffset >= dataSize) {
                        break@decode
                    }
                    pending = compressedData[dataOffset].toInt() and 255
                    dataOffset++
                }
                if (dataOffset >= dataSize) {
                    break@decode
                }
                // Bytes are packed least significant bit first, so each new byte lands above the
                // bits already held.
                shiftAmount += ((compressedData[dataOffset].toInt() and 255) shl bitsInValue)
                dataOffset++
                bitsInValue += 8
                pending--
            }

            val code = shiftAmount and bitMask
            bitsInValue -= codeSize
            shiftAmount = shiftAmount ushr codeSize

            if (code == resetCode) {
                bitMask = initialMask
                nextCode = resetCode + 2
                codeSize = initialCodeSize
                prevCode = -1
                continue
            }

            // A code equal to nextCode is still allowed and handled below; any higher code or the
            // end code stops decoding.
            if ((code > nextCode) || (code == eofCode)) {
                break
            }

            // The first code after a clear is always a root and is written out directly.
            if (prevCode == -1) {
                outBuffer[outIndex] = suffix[code]
                firstChar = code
                outIndex++
                prevCode = code
                continue
            }

            var effectiveCode = prevCode
            var stackTop = 0

            // A code not yet in the table stands for the previous string plus that string's first
            // byte; pushing firstChar first makes it come out last.
            if (code >= nextCode) {
                stack[stackTop] = firstChar.toByte()
                stackTop++
                effectiveCode = prevCode
            } else {
                effectiveCode = code
            }

            // Walking prefixes from a code back to its root pushes bytes in reverse order, so
            // popping the stack restores the right order.
            while (effectiveCode >= resetCode) {
                if (stackTop >= stack.size || effectiveCode >= 4096) {
                    break@decode
                }
                stack[stackTop] = suffix[effectiveCode]
                stackTop++
                effectiveCode = prefix[effectiveCode] and 65535
            }

            firstChar = suffix[effectiveCode].toInt() and 255
            val byte = firstChar.toByte()
            outBuffer[outIndex] = byte

            // Writes the remaining stack bytes after the root, stopping early if the frame buffer
            // is full.
            while (true) {
                outIndex++
                if (stackTop <= 0 || outIndex >= frameSize) {
                    break
                }
                stackTop--
                outBuffer[outIndex] = stack[stackTop]
            }
            // The table holds at most 4096 entries (12-bit codes); once full, no entries are added
            // and codeSize stays put.
            if (nextCode < 4096) {
                prefix[nextCode] = prevCode
                suffix[nextCode] = byte
                nextCode++
                if ((nextCode and bitMask) == 0 && nextCode < 4096) {
                    bitMask += nextCode
                    codeSize++
                }
            }
            prevCode = code
        }

        bytePool.put(compressedData)
        bytePool.put(prefix)
        bytePool.put(suffix)
        bytePool.put(stack)


        // outBuffer is not returned here; the block owns it, and processFrame's callback puts it
        // back in the pool.
        block(outBuffer)

        // The memory check runs only on frames 0 and 30, at most 11 times, and stops once
        // stableCount passes 3.
        if (stableCount > 3 || checkCount > 10 || (frameIndex != 0 && frameIndex != 30)) {
            return
        }

        // Estimate how many more frames fit into free memory and widen the preload window
        val singleCost: Long = dataSize + frameSize + 12288L
        val runtime = Runtime.getRuntime()
        // cost holds the maximum heap size and maxMem the currently free heap.
        val cost = runtime.maxMemory()
        val maxMem = runtime.freeMemory()
        // Example: 100 MB free and a 1 MB singleCost gives remain 80.
        val remain = ((maxMem * 0.8) / singleCost).toInt()

        val sizeStr = ResultKt.formatSize(2, singleCost)
        val s2 = ResultKt.formatSize(2, cost)
        val usedMem = ResultKt.formatSize(2, maxMem)
        val msg = "singleCost:" + sizeStr + " max:" + s2 + " free:" + usedMem + " remain count:" + remain
        AppUtils.logInfo("GifPloader", msg)

        if (remain > 0) {
            var addAdvanceCnt = advanceCount + remain
            val cpuCount = CpuUtil.availableProcessors()
            // Example: advanceCount 1 plus remain 80 on 8 CPUs is capped at 8, and stableCount 99
            // ends further checks.
            if (addAdvanceCnt > cpuCount) {
                stableCount = 99
                addAdvanceCnt = cpuCount
            } else {
                stableCount++
            }
            AppUtils.logInfo("GifPloader", "adjust count:$addAdvanceCnt")
            advanceCount = addAdvanceCnt
        }

        checkCount++

    }

    /**
     * Uses preloaded data if present; otherwise waits for a running job and, if that job left no
     * data, decodes on the caller's context. Each buffer goes back to the pool after transform.
     */
    suspend fun processFrame(frameIndex: Int, frame: GifFrame, transform: suspend (ByteArray) -> Unit) {
        val rawData = frame.rawData
        if (rawData != null) {
            transform(rawData)
            bytePool.put(rawData)
            frame.rawData = null
        } else {
            // join returns normally even for a cancelled job, so rawData is checked again
            // afterwards.
            frame.cache?.join()
            val rawData = frame.rawData
            if (rawData == null) {
                decodeFrame(frameIndex, frame) { data ->
                    transform(data)
                    bytePool.put(data)
                }
            } else {
                transform(rawData)
                bytePool.put(rawData)
                frame.rawData = null
            }
        }

        if (advanceSuppressed) {
            AppUtils.logInfo("GifPloader", "suppress new advance from $frameIndex")
        } else {
            preload(frameIndex)
        }
    }

    /**
     * Clears the suppression set by cancelLoads and fixes look-ahead at 3 with the memory check
     * turned off.
     */
    fun shrinkAdvance() {
        AppUtils.logInfo("GifPloader", "shrink advance cnt:$advanceCount")
        advanceCount = 3
        stableCount = 99
        advanceSuppressed = false
    }

    /**
     * Re-enables the memory check in decodeFrame.
     */
    fun resetCounters() {
        stableCount = 0
        checkCount = 0
    }

}
