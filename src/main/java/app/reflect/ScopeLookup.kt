/*
 * Answers name lookups for a LazyMemberScope owner, one lookup per kind: a field as a property,
 * functions declared by the owner, all functions including inherited ones, or all properties. When
 * the owner has a mainScope, the field and declared-function lookups delegate to it; otherwise
 * they build declarations from owner.memberIndex. The all-functions and all-properties lookups
 * start from the owner's declaredFunctions or declaredField. They add inherited members through
 * the owner and pass the result through context.components.enhancement.enhance.
 */
package app.reflect

import builtinlookup.BuiltInLookup
import builtins.BuiltInNames
import builtins.BuiltInTypes
import builtins.ExtraConstantTypes
import kotlin.reflect.jvm.internal.impl.utils.CollectionsKt
import descriptorchecks.DescriptorChecks
import functions.SimpleFunctionDeclaration
import java.lang.reflect.Modifier
import javadescriptors.JavaProperty
import javatypes.JavaTypeFactory
import naming.SymbolName
import properties.PropertyDeclaration
import typeattributes.TypeAttributeFactory
import typecheck.TypeCheckers
import types.TypeChecks
import util.Conversions
import util.Support

/**
 * Lookups of [owner] by name, chosen by [kind]: 0 the declared field, 1 the declared functions,
 * 2 all functions and any other value all properties.
 */
class ScopeLookup(@JvmField val owner: LazyMemberScope, @JvmField val kind: Int) : (SymbolName) -> Any? {

    /**
     * Kind 1 gives the declared functions; every other kind, not only 2, takes the all-functions
     * branch.
     */
    fun lookupFunctions(name: SymbolName): Collection<*> {
        val kind = kind
        val owner = owner
        when (kind) {
            1 -> {
                val mainScope = owner.mainScope
                val collection: Collection<*>
                if (mainScope != null) {
                    collection = mainScope.declaredFunctions.invoke(name)
                } else {
                    val list = ArrayList<SimpleFunctionDeclaration>()
                    // Without a mainScope, each indexed method of that name is resolved and kept
                    // only if owner.isVisible accepts it. The owner then adds its implicit
                    // functions to the same list.
                    for (method in owner.memberIndex.invoke().findMethods(name)) {
                        val function = owner.resolveMethod(method)
                        if (owner.isVisible(function)) {
                            list.add(function)
                        }
                    }
                    owner.addImplicitFunctions(list, name)
                    collection = list
                }
                return collection
            }

            else -> {
                // The LinkedHashSet drops repeated declarations and keeps first-seen order.
                val functions = LinkedHashSet<SimpleFunctionDeclaration>(owner.declaredFunctions.invoke(name))
                // Group by signature; of each group with several members only the most specific stay.
                val groups = LinkedHashMap<String, MutableList<SimpleFunctionDeclaration>>()
                for (function in functions) {
                    val signature = com.bumptech.glide.e_2.o(function, 2)
                    var group = groups[signature]
                    if (group == null) {
                        group = ArrayList()
                        groups[signature] = group
                    }
                    group.add(function)
                }
                // Groups of one stay in place. A larger group is removed and its most specific
                // members are re-added at the end: for [a, b, c] where a and c share a key and c
                // is chosen, the set becomes [b, c].
                for (group in groups.values) {
                    if (group.size != 1) {
                        val mostSpecific = Support.mostSpecific(group, FunctionSelector.INSTANCE)
                        functions.removeAll(group)
                        functions.addAll(mostSpecific)
                    }
                }
                // Inherited functions are added after the narrowing, so the grouping above sees
                // only the declared functions.
                owner.addInheritedFunctions(functions, name)
                val context = owner.context
                return context.components.enhancement.enhance(context, functions).toList()
            }
        }
    }

    override fun invoke(name: SymbolName): Any? {
        val kind = kind
        val owner = owner
        when (kind) {
            0 -> {
                val mainScope = owner.mainScope
                if (mainScope != null) {
                    return mainScope.declaredField.invoke(name)
                }
                val field = owner.memberIndex.invoke().findField(name)
                if (field != null) {
                    val javaField = field.javaField
                    if (!javaField.isEnumConstant) {
                        // A field without the final modifier becomes a mutable property, and
                        // mutable properties never get an initializer below.
                        val mutable = !Modifier.isFinal(field.member().modifiers)
                        val context = owner.context
                        val annotations = com.bumptech.glide.e_2.F(context, field)
                        val property = JavaProperty.create(
                            owner.ownerDescriptor(), annotations, Conversions.visibilityOf(field.visibility()), mutable,
                            field.name(), context.components.sourceFactory.sourceOf(field),
                            Modifier.isFinal(field.member().modifiers) && Modifier.isStatic(field.member().modifiers)
                        )
                        property.initialize(null, null, null, null)
                        val fieldType = context.typeResolver.resolve(
                            JavaTypeFactory.create(javaField.genericType),
                            TypeAttributeFactory.attributes(2, false, false, null, 7)
                        )
                        if ((BuiltInTypes.isPrimitive(fieldType) || BuiltInTypes.isType(fieldType, BuiltInNames.namedType))
                            && Modifier.isFinal(field.member().modifiers)
                        ) {
                            Modifier.isStatic(field.member().modifiers)
                        }
                        property.setType(fieldType, emptyList(), owner.dispatchReceiver(), null, emptyList())
                        val type = property.type
                        // Only read-only fields of constant-capable types get a lazily computed initializer.
                        if (!property.mutable && !Conversions.isErrorType(type)) {
                            if (!TypeChecks.allowsNull(type)) {
                                val builtIns = BuiltInLookup.builtInsOf(property)
                                if (!BuiltInTypes.isPrimitive(type)) {
                                    val checker = TypeCheckers.DEFAULT
                                    if (!checker.equal(builtIns.constantType(), type)
                                        && !checker.equal(builtIns.classByName("Number").defaultType(), type)
                                        && !checker.equal(builtIns.fallbackType(), type)
                                        && !ExtraConstantTypes.matches(type)
                                    ) {
                                        return property
                                    }
                                }
                            }
                            property.setInitializer(null, FieldInitializer(owner, field, property, 1))
                        }
                        return property
                    }
                }
                // Enum constants and names with no indexed field both give null.
                return null
            }

            1 -> return lookupFunctions(name)

            2 -> return lookupFunctions(name)

            else -> {
                // Any kind other than 0, 1 or 2 lands here, including negative values.
                val list = ArrayList<PropertyDeclaration>()
                // At most one property comes from the owner's own field lookup, since a null
                // result is skipped. Inherited properties follow it in the list.
                CollectionsKt.addIfNotNull(owner.declaredField.invoke(name), list)
                owner.addInheritedProperties(list, name)
                val result: List<*>
                // When the owner descriptor is of kind 5, the list is returned as is, without
                // enhancement.
                if (DescriptorChecks.isOfKind(owner.ownerDescriptor(), 5)) {
                    result = list.toList()
                } else {
                    val context = owner.context
                    result = context.components.enhancement.enhance(context, list).toList()
                }
                return result
            }
        }
    }
}
