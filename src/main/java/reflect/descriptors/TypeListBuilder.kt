/*
 * Stores attribute entries in slots keyed by registry id, growing from EmptySlots to a SingleSlot
 * and then to a SlotArray. Every entry is cast to AnnotationsAttribute and keyed by that class's
 * id. EMPTY is a shared instance with no entries.
 */
package reflect.descriptors

import slots.EmptySlots
import slots.SingleSlot
import slots.SlotArray
import slots.SlotOwner

class TypeListBuilder(list: kotlin.collections.List<AttributeEntry>) : SlotOwner() {
    companion object {
        @JvmField
        val registry = IdRegistry()

        @JvmField
        val EMPTY = TypeListBuilder(kotlin.collections.emptyList())
    }

    init {
        slots = EmptySlots.INSTANCE
        for (type in list) {
             type as AnnotationsAttribute
             val cls = AnnotationsAttribute::class
             val identifier = registry.idOf(cls)
             val state = slots
             
             // The first entry becomes the only slot.
             if (state.size() == 0) {
                 slots = SingleSlot(identifier, type)
                 continue
             }
             
             if (state.size() == 1) {
                 val single = state as SingleSlot
                 
                 // With the same id, the new entry replaces the old one: for [a, b], b ends up as
                 // the only slot.
                 if (single.index == identifier) {
                     slots = SingleSlot(single.index, type)
                     continue
                 } else {
                     // With a different id, the builder switches to an array of capacity 20 and
                     // copies the existing slot into it before adding the new entry.
                     val builder = SlotArray()
                     builder.data = arrayOfNulls<Any>(20)
                     builder.count = 0
                     slots = builder
                     builder.put(single.index, single.value)
                 }
             }
             slots.put(identifier, type)
        }
    }
}
