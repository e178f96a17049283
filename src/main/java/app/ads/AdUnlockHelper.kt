package app.ads

/**
 * A function that a reward ad can unlock. [tag] is the log tag; [onUnlocked] runs once the ad
 * has unlocked the function (TaggedAction's default branch logs "on ad unlocked" and calls it).
 */
interface AdUnlockHelper {
    val tag: String

    fun onUnlocked()
}
