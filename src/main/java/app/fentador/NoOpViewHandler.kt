package app.fentador

/**
 * Shared singleton for callers that need a callback but no action.
 */
internal object NoOpViewHandler : (Any?) -> Unit {
    // Click callback that does nothing
    override fun invoke(p1: Any?) {
    }
}
