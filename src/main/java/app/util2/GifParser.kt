package app.util2

import gif.parse.Dimension
import gif.parse.GifDescriptor
import gif.parse.GifFrame
import gif.parse.GraphicControl
import gif.parse.MemberLoginDialog
import gif.parse.Position
import gif.parse.ScreenDescriptor
import java.io.BufferedInputStream
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * Reads the structure of a GIF file into a GifDescriptor: the logical screen, the global colour
 * table, the NETSCAPE loop count and, per frame, its position, size, colour table, graphic control
 * and where its LZW data lies in the file. Pixel data is not decoded here; GifPreloader reads each
 * frame's span back from the file when it needs it.
 */
object GifParser {

    /** Fails (as a Result) on a file that is not a GIF or ends before its trailer data. */
    fun parse(file: File): Result<GifDescriptor> = runCatching {
        CountingReader(BufferedInputStream(FileInputStream(file))).use { parse(it, file) }
    }

    private fun parse(input: CountingReader, file: File): GifDescriptor {
        val signature = String(ByteArray(6) { input.readByte().toByte() }, Charsets.US_ASCII)
        if (!signature.startsWith("GIF")) {
            throw IllegalArgumentException("not a gif:$signature")
        }

        // Logical screen descriptor: width, height, packed fields, background index, aspect ratio.
        val screenDimension = Dimension(input.readShort(), input.readShort())
        val packed = input.readByte()
        val hasGlobalTable = packed and 0x80 != 0
        val backgroundIndex = input.readByte().toByte()
        val aspectRatio = input.readByte()
        val globalTable = if (hasGlobalTable) readColorTable(input, 2 shl (packed and 7)) else null
        val screen = ScreenDescriptor(screenDimension, hasGlobalTable, backgroundIndex, null, aspectRatio)
        // Offset of the first block after the header, screen descriptor and global colour table.
        val headerSize = input.count.toInt()

        // -1: no NETSCAPE extension, the GIF plays once; 0 loops forever.
        var loopCount = -1
        var control: GraphicControl? = null
        val frames = ArrayList<GifFrame>()
        loop@ while (true) {
            when (input.readByte()) {
                0x21 -> {
                    when (input.readByte()) {
                        0xF9 -> {
                            // Graphic control: block size 4, packed (disposal in bits 2-4,
                            // transparency flag in bit 0), delay in 1/100 s, transparent index.
                            input.readByte()
                            val flags = input.readByte()
                            val delay = input.readShort()
                            val transparent = input.readByte()
                            control = GraphicControl(
                                (flags shr 2) and 7, delay,
                                if (flags and 1 != 0) transparent else null
                            )
                            skipSubBlocks(input)
                        }
                        0xFF -> {
                            val size = input.readByte()
                            val id = String(ByteArray(size) { input.readByte().toByte() }, Charsets.US_ASCII)
                            if (id == "NETSCAPE2.0" || id == "ANIMEXTS1.1") {
                                // Sub-block 1 holds the repeat count (little-endian short).
                                var blockSize = input.readByte()
                                while (blockSize > 0) {
                                    val block = IntArray(blockSize) { input.readByte() }
                                    if (block[0] == 1 && blockSize >= 3) {
                                        loopCount = block[1] or (block[2] shl 8)
                                    }
                                    blockSize = input.readByte()
                                }
                            } else {
                                skipSubBlocks(input)
                            }
                        }
                        else -> skipSubBlocks(input)
                    }
                }
                0x2C -> {
                    val position = Position(input.readShort(), input.readShort())
                    val frameDimension = Dimension(input.readShort(), input.readShort())
                    val framePacked = input.readByte()
                    val hasLocalTable = framePacked and 0x80 != 0
                    val localTable = if (hasLocalTable) readColorTable(input, 2 shl (framePacked and 7)) else null
                    // The span starts at the LZW minimum code size byte and runs to the end of
                    // the data sub-blocks, terminator included.
                    val dataStart = input.count
                    input.readByte()
                    skipSubBlocks(input)
                    val span = MemberLoginDialog(dataStart.toInt(), (input.count - dataStart).toInt())
                    frames.add(GifFrame(position, frameDimension, framePacked and 0x40 != 0, localTable, span, control))
                    // A graphic control applies to the next image only.
                    control = null
                }
                0x3B -> break@loop
                // Some encoders pad with zeros between blocks.
                0x00 -> continue@loop
                else -> break@loop
            }
        }
        return GifDescriptor(headerSize, screen, globalTable, loopCount, frames, file)
    }

    /** RGB triplets as opaque ARGB colours. */
    private fun readColorTable(input: CountingReader, entries: Int): IntArray =
        IntArray(entries) {
            val r = input.readByte()
            val g = input.readByte()
            val b = input.readByte()
            (0xFF shl 24) or (r shl 16) or (g shl 8) or b
        }

    private fun skipSubBlocks(input: CountingReader) {
        var size = input.readByte()
        while (size > 0) {
            input.skipFully(size.toLong())
            size = input.readByte()
        }
    }

    /** Little-endian reader that keeps the file offset of the next byte. */
    private class CountingReader(private val input: InputStream) : AutoCloseable {
        var count = 0L
            private set

        fun readByte(): Int {
            val value = input.read()
            if (value < 0) {
                throw EOFException("gif ends at $count")
            }
            count++
            return value
        }

        fun readShort(): Short = (readByte() or (readByte() shl 8)).toShort()

        fun skipFully(n: Long) {
            var left = n
            while (left > 0) {
                val skipped = input.skip(left)
                if (skipped <= 0) {
                    readByte()
                    left--
                } else {
                    count += skipped
                    left -= skipped
                }
            }
        }

        override fun close() = input.close()
    }
}
