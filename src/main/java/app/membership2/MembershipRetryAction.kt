/*
 * Wraps MembershipPagePresenter.showContent on the owner as a no-argument function. Every branch
 * of the nested mode checks makes that same call, so mode never changes the result.
 */
package app.membership2

class MembershipRetryAction(private val owner: MembershipPagePresenter, private val mode: Int) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                when (mode) {
                    0 -> MembershipPagePresenter.showContent(owner)
                    else -> MembershipPagePresenter.showContent(owner)
                }
            }

            else -> {
                when (mode) {
                    0 -> MembershipPagePresenter.showContent(owner)
                    else -> MembershipPagePresenter.showContent(owner)
                }
            }
        }
    }
}
