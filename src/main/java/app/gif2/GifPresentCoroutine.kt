/*
 * Reads the GIF on the IO dispatcher, then sets it up on the caller's context. The presenter is
 * initialised before the controls are bound, and only then is onLoadReady called.
 */
package app.gif2

import android.widget.SeekBar
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.gif.GifPresentView
import app.jallerio.SliderDrawer
import repeat.PlayerConfig
import app.media.Logger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun gifPresent(
    file: File,
    scope: GifPresentView,
    lifeCycle: androidx.lifecycle.Lifecycle,
    seekBar: SeekBar,
    onLoadReady: (() -> Unit)?,
    settings: PlayerConfig,
    player: SliderDrawer,
    activity: BaseActivityKt,
    pos: Int?,
) {
    val sizeHolder = Ref.ObjectRef<String>()
    // An exception from reading propagates out of this function, so nothing after this point runs
    // and onLoadReady is not called.
    val parser = withContext(Dispatchers.IO) {
        readFileSize(sizeHolder, file)
    }
    Logger.logInfo("GifPresentView", "gif:${sizeHolder.element} $parser")
    scope.initPresenter(parser, lifeCycle, seekBar, settings, player)
    scope.bindControls(activity, pos)
    onLoadReady?.invoke()
    Logger.logInfo("GifPresentView", "init succeed")
}
