package dispatch

/**
 * Source of ids for the ad placeholder items mixed into the media grid. Each placeholder takes
 * the next lower count, offset by -10000 at the call site, so the ids stay unique for the whole
 * process and never collide with real media ids (which are not negative).
 */
object DispatchCounter {
    @JvmField
    var count: Long = 0L
}
