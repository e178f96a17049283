@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.gif3

import android.widget.TextView
import com.synonex.videoinspector.R
import com.synonex.videoinspector.activity.BaseResPickActivity
import com.synonex.videoinspector.gif.GifPhotoView
import com.synonex.videoinspector.snippet.repeat.PreviewableRangeSeekBar
import com.synonex.videoinspector.norsadex.GifNorsaDexActivity
import com.synonex.videoinspector.work.WorkViewModel
import com.synonex.videoinspector.work.vh.GDTAdViewHolder
import com.synonex.videoinspector.work.vh.MyWorkImageViewHolder
import com.synonex.videoinspector.work.vh.MyWorkLoadingViewHolder
import com.synonex.videoinspector.work.vh.MyWorkTitleViewHolder
import coroutine.ContextElementLambda
import holder.ValueHolder
import java.lang.reflect.Field
import java.util.Arrays
import java.util.Collections
import reflect.descriptors.c1_2
import reflect.descriptors.g0_2
import reflect.descriptors.l0_2
import reflect.descriptors.n1_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlinx.coroutines.CoroutineName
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
import app.util2.AppUtils
import v9.q0_2
import kotlinx.coroutines.SupervisorJobImpl
import androidx.lifecycle.ViewModelProvider

/** Zero-argument function whose behaviour is selected by [kind] and applied to [target]. */
class DispatchFunction(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Each branch casts target to the type its kind expects, so a mismatched pair throws
     * ClassCastException. Kinds with no branch (3, 23, above 28) fall to the last branch and need
     * a ya.m_2.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> { (target as GifPhotoView).requestRender(); Unit }
        1 -> (target as PreviewableRangeSeekBar).previewLayout.findViewById<TextView>(R.id.left_cursor_mask)
        2 -> { val activity: BaseResPickActivity = target as GifNorsaDexActivity; activity.startPick(); Unit }
        4 -> { AppUtils.logInfo("GDTAdViewHolder", "on user close:${(target as GDTAdViewHolder).bindingAdapterPosition}"); Unit }
        5 -> ViewModelProvider((target as MyWorkImageViewHolder).activity).get(WorkViewModel::class.java)
        6 -> ViewModelProvider((target as MyWorkLoadingViewHolder).activity).get(WorkViewModel::class.java)
        7 -> ViewModelProvider((target as MyWorkTitleViewHolder).activity).get(WorkViewModel::class.java)
        // Later elements replace earlier ones with the same key, so the CoroutineName added last
        // wins over any name in baseContext; name "io" gives "io-context".
        8 -> (target as NamedScope).let { (SupervisorJobImpl(null) + ContextElementLambda(6)).plus(it.baseContext).plus(CoroutineName("${it.name}-context")) }
        9 -> (target as LazyValue).compute()
        10 -> (target as ValueHolder).value
        11 -> (target as Array<*>).iterator()
        12 -> (target as Iterable<*>).iterator()
        13 -> s1_2.a((target as p9.g0_2).j())
        14 -> j0_2(target as k0_2)
        15 -> p9.l0_2(target as m0_2)
        16 -> n0_2(target as o0)
        17 -> (target as q1).a.upperBounds.map { p1(it, null) }
        // Arrays are hashed by content, so equal arrays give equal hashes, and summing keeps the
        // result independent of entry order. Key "a" contributes 97*127 = 12319 xor the value
        // hash. A null value or non-String key throws.
        18 -> (target as Map<*, *>).entries.sumOf { (key, value) -> when (value) { is BooleanArray -> Arrays.hashCode(value); is CharArray -> Arrays.hashCode(value); is ByteArray -> Arrays.hashCode(value); is ShortArray -> Arrays.hashCode(value); is IntArray -> Arrays.hashCode(value); is FloatArray -> Arrays.hashCode(value); is LongArray -> Arrays.hashCode(value); is DoubleArray -> Arrays.hashCode(value); is Array<*> -> Arrays.hashCode(value); else -> value!!.hashCode() } xor ((key as String).hashCode() * 127) }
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
}
