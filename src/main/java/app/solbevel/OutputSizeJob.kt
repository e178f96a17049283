package app.solbevel

/**
 * Run on Main once the output size of the extracted frames is known: the session sizes its
 * views for it.
 */
internal class OutputSizeJob(
    private val session: BaseGifSession,
    private val width: Int,
    private val height: Int
) {
    fun run() {
        session.onViewSize(width, height)
    }
}
