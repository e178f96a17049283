package app.gif2

/**
 * One-shot signal with no payload: the party holding it calls setFlag when the condition it
 * watches has been met (e.g. a gif frame turned out to have transparent pixels). Implementations
 * only ever raise their flag, so calling it again changes nothing.
 */
interface FlagCallback {
    fun setFlag()
}
