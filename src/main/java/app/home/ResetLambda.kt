package app.home

class ResetLambda(
    private val target: TopActivityHolder,
    private val actionId: Int
): () -> Unit {
    /**
     * actionId 0 calls clear(); any other value only nulls current.
     */
    override fun invoke() {
        when (actionId) {
            0 -> target.clear()
            else -> target.current = null
        }
    }
}
