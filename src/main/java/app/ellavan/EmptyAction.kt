package app.ellavan

// Callback that does nothing.
object EmptyAction : () -> Unit {
    /**
     * Stateless, so its single object instance can be shared by every caller.
     */
    override fun invoke() {
    }
}
