package app.jallerio

class PopupStateAction(val controller: BasePurchaseController,
                       val kind: Int) : () -> Unit {
    override fun invoke() {
        // Kinds 0 and 1 update at once; any other kind only stores a kind-1 action to run later.
        when (kind) {
            0 -> {
                controller.updateState(true)
            }

            1 -> {
                controller.updateState(true)
            }
            else -> {
                controller.pendingAction = PopupStateAction(controller, 1)
            }
        }
    }
}
