package app.home

class ResetLambda(
    private val target: HomeFeatureBase,
    private val actionId: Int
): () -> Unit {
    /**
     * actionId 0 starts the pending video take; any other value only drops it.
     */
    override fun invoke() {
        when (actionId) {
            0 -> target.startTakeVideo()
            else -> target.pendingTake = null
        }
    }
}
