/*
 * Singleton one-argument lambda returning the containing declaration of a DeclarationDescriptor
 * argument.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.jvm.internal.Lambda

object DescriptorOwnerRef : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = (p1 as DeclarationDescriptor).getContainingDeclaration()
}
