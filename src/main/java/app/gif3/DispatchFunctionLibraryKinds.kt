@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

// Kinds 8-10, 13-17, 19-28 and the last branch of DispatchFunction, merged in by the shrinker from
// kotlin-reflect's and ktor's own code (kind 8 is ktor's engine context; 9 and 10 read classes
// that neither the tree nor a library holds); the program uses the real kotlin-reflect and ktor
// packages, so these stay out of the build (build/not-yet-built.txt, README). No constructor call
// selects these kinds.

package app.gif3

import coroutine.ContextElementLambda
import holder.ValueHolder
import reflect.descriptors.c1_2
import reflect.descriptors.g0_2
import reflect.descriptors.l0_2
import reflect.descriptors.n1_2
import lazyvalue.LazyValue
import p9.j0_2
import p9.k0_2
import p9.m0_2
import p9.n0_2
import p9.o0
import p9.p1
import p9.q1
import p9.s1_2
import scope.NamedScope
import v9.q0_2
import kotlinx.coroutines.SupervisorJobImpl
import app.util2.AppUtils
import java.lang.reflect.Field
import java.util.Arrays
import java.util.Collections
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlinx.coroutines.CoroutineName

@Suppress("unused")
private fun DispatchFunction.libraryKinds(p1: Any?): Any? = when (kind) {
        // Later elements replace earlier ones with the same key, so the CoroutineName added last
        // wins over any name in baseContext; name "io" gives "io-context".
        8 -> (target as NamedScope).let { (SupervisorJobImpl(null) + ContextElementLambda(6)).plus(it.baseContext).plus(CoroutineName("${it.name}-context")) }
        9 -> (target as LazyValue).compute()
        10 -> (target as ValueHolder).value
        13 -> s1_2.a((target as p9.g0_2).j())
        14 -> j0_2(target as k0_2)
        15 -> p9.l0_2(target as m0_2)
        16 -> n0_2(target as o0)
        17 -> (target as q1).a.upperBounds.map { p1(it, null) }
        19 -> ((target as v9.z_2).B(s9.p_2.h) as y9.a0_2).g
        20 -> (target as u9.i_2).let { e ->
            val initializer = e.f ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
            val settings = initializer.invoke() as u9.h_2
            e.f = null
            settings
        }
        21 -> (target as q0_2).let { h -> h.b.invoke(h.c) as db.p_2 }
        22 -> (target as w9.k_2).let { u -> u.a.i(u.b).l() }
        24 -> {
            val argument = (target as ea.k_2).d
            val enumArgument = if (argument is ka.k_2) argument else null
            // An empty map results when the argument is not ka.k_2 or the lookup finds no entry.
            val entry = enumArgument?.let { ea.e_2.b_3.get(ta.f_2.e((it as ba.v_2).b.name).b()) as w9.n_2? }
            val value = entry?.let { ya.i_2(ta.b.k(s9.o_2.v), ta.f_2.e(it.name)) }
            if (value != null) Collections.singletonMap(ea.c_2.c, value) else emptyMap()
        }
        25 -> {
            val argument = (target as ea.l_2).d
            // A ka.e_2 passes its whole list, a ka.k_2 is wrapped as a one-element list, and
            // anything else yields an empty map.
            val value = when (argument) {
                is ka.e_2 -> ea.e_2.a((argument as ba.h_2).a())
                is ka.k_2 -> ea.e_2.a(Collections.singletonList(argument))
                else -> null
            }
            if (value != null) Collections.singletonMap(ea.c_2.b_3, value) else emptyMap()
        }
        26 -> {
            val scope = target as ha.d_2
            val classes = scope.c.i.invoke() as Map<*, *>
            val found = ArrayList<ib.q_2>()
            // Classes for which the lookup returns null are skipped.
            for (klass in classes.values) {
                val member = (scope.b.b as ga.a_2).d.a(scope.c, klass as ma.w)
                if (member != null) {
                    found.add(member)
                }
            }
            (AppUtils.toCompactList(found) as List<db.p_2>).toTypedArray()
        }
        27 -> {
            val source = (target as va.k_2).a
            val copy = va.q_2()
            // Copies every non-static delegated option into the new instance.
            for (field: Field in va.q_2::class.java.declaredFields) {
                if ((field.modifiers and 8) == 0) {
                    field.isAccessible = true
                    val property = field.get(source) as? i9.a_2<*>
                    if (property != null) {
                        field.name.startsWith("is")
                        val fieldName = field.name
                        PropertyReference1Impl(Reflection.getOrCreateKotlinClass(va.q_2::class.java), fieldName, "get" + field.name.replaceFirstChar { v -> v.uppercaseChar() })
                        // Each copied field gets a new va.o_2 bound to the copy, holding the
                        // source's property.a.
                        field.set(copy, va.o_2(property.a, copy))
                    }
                }
            }
            copy.o(tb.h_2.Q(copy.n(), listOf(s9.o_2.p, s9.o_2.q)))
            // Set only after every field is copied.
            copy.a = true
            va.k_2(copy)
        }
        28 -> (target as c1_2).let { c -> c.type }
        else -> {
            val source = target as ya.m_2
            val comparable = source.b.h().j("Comparable").l()
            // Comparable<in d> is always the first supertype.
            val supertypes = arrayListOf<g0_2>(m9.b0_2.T(comparable, Collections.singletonList(l0_2(source.d, n1_2.IN_VARIANCE)), null, 2))
            val builtIns = source.b
            val integerTypes = listOf(
                builtIns.h().s(s9.m_2.INT),
                builtIns.h().s(s9.m_2.LONG),
                builtIns.h().s(s9.m_2.BYTE),
                builtIns.h().s(s9.m_2.SHORT)
            )
            // Number is added only when c holds at least one of INT, LONG, BYTE or SHORT.
            if (integerTypes.any { source.c.contains(it) }) {
                supertypes.add(builtIns.h().j("Number").l())
            }
            supertypes
        }
}
