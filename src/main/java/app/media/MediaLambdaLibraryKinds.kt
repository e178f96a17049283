package app.media

import app.shared.IndexedLambda
import app.support.CapturedLambda

// Kinds 2 and above of MediaLambda, merged in by the shrinker from library code: they build
// lambdas of obfuscated library packages (cc, xb, dc) that no tree class stands for. The program
// uses the real libraries, so these stay out of the build (build/not-yet-built.txt, README).
private fun MediaLambda.libraryKinds(first: Any?, second: Any?, third: Any?): Any? {
    when (kind) {
            else -> {
                // First must be cc.f_2 for every kind past 1, even where the branch does not use
                // it.
                val select = first as cc.f_2
                return when (kind) {
                    // Kind 2 captures third, and every later kind captures second instead.
                    2 -> CapturedLambda(23, third, payload as xb.f_2, select)
                    else -> IndexedLambda(29, payload as dc.d_2, second)
                }
            }
    }
}
