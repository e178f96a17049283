/*
 * Declares a runtime-retained DSL marker that limits implicit receivers in nested builder scopes.
 */
package com.synonex.videoinspector.utils

import kotlin.DslMarker
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@DslMarker
annotation class SyntaxExtend()
