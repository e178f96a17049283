// Kind 1 of DialogHintAction (its NodeHolder constructor and its branch), merged in by the shrinker
// from a library's own code: its classes NodeHolder, SourceNode and NodeResult are held by no tree
// file (the library was not identified) and no caller constructs kind 1. The program uses the real
// library packages, so this stays out of the build (build/not-yet-built.txt, README).

package app.pelsalor

import app.holders.NodeHolder
import app.nodes.SourceNode
import app.results.NodeResult

@Suppress("unused")
private class DialogHintActionLibraryKinds(
    private val kind: Int,
    private val showHint: Boolean,
    private val dialog: Any,
) {

    constructor(holder: NodeHolder)
            : this(kind = 1, showHint = true, dialog = holder)

    fun libraryKinds(): Any = when (kind) {
            else -> NodeResult(dialog as SourceNode, showHint)
    }
}
