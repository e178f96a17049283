package app.metadata

import callbacks.ViewCallback
import descriptors.DeclarationDescriptor
import kotlin.jvm.internal.Lambda

object DescriptorOwnerRef : Lambda<Any?>(1), ViewCallback<Any?, Any?> {
    /**
     * Throws ClassCastException unless the argument is a DeclarationDescriptor.
     */
    override fun invoke(p1: Any?): Any? = (p1 as DeclarationDescriptor).getContainingDeclaration()
}
