// Kinds 17-28 (and the last branch of invoke, kind 25) and buildType of SwitchLambda, merged in by
// the shrinker from kotlin-reflect's own code (function lookup by JVM signature, KType arguments,
// annotation toString, built-in class descriptors, Java resolver components and qualifiers) and,
// for kind 17 (a GlobalScope job over a request), ktor's; the program uses the real kotlin-reflect
// and ktor packages, so these stay out of the build (build/not-yet-built.txt, README). No
// constructor call selects these kinds.

package app.artwork

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import annotations.EntryFormatter
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory
import builtins.PlatformBuiltIns
import builtins.PlatformCustomizer
import builtins.SyntheticMemberScope
import colls.CollectionHelpers
import common.ClassLookup
import common.Coroutines
import common.Functions
import core.ReflectionError
import coroutinecontext.JobContext
import kotlinx.coroutines.GlobalScope
import descriptorimpl.SyntheticClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import descriptors.DeclarationContainer
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import errors.UnmatchedBranchError
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import javaload.ResolverComponents
import javaload.TypeResolver
import javamodel.TypeNameHolder
import javascope.ClassMemberScope
import javascope.JavaPackageScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage
import names.Identifier
import qualifiers.QualifierDefaults
import reartkit.IndexedLambda
import reflectimpl.ArgumentTypeLambda
import reflectimpl.FunctionRef
import reflectimpl.MemberRenderer
import reflectimpl.SignatureMapper
import reflectimpl.TypeArgumentsLambda
import reflectimpl.TypeImpl
import kotlin.reflect.KTypeProjection
import requests.WorkRequest
import requesttasks.RequestTask
import storage.Storage
import support.TypeArguments
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import java.util.Collections

