/*
 * Holds a fixed lookup from Kotlin classes to their kotlinx.serialization serializers. It covers
 * the primitive, unsigned, primitive-array, Unit, Void and Duration types. It also offers a helper
 * that capitalizes the first character of a string without depending on the device locale. The map
 * is built once, when the object is first accessed, and capitalize does not use it.
 */
package app.serialization

import java.util.Locale
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlinx.serialization.internal.BooleanArraySerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.ByteArraySerializer
import kotlinx.serialization.internal.ByteSerializer
import kotlinx.serialization.internal.CharArraySerializer
import kotlinx.serialization.internal.CharSerializer
import kotlinx.serialization.internal.DoubleArraySerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.DurationSerializer
import kotlinx.serialization.internal.FloatArraySerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.IntArraySerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongArraySerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.ShortArraySerializer
import kotlinx.serialization.internal.ShortSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.UByteArraySerializer
import kotlinx.serialization.internal.UByteSerializer
import kotlinx.serialization.internal.UIntArraySerializer
import kotlinx.serialization.internal.UIntSerializer
import kotlinx.serialization.internal.ULongArraySerializer
import kotlinx.serialization.internal.ULongSerializer
import kotlinx.serialization.internal.UShortArraySerializer
import kotlinx.serialization.internal.UShortSerializer
import kotlinx.serialization.internal.UnitSerializer

object TypeSerializerRegistry {
	/**
	 * Each class appears once, so toMap keeps every pair. A lookup for a class not listed returns
	 * null.
	 */
	val serializersByType: Map<KClass<*>, Any?> = listOf(
		String::class to StringSerializer,
		Char::class to CharSerializer,
		CharArray::class to CharArraySerializer,
		Double::class to DoubleSerializer,
		DoubleArray::class to DoubleArraySerializer,
		Float::class to FloatSerializer,
		FloatArray::class to FloatArraySerializer,
		Long::class to LongSerializer,
		LongArray::class to LongArraySerializer,
		ULong::class to ULongSerializer,
		ULongArray::class to ULongArraySerializer,
		Int::class to IntSerializer,
		IntArray::class to IntArraySerializer,
		UInt::class to UIntSerializer,
		UIntArray::class to UIntArraySerializer,
		Short::class to ShortSerializer,
		ShortArray::class to ShortArraySerializer,
		UShort::class to UShortSerializer,
		UShortArray::class to UShortArraySerializer,
		Byte::class to ByteSerializer,
		ByteArray::class to ByteArraySerializer,
		UByte::class to UByteSerializer,
		UByteArray::class to UByteArraySerializer,
		Boolean::class to BooleanSerializer,
		BooleanArray::class to BooleanArraySerializer,
		Unit::class to UnitSerializer,
		Void::class to VoidSerializer,
		Duration::class to DurationSerializer,
	).toMap()

	/**
	 * Only the first character can change, and the rest of the string is appended untouched. An
	 * empty string is returned as is.
	 */
	fun capitalize(str: String): String {
		val isNotEmpty = str.isNotEmpty()
		var str2 = str
		if (isNotEmpty) {
			val sb = StringBuilder()
			val charAt = str[0]
			// A first character that is not lowercase is kept. For example, "Hello" and "1abc"
			// come back unchanged.
			str2 = if (Character.isLowerCase(charAt)) {
				// Locale.ROOT avoids locale-specific mappings such as the Turkish dotted i. The
				// result can be longer than one character: 'ß' becomes "SS", so "ßa" turns into
				// "Ssa".
				val upperCase = charAt.uppercase(Locale.ROOT)
				if (upperCase.length > 1) {
					// One specific character is excluded from this lowercasing of the tail and
					// keeps its full uppercase expansion.
					if (charAt != '\u0149') {
						upperCase[0].toString() + upperCase.substring(1)
							.lowercase(Locale.ROOT)
					} else upperCase
				} else {
					// For single-character mappings, title case is used instead of upper case. 'a'
					// becomes 'A', but a digraph letter takes its titlecase form rather than its
					// all-caps form.
					Character.toTitleCase(charAt).toString()
				}
			} else {
				charAt.toString()
			}
			// The builder rejoins the transformed first part with the original characters from
			// index 1 onward.
			sb.append(str2)
			sb.append(str.substring(1))
			str2 = sb.toString()
		}
		return str2
	}
}
