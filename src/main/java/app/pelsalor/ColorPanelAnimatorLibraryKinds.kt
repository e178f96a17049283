// Mode 1 of ColorPanelAnimator (its second constructor and its branch), merged in by the shrinker
// from kotlin-reflect's own code (MemberDeserializer's parameter-annotation loading); the program
// uses the real kotlin-reflect package, so these stay out of the build (build/not-yet-built.txt,
// README). No caller constructs mode 1.

package app.pelsalor

import app.deserialization.CallableKind
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite

@Suppress("unused")
private class ColorPanelAnimatorLibraryKinds(
	private val mode: Int,
	private val index: Int,
	private val adapter: Any?,
	private val state: Any?,
	private val first: Any?,
	private val second: Any?,
	private val layout: Any?
) {
	constructor(
		deserializer: MemberDeserializer,
		container: ProtoContainer,
		proto: MessageLite,
		kind: CallableKind,
		index: Int,
		parameter: ProtoBuf.ValueParameter
	) : this(1, index, deserializer, container, proto, kind, parameter)

	fun libraryKinds(): Any? {
		return when (mode) {
			else -> {
				val deserializer = adapter as MemberDeserializer
				// Mode 1 returns the loaded annotations as a List.
				deserializer.context.components.annotationLoader.loadParameterAnnotations(
					state as ProtoContainer,
					first as MessageLite,
					second as CallableKind,
					index,
					layout as ProtoBuf.ValueParameter
				).toList()
			}
		}
	}
}
