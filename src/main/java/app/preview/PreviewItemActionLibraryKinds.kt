package app.preview

// Mode 3 of PreviewItemAction (its v9.c_2 constructor and the else branch), merged in by the shrinker
// from kotlin-reflect's own code (a descriptor's type-parameter lookup); the program uses the real
// kotlin-reflect package, so these stay out of the build (build/not-yet-built.txt, README).
private class PreviewItemActionLibraryKinds(private val index: Int, private val mode: Int, private val state: Any) {
    /**
     * This constructor always selects mode 3, which returns the entry at position from list.P().
     */
    constructor(list: v9.c_2, position: Int) : this(position, 3, list)

    private fun libraryKinds(): Any? = when (mode) {
        else -> {
            val lst = state as v9.c_2
            lst.P()[index]
        }
    }
}
