/*
 * Lazy supplier resolving a child of FileNameUtil.base from the task's name for kind 0, otherwise
 * altName.
 */
package app.lazy

import app.naming.ResolvedName

    class ResultSelector(
        private val source: EncodeTask,
        private val kind: Int,
    ) : () -> ResolvedName {
        override fun invoke(): ResolvedName = when (kind) {
            0 -> FileNameUtil.base.child(source.name)
            else -> FileNameUtil.base.child(source.altName)
        }
    }
