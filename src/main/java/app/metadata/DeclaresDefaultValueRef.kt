/*
 * Singleton function reference that casts its argument to SampleHolderProviderImpl and returns its
 * declaresDefaultValue result. Its owner, name and JVM signature describe that member.
 */
package app.metadata

import descriptors.SampleHolderProvider
import impl.SampleHolderProviderImpl
import kotlin.jvm.internal.FunctionReference

object DeclaresDefaultValueRef : FunctionReference(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = (p1 as SampleHolderProvider as SampleHolderProviderImpl).declaresDefaultValue()
    override fun getOwner() = SampleHolderProvider::class
    override val name: String get() = "declaresDefaultValue"
    override fun getSignature(): String = "declaresDefaultValue()Z"
}
