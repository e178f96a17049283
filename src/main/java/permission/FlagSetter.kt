/*
 * Passes true to target.G when index is 0, and false for any other index.
 */
package permission

class FlagSetter(private val target: com.bumptech.glide.d_2, private val index: Int) : () -> Unit {
    override fun invoke() {
        if (index == 0) target.G(true) else target.G(false)
    }
}
