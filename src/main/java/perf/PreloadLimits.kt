package perf

/**
 * Upper bound on how many frames the frame preloader may decode ahead. The bound follows the
 * heap the app may use: one frame ahead per 16 MB of max heap, kept between 10 and 60 frames
 * (a 256 MB heap gives 16, a 512 MB heap 32).
 */
object PreloadLimits {
    private const val MIN_COUNT = 10
    private const val MAX_COUNT = 60
    private const val BYTES_PER_FRAME = 16L * 1024 * 1024

    @JvmStatic
    fun maxCount(): Int {
        val byHeap = (Runtime.getRuntime().maxMemory() / BYTES_PER_FRAME).toInt()
        return byHeap.coerceIn(MIN_COUNT, MAX_COUNT)
    }
}
