package app.selection

/**
 * A selection over a list of items; TaggedAction kind 10 sizes a zero-filled IntArray (one slot
 * per item) from [items].
 */
interface SelectionState {
    val items: List<*>
}
