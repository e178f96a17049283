/*
 * Ends the presenter when invoked by forwarding to its onDestroy method.
 */
package app.ellavan

class PresenterEndReference(
    private val presenter: OverallMakeController
) : Function0<Unit> {
    override fun invoke() {
        presenter.onDestroy()
    }
}
