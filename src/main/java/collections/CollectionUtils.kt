package collections

/**
 * The list helpers of the Java code: kotlin.collections functions in the static form, with the
 * argument order and default flags the callers use.
 */
object CollectionUtils {
    @JvmStatic fun first(list: List<*>): Any? = list.first()

    @JvmStatic fun last(list: List<*>): Any? = list.last()

    @JvmStatic fun firstOrNull(items: Iterable<*>): Any? = items.firstOrNull()

    @JvmStatic fun lastOrNull(list: List<*>): Any? = list.lastOrNull()

    @JvmStatic fun getOrNull(index: Int, list: List<*>): Any? = list.getOrNull(index)

    @JvmStatic fun elementAtOrNull(index: Int, items: Iterable<*>): Any? = items.elementAtOrNull(index)

    @JvmStatic fun indexOf(items: Iterable<*>, element: Any?): Int = items.indexOf(element)

    @JvmStatic fun toList(items: Iterable<*>): List<*> = items.toList()

    @JvmStatic fun toIntArray(items: Collection<Int>): IntArray = items.toIntArray()

    @JvmStatic fun zip(first: Iterable<*>, second: Iterable<*>): ArrayList<Pair<Any?, Any?>> = ArrayList(first.zip(second))

    @JvmStatic fun plus(list: Collection<*>, other: Iterable<*>): ArrayList<Any?> = ArrayList(list + other)

    @JvmStatic fun sortWith(list: MutableList<Any?>, comparator: Comparator<Any?>) = list.sortWith(comparator)

    @JvmStatic fun sort(list: MutableList<Any?>, comparator: Comparator<Any?>) = list.sortWith(comparator)

    /**
     * joinToString with the default flags of the Java calls: bit 1 separator, 2 prefix, 4 postfix,
     * 8 limit and 32 transform mean "use the default"; the truncation mark is always "...".
     */
    @JvmStatic fun joinToString(
        items: Iterable<*>,
        separator: CharSequence?,
        prefix: CharSequence?,
        postfix: CharSequence?,
        limit: Int,
        transform: ((Any?) -> CharSequence)?,
        flags: Int
    ): String = items.joinToString(
        if (flags and 1 != 0) ", " else separator ?: "",
        if (flags and 2 != 0) "" else prefix ?: "",
        if (flags and 4 != 0) "" else postfix ?: "",
        if (flags and 8 != 0) -1 else limit,
        "...",
        if (flags and 32 != 0) null else transform
    )

    @JvmStatic fun join(
        items: Iterable<*>,
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "...",
        transform: ((Any?) -> CharSequence)? = null
    ): String = items.joinToString(separator, prefix, postfix, limit, truncated, transform)
}
