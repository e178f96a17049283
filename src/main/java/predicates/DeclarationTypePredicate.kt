package predicates

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.jvm.internal.Lambda
import reflect.descriptors.TypeHolder

/**
 * Returns true only when a type's constructor declares a class descriptor whose container is
 * itself a type constructor.
 */
internal object DeclarationTypePredicate : Lambda<Boolean>(1), Function1<TypeHolder, Boolean> {
    override fun invoke(node: TypeHolder): Boolean {
        val declaration = node.getConstructor().getDeclaration()
        // A null declaration, a declaration that is not a class, or any other container kind gives
        // false.
        if (declaration == null || declaration !is ClassDescriptor || declaration.getContainer() !is TypeConstructor) {
            return false
        }
        return true
    }
}
