package app.membership2

/**
 * The WeChat Pay order in flight: filled in before the pay request goes to the WeChat client, and
 * read back, then cleared, by the pay result handlers.
 */
object WXPayResultCallback {
    @JvmField var listener: PayCancelHelper? = null
    @JvmField var errorListener: MembershipItem? = null
    @JvmField var appId: String? = null
    @JvmField var uid: Int = 0
    @JvmField var rid: Int = 0
}
