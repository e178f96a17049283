/*
 * Holds static reflection data: a one-entry KProperty array that describes the
 * annotationsAttribute extension property, and an ExecutorConfig built from the registry id of
 * AnnotationsAttribute. The private constructor and the abstract modifier prevent instances.
 */
package reflect.descriptors

import config.ExecutorConfig

abstract class ReflectionProperties private constructor() {
    companion object {
        @JvmField
        val properties: Array<kotlin.reflect.KProperty<*>> = arrayOf(
            kotlin.jvm.internal.Reflection.property1(
                kotlin.jvm.internal.PropertyReference1Impl(
                    kotlin.jvm.internal.Reflection.getOrCreateKotlinPackage(ReflectionProperties::class.java, "descriptors"),
                    "annotationsAttribute",
                    "getAnnotationsAttribute(Lorg/jetbrains/kotlin/types/TypeAttributes;)Lorg/jetbrains/kotlin/types/AnnotationsTypeAttribute;"
                )
            )
        )

        /**
         * Looks up the id in TypeListBuilder.registry, the same registry and class that
         * TypeListBuilder uses as its slot key.
         */
        @JvmField
        val annotationsAccessor = ExecutorConfig(
            TypeListBuilder.registry.idOf(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AnnotationsAttribute::class.java))
        )
    }
}
