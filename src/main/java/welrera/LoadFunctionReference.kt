package welrera

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import reflect.descriptors.TypeContext
import proto.FunctionProto

/**
 * A function reference object that reflection can describe by name, signature and owning class.
 * Calling it forwards to the given TypeContext's loadFunction.
 */
internal object LoadFunctionReference : FunctionReference(2), Function2<TypeContext, FunctionProto, Any?> {
    override fun getName() = "loadFunction"
    override fun getSignature() = "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    override fun getOwner() = Reflection.getOrCreateKotlinClass(TypeContext::class.java)

    /**
     * Both arguments go straight to loadFunction, and its result is returned untyped.
     */
    override fun invoke(p1: TypeContext, p2: FunctionProto): Any? =
        p1.loadFunction(p2)
}
