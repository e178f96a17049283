package app.ellavan

import core.ReflectionException
import decode.StreamDecoder
import decode.StreamDecoderCast
import java.io.ByteArrayInputStream
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import reflect.classifiers.ClassRef
import reflect.descriptors.TypeContext
import reflect.impl.JavaClassRef
import reflect.impl.KTypeOwner
import reflect.impl.toJavaClass
import scope.ScopeHolder
import tls.ApiSession
import tls.CertificateHolder
import tls.RequestConfig
import app.iterate.ArrayUtils

// Kinds 10, 11, 12 and the kinds above 12 (buildList) of ActionLambda, merged in by the shrinker from
// library code: kind 10 is kotlin-reflect's (KClassImpl supertype -> java.lang.reflect.Type), kind 11 a
// library stream decoder's, and buildList (kind 12 and the rest) OkHttp's own certificate-pinning and
// TLS-handshake lambdas (CertificatePinner.certificateChainCleaner). The program uses the real
// kotlin-reflect / OkHttp packages, so these stay out of the build (build/not-yet-built.txt, README).
private fun ActionLambda.libraryKinds(p1: Any?): Any? =
        when (kind) {
            10 -> {
                val supertypeDescriptor =
                    (target as TypeContext).typeConstructor().descriptor()
                // Throws ReflectionException in three cases: the descriptor is not a class, it has
                // no Java class, or that class is not a direct supertype of jClass.
                if (supertypeDescriptor !is ClassRef) {
                    throw ReflectionException("Supertype not a class: $supertypeDescriptor", 2)
                }
                val superClass = supertypeDescriptor.toJavaClass()
                if (superClass == null) {
                    throw ReflectionException(
                        "Unsupported superclass of " + (arg1 as KTypeOwner) + ": " + supertypeDescriptor,
                        2
                    )
                }
                val classRef = arg2 as JavaClassRef
                val jc = classRef.jClass
                // The requested supertype is either the direct superclass or one of the
                // interfaces. Java reflection keeps getInterfaces and getGenericInterfaces in the
                // same order, so the index found below selects the matching generic form.
                if (jc.superclass == superClass) {
                    jc.genericSuperclass
                } else {
                    val idx = ArrayUtils.indexOf(jc.interfaces, superClass)
                    if (idx < 0) {
                        throw ReflectionException(
                            "No superclass of " + (arg1 as KTypeOwner) + " in Java reflection for $supertypeDescriptor",
                            2
                        )
                    }
                    jc.genericInterfaces[idx]
                }
            }

            11 -> {
                val decoder = target as StreamDecoder
                val stream = arg1 as ByteArrayInputStream
                val hook = arg2 as ScopeHolder
                // Decode options are read from the holder's config at call time, not from the
                // decoder.
                val options = hook.holder.config.decodeOptions
                (decoder as StreamDecoderCast).decode(stream, options)
            }

            else -> buildList()
        }

/**
 * Kind 12 starts from a captured raw chain, and any other kind starts from the holder's
 * certificates.
 */
private fun ActionLambda.buildList(): List<Certificate> =
    when (kind) {
        // The resolver may replace the chain for this host. A null result falls back to the
        // unmodified chain. Every resulting element must be an X509Certificate, or the cast
        // throws ClassCastException.
        12 -> {
            val t = target as ApiSession
            val rawChain = arg1 as List<Certificate>
            val host = arg2 as String
            val resolver = t.certificateResolver
            val resolved: Iterable<Certificate> =
                if (resolver != null) {
                    resolver.resolve(host, rawChain) ?: rawChain
                } else {
                    rawChain
                }
            resolved.map { it as X509Certificate }
        }

        else -> {
            // Requires certificateResolver to be set; with none, the !! throws
            // NullPointerException. The host comes from the request config, not from a
            // captured string.
            val t = target as ApiSession
            val holder = arg1 as CertificateHolder
            val config = arg2 as RequestConfig
            val host = config.info.host
            t.certificateResolver!!.resolve(host, holder.certificates())
        }
    }

