/*
 * Serves two jobs for the JSON element serializers, chosen by kind. The shared kind 0 instance,
 * ELEMENT_DESCRIPTORS, registers the five element kinds on a DescriptorBuilder, each behind a
 * DeferredDescriptor over a JsonElementFactory. Other kinds turn a map entry into its object
 * member text, replacing each key character that has an entry in EscapeTable.ESCAPES.
 */
package app.json

import escaping.EscapeTable
import kotlinx.serialization.json.JsonElement
import serialdesc.DescriptorBuilder

/**
 * Kind 0 adds the JSON element kinds to a descriptor builder; any other kind writes
 * an object entry as a quoted, escaped key, a colon and the value.
 */
class JsonSerializer(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val builder = o as DescriptorBuilder
                DescriptorBuilder.addElement(builder, "JsonPrimitive", DeferredDescriptor(JsonElementFactory.PRIMITIVE))
                DescriptorBuilder.addElement(builder, "JsonNull", DeferredDescriptor(JsonElementFactory.NULL))
                DescriptorBuilder.addElement(builder, "JsonLiteral", DeferredDescriptor(JsonElementFactory.LITERAL))
                DescriptorBuilder.addElement(builder, "JsonObject", DeferredDescriptor(JsonElementFactory.OBJECT))
                DescriptorBuilder.addElement(builder, "JsonArray", DeferredDescriptor(JsonElementFactory.ARRAY))
                return Unit
            }

            else -> {
                // The entry's key must be a String and its value a JsonElement; other types fail
                // these casts with ClassCastException.
                val entry = o as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElement
                val builder = StringBuilder("\"")
                val length = key.length
                var last = 0
                // Runs of unescaped characters are copied in one append each. For key xyz where
                // only y has a table entry, x is copied when y is reached, then y's escape is
                // appended, and z is copied after the loop.
                for (index in 0 until length) {
                    val ch = key[index]
                    val escapes = EscapeTable.ESCAPES
                    if (ch.code < escapes.size && escapes[ch.code] != null) {
                        builder.append(key, last, index)
                        builder.append(escapes[ch.code])
                        last = index + 1
                    }
                }
                // last is still 0 only when nothing was escaped, so the key is appended whole.
                if (last != 0) {
                    builder.append(key, last, key.length)
                } else {
                    builder.append(key)
                }
                // The value is appended through its toString, giving the member text for key k.
                return builder.append("\":").append(value).toString()
            }
        }
    }

    companion object {
        @JvmField
        val ELEMENT_DESCRIPTORS = JsonSerializer(0)
    }
}
