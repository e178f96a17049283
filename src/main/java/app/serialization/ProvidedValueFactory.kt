/*
 * Supplies one of three values computed from a single GeneratedSerialDescriptor, chosen by mode
 * when invoked.
 */
package app.serialization

import app.util2.AppUtils

class ProvidedValueFactory(
	private val owner: GeneratedSerialDescriptor,
	private val mode: Int,
) : () -> Any? {
	override fun invoke(): Any? = when (mode) {
		0 -> {
			val generated = owner.generatedSerializer
			// Mode 0 gives a one-element array holding the generated serializer's
			// elementSerializer, or the shared empty array when there is no generated serializer.
			if (generated != null) arrayOf(generated.elementSerializer) else SerialHelpers.EMPTY_SERIALIZERS
		}

		// Mode 1 passes an empty list when a generated serializer exists, and null otherwise. Any
		// other mode hashes the owner together with its type parameter descriptors.
		1 -> SerialHelpers.toCompactArray(if (owner.generatedSerializer != null) ArrayList() else null)
		else -> AppUtils.typeHashCode(owner, owner.typeParameterDescriptors.value)
	}
}
