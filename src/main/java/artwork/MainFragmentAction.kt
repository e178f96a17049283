package artwork

import com.synonex.videoinspector.artwork.ArtworkMainFragment

/**
 * Actions of the artwork editor's main fragment, chosen by [kind]:
 *   0 = the host activity, read once through the fragment's lazy
 *   2 = the sample processing popup went away: an estimate still running is stopped, which
 *       ends it through the encoder's terminated flag and deletes its unfinished sample
 */
class MainFragmentAction(
    private val fragment: ArtworkMainFragment,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.requireActivity()
            2 -> {
                val estimator = fragment.processor
                if (estimator != null && estimator.busy) {
                    estimator.release()
                }
                Unit
            }
            else -> throw IllegalStateException("unknown kind $kind")
        }
    }
}
