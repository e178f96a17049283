/*
 * Returns the activity's binding each time it is invoked, so the binding is read on call rather
 * than captured.
 */
package app.jallerio

import com.synonex.videoinspector.gifprogress.GifProgressActivity

class GifProgressActivityFunction(
    private val receiver: GifProgressActivity,
) : () -> Any {
    override operator fun invoke(): Any {
        return receiver.binding
    }
}
