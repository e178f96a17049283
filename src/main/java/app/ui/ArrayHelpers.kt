/*
 * Small static helpers for int arithmetic, string building, and copying a prefix of VALUES, a
 * fixed table holding 1 to 22 in order.
 */
package app.ui

import kotlin.jvm.internal.ReflectionFactory

object ArrayHelpers {
    val VALUES = intArrayOf(
        1,
        2,
        3,
        4,
        5,
        6,
        7,
        8,
        9,
        10,
        11,
        12,
        13,
        14,
        15,
        16,
        17,
        18,
        19,
        20,
        21,
        22
    )

    @JvmStatic
    fun subtract(
        minuend: Int,
        subtrahend: Int
    ): Int {
        // A zero on either side throws NullPointerException instead of returning. For example,
        // subtract(5, 2) is 3 but subtract(5, 0) throws.
        if (minuend == 0 || subtrahend == 0) {
            throw NullPointerException()
        }
        return minuend - subtrahend
    }

    /**
     * Appends the KClass the factory returns for c, then returns the builder's whole text, not
     * just the part appended.
     */
    fun appendClassName(y: ReflectionFactory, c: Class<*>, builder: StringBuilder): String {
        builder.append(y.getOrCreateKotlinClass(c))
        return   builder.toString()
    }


    @JvmStatic
    fun appendAll(
        builder: StringBuilder,
        part1: String,
        part2: String,
        part3: String,
        part4: String
    ) {
        builder.append(part1)
        builder.append(part2)
        builder.append(part3)
        builder.append(part4)
    }

    @JvmStatic
    fun decrement(
        value: Int
    ): Int {
        // Zero throws here as well, so decrement(1) gives 0 but decrement(0) throws.
        if (value == 0) {
            throw NullPointerException()
        }
        return value - 1
    }

    @JvmStatic
    fun copyPrefix(
        length: Int
    ): IntArray {
        // copyPrefix(3) returns [1, 2, 3] and length 0 returns an empty array. Lengths above 22
        // make copyInto throw, and a negative length fails when the array is created.
        val result = IntArray(length)
        VALUES.copyInto(result, 0, 0, length)
        return result
    }
}
