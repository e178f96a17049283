package app.media

import androidx.recyclerview.widget.GridLayoutManager
import app.shared.IndexedLambda
import app.support.CapturedLambda
import com.lxj.easyadapter.MultiItemTypeAdapter

// Kinds 1 and 2+ of MediaLambda, merged in by the shrinker from library code: kind 1 is
// EasyAdapter's (com.lxj.easyadapter.MultiItemTypeAdapter) grid span lookup, kinds 2+ build
// lambdas of obfuscated library packages (cc, xb, dc) no tree class stands for. The program uses
// the real libraries, so these stay out of the build (build/not-yet-built.txt, README).
private fun MediaLambda.libraryKinds(first: Any?, second: Any?, third: Any?): Any? {
    when (kind) {
            1 -> {
                // Header and footer rows span the whole grid
                val gridLayoutManager = first as GridLayoutManager
                val spanSizeLookup = second as GridLayoutManager.SpanSizeLookup
                val i = (third as Number).toInt()
                val adapter = payload as MultiItemTypeAdapter<*>
                val itemViewType = adapter.getItemViewType(i)
                return when {
                    // With spanCount 3, a view type found in b or c returns 3. Any other row keeps
                    // the span from the wrapped lookup.
                    adapter.b[itemViewType] != null -> gridLayoutManager.spanCount
                    adapter.c[itemViewType] != null -> gridLayoutManager.spanCount
                    else -> spanSizeLookup.getSpanSize(i)
                }
            }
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
