/*
 * Each instance fetches its serializer's descriptor on every call instead of storing it.
 * JsonSerializer wraps the five shared instances in DeferredDescriptor when it registers the
 * element kinds.
 */
package app.json

import serialdesc.ElementDescriptor

/**
 * Supplies the descriptor of one JSON element kind, chosen by [kind].
 */
class JsonElementFactory(@JvmField val kind: Int) : () -> ElementDescriptor {

    /**
     * Kinds above 3 and negative kinds all give the array descriptor.
     */
    fun descriptor(): ElementDescriptor = when (kind) {
        0 -> PrimitiveElementSerializer.descriptor
        1 -> NullElementSerializer.descriptor
        2 -> LiteralElementSerializer.descriptor
        3 -> ObjectElementSerializer.descriptor
        else -> ArrayElementSerializer.descriptor
    }

    override fun invoke(): ElementDescriptor = descriptor()

    companion object {
        @JvmField
        val PRIMITIVE = JsonElementFactory(0)

        @JvmField
        val NULL = JsonElementFactory(1)

        @JvmField
        val LITERAL = JsonElementFactory(2)

        @JvmField
        val OBJECT = JsonElementFactory(3)

        @JvmField
        val ARRAY = JsonElementFactory(4)
    }
}