private fun SwitchLambda.libraryKinds(): Any? {
        when (kind) {
            17 -> return Coroutines.startJob(
                GlobalScope,
                receiver as JobContext,
                RequestTask(arg as WorkRequest, null),
                2
            ).result

            18 -> {
                val function = receiver as FunctionRef
                val container = function.container
                val name = arg as String
                // "<init>" is the JVM name for constructors, so constructors are searched instead
                // of functions named by the string.
                val candidates: Iterable<*> = if (name == "<init>") {
                    CollectionHelpers.toItemList(container.constructorDescriptors())
                } else {
                    container.functionsNamed(Identifier.of(name))
                }
                val matches = ArrayList<Any?>()
                for (item in candidates) {
                    if (SignatureMapper.mapSignature(item as FunctionDescriptor).asString() == function.signature) {
                        matches.add(item)
                    }
                }
                // Exactly one candidate must match the JVM signature, so zero matches and several
                // matches both throw. The message lists every candidate with that name, not only
                // the matching ones.
                if (matches.size != 1) {
                    val members = CollectionHelpers.join(candidates, "\n", null, null, 0, MemberRenderer.render, 30)
                    val sb = StringBuilder("Function '")
                    sb.append(name)
                    sb.append("' (JVM signature: ")
                    sb.append(function.signature)
                    sb.append(") not resolved in ")
                    sb.append(container)
                    sb.append(':')
                    // An empty rendering means the container had no candidates at all.
                    sb.append(if (members.length == 0) " no members found" else "\n" + members)
                    throw ReflectionError(sb.toString(), 2)
                }
                // The size is exactly 1 here, so single() cannot throw.
                return matches.single() as FunctionDescriptor
            }

            19 -> {
                val typeImpl = receiver as TypeImpl
                val projections = typeImpl.type.arguments()
                // With no projections this returns early, and the lazy argument list is never
                // created.
                if (projections.isEmpty()) {
                    return emptyList<Any?>()
                }
                // This one instance is shared by every ArgumentTypeLambda built below.
                val lazyArguments = Functions.lazyValue(2, TypeArgumentsLambda(typeImpl, 0))
                // When arg is null, no argument gets a Java type computation; null is passed in
                // its place.
                val computeJavaType = arg as (() -> Any?)?
                return projections.mapIndexed { index, item ->
                    val projection = item as TypeProjection
                    // Star projections map to the shared TypeArgument.star, and no TypeImpl is
                    // built for them.
                    if (projection.isStarProjection()) {
                        KTypeProjection.STAR
                    } else {
                        val argumentType = TypeImpl(
                            projection.type,
                            if (computeJavaType == null) null else ArgumentTypeLambda(typeImpl, index, lazyArguments)
                        )
                        // Only ordinals 0, 1 and 2 are handled. Any other ordinal throws
                        // UnmatchedBranchError.
                        when (projection.projectionKind().ordinal) {
                            0 -> TypeArguments.invariant(argumentType)
                            1 -> KTypeProjection(2, argumentType)
                            2 -> KTypeProjection(3, argumentType)
                            else -> throw UnmatchedBranchError(0)
                        }
                    }
                }
            }

            // Renders "@" and the canonical name, then the map entries between "(" and ")",
            // separated by ", ". For example, class p.Ann with entries a and b gives "@p.Ann(" + a
            // + ", " + b + ")".
            20 -> {
                val annotationClass = receiver as Class<*>
                val map = arg as Map<*, *>
                val sb = StringBuilder()
                sb.append('@')
                // canonicalName is null for local and anonymous classes; StringBuilder then
                // appends the text "null".
                sb.append(annotationClass.canonicalName)
                CollectionHelpers.joinInto(map.entries, sb, ", ", "(", ")", EntryFormatter.instance, 48)
                return sb.toString()
            }

            21 -> {
                val factory = receiver as ClassDescriptorFactory
                val module = factory.module
                val container = factory.containerFactory.invoke(module) as DeclarationContainer
                val supertypes = Collections.singletonList(module.builtIns().rootType())
                val storage = arg as Storage
                // The synthetic class has a single supertype, the module's root type, and shares
                // the storage passed in arg.
                val descriptor = SyntheticClassDescriptor(
                    container,
                    ClassDescriptorFactory.CLASS_NAME,
                    4,
                    2,
                    supertypes,
                    storage
                )
                // This must run after construction because the member scope needs the descriptor
                // itself. The descriptor is fully initialized before it is returned.
                descriptor.initialize(SyntheticMemberScope(storage, descriptor), emptySet<Any?>(), null)
                return descriptor
            }

            22 -> {
                val builtIns = receiver as PlatformBuiltIns
                return PlatformCustomizer(builtIns.builtInsModule(), arg as Storage, IndexedLambda(20, builtIns))
            }

            23 -> return buildType()

            24 -> {
                val scope = receiver as ClassMemberScope
                val descriptor = arg as ClassDescriptor
                val context = scope.context
                val components = context.components as ResolverComponents
                // This copy is positional, so the argument order must match the ResolverComponents
                // constructor exactly. Every field is carried over unchanged.
                val copied = ResolverComponents(
                    components.storage,
                    components.classFinder,
                    components.binaryClassFinder,
                    components.deserializedStore,
                    components.signaturePropagator,
                    components.errorReporter,
                    components.resolverCache,
                    components.propertyInitializer,
                    components.samConversion,
                    components.sourceFactory,
                    components.packageProvider,
                    components.loopChecker,
                    components.lookupTracker,
                    components.module,
                    components.reflectionTypes,
                    components.typeQualifiers,
                    components.signatureEnhancement,
                    components.classesTracker,
                    components.settings,
                    components.typeChecker,
                    components.typeEnhancement,
                    components.javaModuleResolver
                )
                // Only the components object is new; the resolver and delegate defaults are reused
                // from the original context.
                val newContext = ResolveContextHolder.create(
                    copied,
                    context.resolver as TypeResolver,
                    context.delegateDefaults as Lazy<*>
                )
                // The new scope keeps the original owner and source class but is built for the
                // descriptor in arg.
                return ClassMemberScope(newContext, scope.ownerDescriptor(), scope.sourceClass, descriptor)
            }

            // Kind 26 takes the else branch of buildType, not the kind 23 path.
            26 -> return buildType()

            // Kinds 27 and 28 differ only in where the annotations come from. Kind 27 reads them
            // from an Annotated; kind 28 receives them directly. Both force the lazy default
            // qualifiers.
            27, 28 -> {
                val defaults: QualifierDefaults
                if (kind == 27) {
                    val context = receiver as ResolveContextHolder.Type
                    val annotations = (arg as Annotated).annotations
                    defaults = (context.components as ResolverComponents).typeQualifiers.computeDefaults(
                        (context.defaultQualifiers as Lazy<*>).value as QualifierDefaults,
                        annotations
                    )
                } else {
                    val context = receiver as ResolveContextHolder.Type
                    val annotations = arg as Annotations
                    defaults = (context.components as ResolverComponents).typeQualifiers.computeDefaults(
                        (context.defaultQualifiers as Lazy<*>).value as QualifierDefaults,
                        annotations
                    )
                }
                return defaults
            }

            else -> {
                // This branch catches kind 25 and every unlisted kind.
                val fragment = receiver as PackageFragmentDescriptor
                return JavaPackageScope(fragment.context, arg as JavaPackage)
            }
        }
}

    /**
     * Kind 23 builds its type through the customizer's module and class factory. Every other kind,
     * including 26, looks up a built-in class by the name held in arg.
     */
private fun SwitchLambda.buildType(): SimpleType {
        when (kind) {
            23 -> {
                val customizer = receiver as PlatformCustomizer
                val module = customizer.settings().module
                return ClassLookup.findOrCreate(
                    module,
                    ClassDescriptorFactory.CLASS_ID,
                    ModuleTypeProviderHolder.create(arg as Storage, customizer.settings().module)
                ).defaultType()
            }

            else -> return (receiver as ResolveContextHolder.Type).module().builtIns()
                .classByName((arg as TypeNameHolder).typeName).defaultType()
        }
    }
