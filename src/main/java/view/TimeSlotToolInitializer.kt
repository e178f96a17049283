package view

import app.media.ClickDebouncer

/**
 * Creates the click debouncer of ContentFinderLayout on first use (the layout keeps it in a
 * lazy value, so layouts that are never clicked do not create one).
 */
object TimeSlotToolInitializer : () -> ClickDebouncer {
    override fun invoke(): ClickDebouncer = ClickDebouncer()
}
