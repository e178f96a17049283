package app.gif2

// Kind 0 discards the delegate's result and returns Unit; other kinds return it.
class ActionFunction(private val delegate: () -> Any?, private val kind: Int) : (Any?) -> Any? {
    /**
     * The argument p1 is ignored; only the delegate and kind decide the result.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                delegate()
                Unit
            }
            else -> delegate()
        }
    }
}
