package app.json2

import java.io.OutputStream
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import kotlinx.coroutines.flow.Flow

/**
 * Serializes a [Flow] of elements to a JSON array and writes them to an [OutputStream].
 */
internal class JsonWriteJob(
    private val charset: Charset,
    private val serializer: JsonStreamWriter,
    private val elements: Flow<Any>,
) {

    suspend fun writeTo(output: OutputStream) {
        // The writer is not closed here. writeArray flushes it, so the bytes reach output while
        // the stream stays open.
        val writer = OutputStreamWriter(output, charset)
        serializer.writeArray(elements, writer)
    }
}
