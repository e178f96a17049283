/*
 * Helpers that read reflection descriptors through DescriptorLookup and the descriptors' own
 * accessors. Two of them start an AppState walk from a one-element list. The fq-name and ClassId
 * helpers climb to the containing declaration when the descriptor alone is not enough.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import app.functions.AppState
import builtins.BuiltIns
import capability.Capabilities
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import descriptors.ClassRef
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import descriptors.PreviewController
import descriptors.SampleHolderProvider
import descriptors.SampleMakerTask
import descriptors.SubstitutedCallable
import graph.Neighbors
import impl.SampleMakerTaskImpl
import impl.SubstitutedCallableImpl
import java.util.Collections
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import resolve.DescriptorLookup
import search.MatchHandler
import kotlin.jvm.internal.Ref

/**
 * Descriptor and fq-name related helper methods.
 */

@JvmField
val ZERO: Int = 0

private val VALUE_NAME: Name = Name.identifier("value")

// Walks the parameter and the parameters reachable from it, looking for a declared default value.
fun declaresDefaultValue(d: SampleHolderProvider): Boolean =
    AppState.anyReachable(Collections.singletonList(d), OverriddenParameters, DeclaresDefaultValueRef)

/**
 * Walks from c with a Neighbors whose enabled flag is false and a MatchHandler sharing a fresh
 * IntRef with b. The walk's result is cast to CallableDescriptor, which may be null.
 */
fun substituteValueType(c: CallableDescriptor?, b: Function1<*, *>): CallableDescriptor? {
    val result = Ref.IntRef()
    val list = Collections.singletonList(c)
    val neighbors = Neighbors()
    neighbors.enabled = false
    return AppState.traverse(list, neighbors, MatchHandler(result, b)) as CallableDescriptor?
}

/**
 * Yields null rather than converting when the unsafe fq name is not safe.
 */
fun getFqName(k: DeclarationDescriptor): FqName? = DescriptorLookup.getFqNameUnsafe(k).takeIf { it.isSafe() }?.toSafe()

fun getClassDescriptor(c: AnnotationDescriptor): ClassRef? = c.type.getConstructor().getDeclarationDescriptor() as? ClassRef

fun getPackageScope(k: DeclarationDescriptor): BuiltIns = DescriptorLookup.getModule(k).getBuiltIns()

/**
 * A null h, or a container that is neither SampleMakerTask nor PreviewController, gives null.
 * Under a PreviewController, the container's ClassId is built first and h's name is nested onto
 * it, so each nesting level adds one name.
 */
fun getClassIdOf(h: ClassifierDescriptor?): ClassId? = when (val k = h?.getContainingDeclaration()) {
    is SampleMakerTask -> ClassId((k as SampleMakerTaskImpl).fqName, h!!.name)
    is PreviewController -> getClassIdOf(k as ClassifierDescriptor)?.createNestedClassId(h!!.name)
    else -> null
}

/**
 * When DescriptorLookup gives no safe fq name, one is built from the container's unsafe fq name
 * plus this descriptor's name.
 */
fun getFqNameOrThrow(k: DeclarationDescriptor): FqName =
    DescriptorLookup.getSafeFqName(k)
        ?: DescriptorLookup.getFqNameUnsafe(k.getContainingDeclaration()).child(k.name).toSafe()

fun logDescriptors(z: ModuleDescriptor) {
    androidx.media3.common.util.c_2.v(z.getCapability(Capabilities.DEFAULT))
}

fun unwrapSubstitution(c: CallableDescriptor): CallableDescriptor =
    if (c is SubstitutedCallable) (c as SubstitutedCallableImpl).getOriginal() else c
