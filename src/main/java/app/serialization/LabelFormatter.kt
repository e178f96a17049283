/*
 * Function1 that returns Unit for kind 0. For any other kind, it turns an element index of a
 * GeneratedSerialDescriptor into a "name: serialName" label.
 */
package app.serialization

class LabelFormatter(
	private val kind: Int,
	private val owner: Any?,
) : Function1<Any?, Any?> {
	override fun invoke(value: Any?): Any? = when (kind) {
		0 -> Unit

		else -> {
			// For example, index 0 naming element "id" with serial name "kotlin.Int" yields "id:
			// kotlin.Int". An out-of-range index throws.
			val index = (value as Number).toInt()
			val descriptor = owner as GeneratedSerialDescriptor
			"${descriptor.elementNames[index]}: ${
				descriptor.getElementDescriptor(index).serialName
			}"
		}
	}
}
