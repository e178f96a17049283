package app.gif.repeat

import gif.encode.EncodeFrame

class ResourceFetcher(private val host:MemberLoginDialog,private val frame: EncodeFrame) {

    /**
     * Keyed by the wrapped frame's index; the result is whatever takeFrame returns, including
     * null.
     */
    suspend fun fetch():Any? = host.controller.frameStore.takeFrame(frame.frame.index)

}
