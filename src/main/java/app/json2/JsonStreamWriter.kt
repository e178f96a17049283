package app.json2

import app.serialization.ContentConverter
import app.serialization.JsonConvertException
import app.typeinfo.TypeInfo
import com.google.gson.Gson
import com.google.gson.q_2
import io.ktor.utils.io.c0_2
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Gson-based converter.
 *
 * [writeArray] writes a [Flow] as a JSON array `[elem1,elem2,...]`;
 * [writeTo] converts the given content to the type in [TypeInfo] on the
 * IO dispatcher and rethrows Gson failures as [JsonConvertException].
 */
class JsonStreamWriter(
    val gson: Gson,
) : ContentConverter {

    /**
     * Serializes a Flow of elements as a JSON array to the given writer.
     */
    suspend fun writeArray(elements: Flow<Any>, writer: OutputStreamWriter) {
        writer.write('['.code)
        // Elements go out in the order the flow emits them. An empty flow yields "[]".
        elements.collect(ElementWriter(writer, this))
        writer.write(']'.code)
        // Flushing pushes buffered characters to the stream without closing it.
        writer.flush()
    }

    override suspend fun writeTo(
        charset: Charset,
        typeInfo: TypeInfo,
        outgoingContent: c0_2,
    ): Any? {
        val clazz = typeInfo.type.java

        // Types skipped by Gson's excluder are rejected
        if (gson.f.b(clazz)) {
            throw ExcludedTypeException(typeInfo.type)
        }

        gson.f.c(false)

        return try {
            // Conversion runs on the IO dispatcher.
            withContext(Dispatchers.IO, SerializeBlock(outgoingContent, charset, this, typeInfo))
        } catch (e: q_2) {
            throw JsonConvertException(
                "Illegal json parameter found: ${e.message}",
                e
            )
        }
    }
}
