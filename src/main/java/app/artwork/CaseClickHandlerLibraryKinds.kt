// Ids 7 and above (the last branch of invoke) of CaseClickHandler, merged in by the shrinker from
// kotlin-reflect's own code (a class-reference callback over reflect.ClassRef / support.ClassRefs,
// the tree's copies of kotlin-reflect); the program uses the real kotlin-reflect package, so these
// stay out of the build (build/not-yet-built.txt, README). No constructor call selects these ids.

package app.artwork

import lifecycle.LifecycleEvent
import reflect.ClassRef
import support.ClassRefs

private fun CaseClickHandler.libraryKinds(view: Any?): Any? {
        when (caseId) {
            else -> {
                // Any argument that is not a LifecycleEvent throws ClassCastException. This branch
                // returns null, while every other case returns Unit.
                val event = view as LifecycleEvent
                val ref = owner as? ClassRef
                if (ref != null) {
                    ClassRefs.process(ref)
                }
                return null
            }
        }
}
