package app.producing

/**
 * What a producing screen's purchase is for. BasePurchaseController.checkAndShowPurchase keys a single
 * purchase as [funcName] plus the MD5 of `encoder.encode(params)`, so a purchase stays bound to the
 * function and the input it was bought for.
 */
interface ProducingPurchaseController {
    fun funcName(): String

    val encoder: ParamsEncoder

    val params: Any?
}

/** Turns a producer's params into the text its purchase key is hashed from. */
fun interface ParamsEncoder {
    fun encode(params: Any?): String
}
