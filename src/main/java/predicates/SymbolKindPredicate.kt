package predicates

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.jvm.internal.Lambda
import reflect.descriptors.TypeHolder

/**
 * Returns true when a type's constructor declaration is either a type constructor or a class
 * descriptor.
 */
internal object SymbolKindPredicate : Lambda<Boolean>(1), Function1<TypeHolder, Boolean> {
    override fun invoke(node: TypeHolder): Boolean {
        val symbol = node.getConstructor().getDeclaration()
        // Because && binds tighter than ||, this is false only for null or for a declaration that
        // is neither kind.
        if (symbol == null || symbol !is TypeConstructor && symbol !is ClassDescriptor) {
            return false
        }
        return true
    }
}
