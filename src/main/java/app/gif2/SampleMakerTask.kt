package app.gif2

/**
 * A screen that presents producing samples (the compress screen): it frees what the samples hold
 * before new ones are made, and shows them again afterwards.
 */
interface SampleMakerTask {
    /** Stops playback and drops the decoded frame data of every presented sample. */
    suspend fun releaseSample()

    /** Presents the samples again after [releaseSample]. */
    fun onRestore()
}
