package app.work2

import b1.i0_2
import ba.e0_2
import ba.f0_2
import da.h0_2
import da.p0_2
import app.reflect.k0_2
import io.ktor.utils.io.y_2
import java.lang.reflect.Method
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import reflect.descriptors.a0_2
import ma.w
import v9.z_2
import y7.u_2
import y9.a1_2
import y9.b1_2
import y9.s0_2
import app.util2.ObjectUtil
import okhttp3.ResponseBody

// Kinds 4-28 and the fallback of WorkLambda (with its hasKey / resolveType helpers and the
// Throwable kinds 4, 6, 7, 8, 11 and the fallback), merged in by the shrinker from kotlin-reflect's,
// ktor's and the Kotlin standard library's own code; the program uses the real kotlin-reflect, ktor
// and stdlib packages, so these stay out of the build (build/not-yet-built.txt, README).
private fun WorkLambda.libraryKinds(p1: Any?): Any? {
    /**
     * Case 15 also requires c.k() to equal 1 before the lookup; every other case ignores c's own
     * key and looks up the key derived from the captured value.
     */
    fun hasKey(c: v9.c_2): Boolean = when (caseId) {
        15 -> c.k() == 1 && u9.d_2.j.containsKey(wa.e_2.g(c.i_4() as v9.f_2))
        else -> p0_2.j.containsKey(com.bumptech.glide.e_2.p(captured as s0_2))
    }

    /**
     * Only cases 16 and 28 compute anything from z; every other case returns the captured value
     * unchanged and ignores z.
     */
    fun resolveType(z: z_2): a0_2 = when (caseId) {
        16 -> z.h().g((captured as s9.k_2).u())
        28 -> z.h().q(captured as s9.m_2)
        else -> captured as a0_2
    }

    fun invoke(cause: Throwable?) {
        when (caseId) {
            4 -> if (cause != null) {
                com.bumptech.glide.c_2.j((captured as s7.e_2).a, null)
            }
            6 -> (captured as v7.d_2).close()
            // A null captured value makes this a no-op.
            7 -> (captured as ResponseBody?)?.close()
            8 -> (captured as nc.j_2).d()
            // The cause is passed through even when it is null.
            11 -> (captured as y_2).j(cause)
            else -> if (cause != null) {
                (captured as io.ktor.utils.io.jvm.javaio.c_2).b.resumeWith(kotlin.Result.failure<Any?>(cause))
            }
        }
    }

    val unit = Unit
    return when (caseId) {
            4 -> {
                invoke(p1 as Throwable?)
                unit
            }
            5 -> {
                val client = p1 as s7.e_2
                val attributes = client.i
                val registryKey = y7.v_2.a
                // When attributes.a is 0 the backing map is concurrent, so putIfAbsent is used and
                // racing callers end up sharing the first registry stored.
                val registry = when (attributes.a) {
                    0 -> {
                        val map = attributes.b as ConcurrentHashMap<Any?, Any?>
                        map[registryKey] ?: run {
                            val created = k8.n_2.a()
                            // putIfAbsent returns the value another caller already stored, so that
                            // one is used and this newly created registry is dropped.
                            map.putIfAbsent(registryKey, created) ?: created
                        }
                    }
                    else -> (attributes.b() as MutableMap<Any?, Any?>)[registryKey] ?: run {
                        val created = k8.n_2.a()
                        (attributes.b() as MutableMap<Any?, Any?>).put(registryKey, created) ?: created
                    }
                } as k8.b
                val pluginConfigs = client.k.b_3
                val plugin = captured as u_2
                // With no config stored under the plugin key, plugin.a receives null.
                val instance = plugin.a(pluginConfigs[plugin.key] as Function1<*, *>?)
                plugin.b(instance, client)
                // The instance is registered only after plugin.b has run with it, so if b throws,
                // nothing is registered.
                registry.d(plugin.key, instance)
                unit
            }
            6, 7, 8 -> {
                invoke(p1 as Throwable?)
                unit
            }
            9 -> {
                val config = p1 as y7.o_2
                config.c = (captured as s7.g_2).g
                config.a.add(y7.f_2(2, null))
                unit
            }
            10 -> {
                // Narrowing wraps values outside -128..127, e.g. 200 becomes -56 before it is
                // appended.
                val byteValue = (p1 as Number).toByte()
                (captured as StringBuilder).append(g8.c_2.a(byteValue))
                unit
            }
            11, 12 -> {
                invoke(p1 as Throwable?)
                unit
            }
            // An identity check, so a collection that contains itself prints "(this Collection)"
            // rather than recursing into its own toString.
            13 -> if (p1 === captured as w8.a_2) "(this Collection)" else p1.toString()
            14 -> {
                val projection = p1 as m9.u_2
                val variance = projection.a
                // A variance of 0 renders as the star projection and never reads the projection's
                // type.
                if (variance == 0) {
                    "*"
                } else {
                    val type = projection.b
                    val typeString = (type as? kotlin.jvm.internal.a0_2)?.a(true) ?: type.toString()
                    // Any mapped value other than 0, 1 or 2 throws instead of rendering.
                    when (e.c_2.d(variance)) {
                        0 -> typeString
                        1 -> "in $typeString"
                        2 -> "out $typeString"
                        else -> throw i0_2(0)
                    }
                }
            }
            15 -> hasKey(p1 as v9.c_2)
            16 -> resolveType(p1 as z_2)
            17 -> {
                val method = p1 as Method
                // Synthetic methods are always rejected. For enum classes only values() with no
                // parameters and valueOf(String) are excluded; a values overload that takes
                // parameters is kept.
                if (method.isSynthetic) {
                    false
                } else if ((captured as ba.q_2).a.isEnum) {
                    val name = method.name
                    val isEnumHelper = if (ObjectUtil.areEqual(name, "values")) {
                        method.parameterTypes.isEmpty()
                    } else {
                        ObjectUtil.areEqual(name, "valueOf") && Arrays.equals(method.parameterTypes, arrayOf<Class<*>>(String::class.java))
                    }
                    !isEnumHelper
                } else {
                    true
                }
            }
            18 -> hasKey(p1 as v9.c_2)
            19 -> {
                val target = p1 as ta.c_2
                val source = (captured as h0_2).b
                val matching = LinkedHashMap<Any?, Any?>()
                for (entry in (source as Map<*, *>).entries) {
                    val key = entry.key as ta.c_2
                    // A key matches when it equals the target, or equals target.e() when
                    // target.d() is false; when d() is true only an exact match counts.
                    if (!ObjectUtil.areEqual(target, key) && !ObjectUtil.areEqual(if (target.d()) null else target.e(), key)) {
                        continue
                    }
                    matching[entry.key] = entry.value
                }
                // picks the matching entry whose relative name is shortest
                var bestEntry: Map.Entry<Any?, Any?>? = null
                if (matching.isNotEmpty()) {
                    val iterator = matching.entries.iterator()
                    if (iterator.hasNext()) {
                        bestEntry = iterator.next()
                        if (iterator.hasNext()) {
                            // The comparison is strict, so on ties the earliest matching entry in
                            // the source's iteration order wins, e.g. lengths 5, 3, 3 pick the
                            // second entry. No match yields null.
                            var bestLength = com.bumptech.glide.c_2.Q(bestEntry.key as ta.c_2, target).b().length
                            do {
                                val candidate = iterator.next()
                                val candidateLength = com.bumptech.glide.c_2.Q(candidate.key as ta.c_2, target).b().length
                                if (bestLength > candidateLength) {
                                    bestEntry = candidate
                                    bestLength = candidateLength
                                }
                            } while (iterator.hasNext())
                        }
                    }
                }
                bestEntry?.value
            }
            20 -> {
                val context = captured as ga.d_2
                ea.c_2.b(context.a, p1 as ka.a_2, context.c)
            }
            21 -> {
                val parameter = p1 as e0_2
                val resolver = captured as ga.f_2
                // Parameters missing from d produce null. Otherwise the position is shifted by
                // resolver.c, e.g. c = 1 and index 2 give 3.
                val index = resolver.d[parameter] as Int?
                if (index != null) {
                    val context = resolver.a
                    val owner = resolver.b
                    k0_2(
                        com.bumptech.glide.d_2.q(f.e_2(context.b as ga.a_2, resolver, context.c as v8.e_2), owner.annotations),
                        parameter,
                        resolver.c + index,
                        owner
                    )
                } else {
                    null
                }
            }
            22 -> {
                val member = p1 as ba.z_2
                // Members that b rejects are dropped before the interface check.
                if ((captured as ha.a_2).b.invoke(member) as Boolean) {
                    // interface members that only redeclare toString, hashCode or equals(Object) are skipped
                    var objectMethod = false
                    // Only members declared on an interface are checked; members of a class pass
                    // whenever b accepts them.
                    if ((member.c() as Method).declaringClass.isInterface) {
                        objectMethod = when (member.d().b()) {
                            "toString", "hashCode" -> (member.g() as ArrayList<*>).isEmpty()
                            "equals" -> {
                                // An equals member is skipped only when its parameter's classifier
                                // names java.lang.Object; other equals overloads are kept.
                                val parameterType = (w8.s_2.E0(member.g()) as f0_2?)?.a
                                val classifier = ((parameterType as? ka.i_2) as ba.s_2?)?.b
                                classifier is ka.g_2 && ObjectUtil.areEqual((classifier as ba.q_2).d().b(), "java.lang.Object")
                            }
                            else -> false
                        }
                    }
                    !objectMethod
                } else {
                    false
                }
            }
            23 -> {
                val owner = captured as ha.i_2
                ha.o_2(owner.k, owner, owner.i, owner.j != null, owner.r)
            }
            24 -> {
                val builder = p1 as la.n_2
                // The name is slash-separated, the JVM internal form.
                val signature = "java/util/" + "Spliterator"
                builder.b(signature, la.j_2.b, la.j_2.b)
                unit
            }
            // The captured index f must be within the bounds of P(), otherwise the lookup throws.
            25 -> ((p1 as v9.c_2).P()[(captured as a1_2).f] as b1_2).type
            26 -> {
                val kotlinClass = p1 as w
                val loader = captured as ma.d_2
                val memberAnnotations = HashMap<Any?, Any?>()
                val propertyValues = HashMap<Any?, Any?>()
                val parameterDefaults = HashMap<Any?, Any?>()
                val klass = (kotlinClass as aa.c_2).a
                // Each method is keyed by its name plus a descriptor made of "(", each parameter's
                // descriptor, ")" and the return type's descriptor.
                for (method in klass.declaredMethods) {
                    val methodName = ta.f_2.e(method.name)
                    val builder = StringBuilder("(")
                    for (parameterType in method.parameterTypes) {
                        builder.append(ba.d_2.b(parameterType))
                    }
                    val descriptor = builder.append(")").append(ba.d_2.b(method.returnType)).toString()
                    val signature = ma.z_2(methodName.b() + descriptor)
                    val annotations = ArrayList<Any?>()
                    for (annotation in method.declaredAnnotations) {
                        val annotationClass = (i.a_2.n(annotation) as kotlin.jvm.internal.c_2).j()
                        val visitor = loader.q(ba.d_2.a(annotationClass), aa.a_2(annotation), annotations)
                        if (visitor != null) {
                            com.bumptech.glide.e_2.D(visitor, annotation, annotationClass)
                        }
                    }
                    val parameterAnnotations = method.parameterAnnotations
                    // A parameter's list is created and stored before its visitor is requested, so
                    // a parameter whose annotations all return a null visitor still leaves an
                    // empty list.
                    for (index in parameterAnnotations.indices) {
                        for (annotation in parameterAnnotations[index]) {
                            val annotationClass = (i.a_2.n(annotation) as kotlin.jvm.internal.c_2).j()
                            val classId = ba.d_2.a(annotationClass)
                            val annotationSource = aa.a_2(annotation)
                            val parameterSignature = da.w.f(signature, index)
                            var parameterList = memberAnnotations[parameterSignature] as MutableList<Any?>?
                            if (parameterList == null) {
                                parameterList = ArrayList()
                                memberAnnotations[parameterSignature] = parameterList
                            }
                            val visitor = loader.q(classId, annotationSource, parameterList)
                            if (visitor != null) {
                                com.bumptech.glide.e_2.D(visitor, annotation, annotationClass)
                            }
                        }
                    }
                    // Member-level annotations are stored only when at least one visitor added
                    // something.
                    if (annotations.isNotEmpty()) {
                        memberAnnotations[signature] = annotations
                    }
                }
                for (constructor in klass.declaredConstructors) {
                    val constructorName = ta.h_2.e
                    val builder = StringBuilder("(")
                    for (parameterType in constructor.parameterTypes) {
                        builder.append(ba.d_2.b(parameterType))
                    }
                    // Constructors are keyed with a void return descriptor.
                    val descriptor = builder.append(")V").toString()
                    val signature = ma.z_2(constructorName.b() + descriptor)
                    val annotations = ArrayList<Any?>()
                    for (annotation in constructor.declaredAnnotations) {
                        val annotationClass = (i.a_2.n(annotation) as kotlin.jvm.internal.c_2).j()
                        val visitor = loader.q(ba.d_2.a(annotationClass), aa.a_2(annotation), annotations)
                        if (visitor != null) {
                            com.bumptech.glide.e_2.D(visitor, annotation, annotationClass)
                        }
                    }
                    val parameterAnnotations = constructor.parameterAnnotations
                    if (parameterAnnotations.isNotEmpty()) {
                        // annotations may cover only the trailing parameters
                        val offset = constructor.parameterTypes.size - parameterAnnotations.size
                        for (index in parameterAnnotations.indices) {
                            for (annotation in parameterAnnotations[index]) {
                                val annotationClass = (i.a_2.n(annotation) as kotlin.jvm.internal.c_2).j()
                                val classId = ba.d_2.a(annotationClass)
                                val annotationSource = aa.a_2(annotation)
                                val parameterSignature = da.w.f(signature, index + offset)
                                var parameterList = memberAnnotations[parameterSignature] as MutableList<Any?>?
                                if (parameterList == null) {
                                    parameterList = ArrayList()
                                    memberAnnotations[parameterSignature] = parameterList
                                }
                                val visitor = loader.q(classId, annotationSource, parameterList)
                                if (visitor != null) {
                                    com.bumptech.glide.e_2.D(visitor, annotation, annotationClass)
                                }
                            }
                        }
                    }
                    if (annotations.isNotEmpty()) {
                        memberAnnotations[signature] = annotations
                    }
                }
                // Fields are keyed by their name and type descriptor alone.
                for (field in klass.declaredFields) {
                    val fieldName = ta.f_2.e(field.name)
                    val descriptor = ba.d_2.b(field.type)
                    val signature = da.w.d(fieldName.b(), descriptor)
                    val annotations = ArrayList<Any?>()
                    for (annotation in field.declaredAnnotations) {
                        val annotationClass = (i.a_2.n(annotation) as kotlin.jvm.internal.c_2).j()
                        val visitor = loader.q(ba.d_2.a(annotationClass), aa.a_2(annotation), annotations)
                        if (visitor != null) {
                            com.bumptech.glide.e_2.D(visitor, annotation, annotationClass)
                        }
                    }
                    if (annotations.isNotEmpty()) {
                        memberAnnotations[signature] = annotations
                    }
                }
                // Only member annotations are collected here; the other two maps are always passed
                // empty.
                ma.a_2(memberAnnotations, propertyValues, parameterDefaults)
            }
            27 -> {
                (captured as rb.h_2).add(p1)
                unit
            }
            28 -> resolveType(p1 as z_2)
            else -> resolveType(p1 as z_2)
        }
}
