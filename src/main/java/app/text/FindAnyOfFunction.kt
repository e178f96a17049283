/*
 * Searches a character sequence for the earliest delimiter at or after a start position and
 * reports its index and length. Field c holds a CharArray in mode 0 and a list of strings
 * otherwise. Field b is passed on as the ignoreCase flag. invoke unpacks a (sequence, start) pair
 * and hands it to b in modes 0 and 1; in any other mode it adds a context element to a coroutine
 * context.
 */
package app.text

import w8.s_2
import kotlin.coroutines.CoroutineContext
import kotlin.Pair

// Two-argument function whose behaviour is chosen by a: 0 searches for char delimiters,
// 1 for string delimiters, any other value combines both arguments with plus.
class k_2(
    @JvmField val a: Int,
    @JvmField val c: Any?,
    @JvmField val b: Boolean
) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    // Returns the index of the next delimiter at or after startIndex together with its length, or null.
    fun b(startIndex: Int, sequence: CharSequence): Pair<Int, Int>? {
        var result: Pair<Int, Int>? = null
        when (a) {
            0 -> {
                val chars = c as CharArray
                // indexOfAny gives -1 when no char matches, which leaves the result null; a single
                // char always has length 1.
                val index = sequence.indexOfAny(chars, startIndex, b)
                if (index >= 0) {
                    result = Pair(index, 1)
                }
                return result
            }
            else -> {
                val delimiters = c as List<*>
                val ignoreCase = b
                var found: Pair<Int, String>? = null
                // A single case-sensitive delimiter uses a plain indexOf instead of scanning
                // position by position.
                if (!ignoreCase && delimiters.size == 1) {
                    val delimiter = s_2.B0(delimiters) as String
                    val index = sequence.indexOf(delimiter, startIndex, false)
                    if (index >= 0) {
                        found = Pair(index, delimiter)
                    }
                } else {
                    // A negative start is clamped, so -3 begins the scan at 0.
                    var start = if (startIndex < 0) 0 else startIndex
                    val range: l9.e_2 = l9.g_2(start, sequence.length, 1)
                    val isString = sequence is String
                    val step = range.c
                    val last = range.b
                    // The loop runs only when start has not already passed last in the direction
                    // of step.
                    if (step > 0 && start <= last || step < 0 && last <= start) {
                        while (true) {
                            var match: String? = null
                            // Delimiters are tried in list order at each position, so the first
                            // one listed wins: with ["ab", "abc"] and "abcd" at the start
                            // position, the match is "ab" and its length is 2.
                            for (item in delimiters) {
                                val delimiter = item as String
                                val matches = if (isString) {
                                    delimiter.regionMatches(0, sequence as String, start, delimiter.length, ignoreCase)
                                } else {
                                    delimiter.regionMatches(0, sequence, start, delimiter.length, ignoreCase)
                                }
                                if (matches) {
                                    match = delimiter
                                    break
                                }
                            }
                            if (match != null) {
                                found = Pair(start, match)
                                break
                            }
                            // The scan ends after checking the last position.
                            if (start == last) {
                                break
                            }
                            start += step
                        }
                    }
                }
                // A found pair such as (4, "--") becomes (4, 2).
                if (found != null) {
                    result = Pair(found.first, found.second.length)
                }
                return result
            }
        }
    }

    /**
     * Arguments that do not match the mode, such as a non-Number start, throw ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (a) {
            0 -> {
                val sequence = first as CharSequence
                return b((second as Number).toInt(), sequence)
            }
            1 -> {
                val sequence = first as CharSequence
                return b((second as Number).toInt(), sequence)
            }
            else -> return (first as CoroutineContext).plus(second as CoroutineContext.Element)
        }
    }
}
