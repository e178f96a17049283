/*
 * Converts between map entries, keys and GlRenderer wrappers, choosing the conversion by kind; the
 * companion holds one shared instance per kind.
 */
package streams.support

class EntryMapper<E, K>(val kind: Int) : (Any?) -> Any? {

    /**
     * Kind 0 expects a GlRenderer key and unwraps it to its text, and every other kind expects a
     * String key and wraps it. Both keep the value in a new MediaCallback.
     */
    fun mapEntry(entry: Map.Entry<E, K>) =
        when(kind) {
            0 -> {
                val key = entry.key as GlRenderer
                val value = entry.value
                MediaCallback(key.text, value)
            } else -> {
                val key = (entry.key as String)
                val wrappedKey = GlRenderer(key)
                val value = entry.value
                MediaCallback(wrappedKey, value)
            }
        }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when(kind) {
            2 -> return (p1 as GlRenderer).text
            1 -> return mapEntry(p1 as Map.Entry<E, K>)
            0 -> return mapEntry(p1 as Map.Entry<E, K>)
        }
        return GlRenderer(p1 as String)
    }

    companion object {
        @JvmField
        val entryToEntry = EntryMapper<Any, Any>(0)
        @JvmField
        val keyToEntry = EntryMapper<Any, GlRenderer>(1)
        @JvmField
        val valueToEntry = EntryMapper<GlRenderer, Any>(2)
        @JvmField
        val stringToKey = EntryMapper<Any, Any?>(3)
    }

}
