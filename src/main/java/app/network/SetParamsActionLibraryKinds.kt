package app.network

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import signature.Qualifiers
import signature.SignatureBuilder

// Kinds 1-21 of SetParamsAction, merged in by the shrinker from kotlin-reflect's own code (its
// signature-enhancement DSL: SignatureBuilder / Qualifiers); the program uses the real kotlin-reflect
// package, so these stay out of the build (build/not-yet-built.txt, README).
private fun SetParamsAction.libraryKinds(p1: Any?) {
  val s = key
  when (kind) {
        1 -> with(p1 as SignatureBuilder) {
          parameter(s, Qualifiers.notPlatform, Qualifiers.notPlatform)
        }
        2 -> with(p1 as SignatureBuilder) {
          parameter(s, Qualifiers.notPlatform)
        }
        3 -> with(p1 as SignatureBuilder) {
          parameter(s, Qualifiers.notPlatform)
          parameter(s, Qualifiers.notPlatform)
        }
        4 -> with(p1 as SignatureBuilder) {
          parameter(s, Qualifiers.notPlatform)
          returns(s, Qualifiers.notPlatform)
        }
        5 -> with(p1 as SignatureBuilder) {
          parameter(s, Qualifiers.notPlatform)
          parameter(s, Qualifiers.notPlatform)
          returns(s, Qualifiers.notPlatform)
        }
        6 -> with(p1 as SignatureBuilder) {
          returns(s, Qualifiers.notPlatform)
        }
        7 -> with(p1 as SignatureBuilder) {
          parameter(s, Qualifiers.notPlatform, Qualifiers.notPlatform)
          // The boolean return type is set directly, without qualifiers.
          returnType = Pair(PrimitiveType.BOOLEAN.descriptor(), null)
        }
        8 -> with(p1 as SignatureBuilder) {
          returns(s, Qualifiers.notPlatform, Qualifiers.notPlatform)
        }
        9 -> with(p1 as SignatureBuilder) {
          returns(s, Qualifiers.notPlatform, Qualifiers.notPlatform)
        }
        10 -> with(p1 as SignatureBuilder) {
          parameter(s, Qualifiers.notPlatform, Qualifiers.notPlatform)
        }
        11 -> with(p1 as SignatureBuilder) {
          parameter(s, Qualifiers.notPlatform, Qualifiers.notPlatform, Qualifiers.notPlatform)
        }
        12 -> with(p1 as SignatureBuilder) {
          parameter(s, Qualifiers.notPlatform)
          parameter(s, Qualifiers.notPlatform)
          // A nullable return follows two non-platform parameters, the same shape as kind 13.
          returns(s, Qualifiers.nullable)
        }
        13 -> with(p1 as SignatureBuilder) {
          parameter(s, Qualifiers.notPlatform)
          parameter(s, Qualifiers.notPlatform)
          returns(s, Qualifiers.nullable)
        }
        14 -> with(p1 as SignatureBuilder) {
          parameter(s, Qualifiers.notPlatform)
          parameter(s, Qualifiers.notPlatform)
          parameter(s, Qualifiers.notPlatform)
          returnType = Pair(PrimitiveType.BOOLEAN.descriptor(), null)
        }
        15 -> with(p1 as SignatureBuilder) {
          parameter(s, Qualifiers.notPlatform, Qualifiers.notPlatform, Qualifiers.notPlatform, Qualifiers.notPlatform)
        }
        16 -> with(p1 as SignatureBuilder) {
          // The return carries both a non-platform and a non-null qualifier.
          returns(s, Qualifiers.notPlatform, Qualifiers.notNullable)
        }
        17 -> with(p1 as SignatureBuilder) {
          returns(s, Qualifiers.notNullable)
        }
        18 -> with(p1 as SignatureBuilder) {
          parameter(s, Qualifiers.notPlatform, Qualifiers.notNullable)
        }
        19 -> with(p1 as SignatureBuilder) {
          returns(s, Qualifiers.nullable)
        }
        20 -> with(p1 as SignatureBuilder) {
          parameter(s, Qualifiers.notPlatform)
          returnType = Pair(PrimitiveType.BOOLEAN.descriptor(), null)
        }
        21 -> with(p1 as SignatureBuilder) {
          parameter(s, Qualifiers.notPlatform)
          parameter(s, Qualifiers.notPlatform)
          returnType = Pair(PrimitiveType.BOOLEAN.descriptor(), null)
        }
  }
}
