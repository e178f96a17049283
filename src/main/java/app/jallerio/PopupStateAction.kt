/*
 * Kinds 0 and 1 call launchVipCheck(true); any other kind stores a kind-1 action as
 * resultCallback, which defers that same call.
 */
package app.jallerio

class PopupStateAction(val controller: BasePurchaseController,
                       val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                controller.launchVipCheck(true)
            }

            1 -> {
                controller.launchVipCheck(true)
            }
            else -> {
                controller.resultCallback = PopupStateAction(controller, 1)
            }
        }
    }
}
