/*
 * Starts the capacity check for a post-dev sample: it shows a cancelable loading dialog with the
 * verify-capacity text, then has the presenter verify using the sample parameters and the login.
 */
package app.ellavan

import app.dialog.TextLoadingDialogConfigurer
import com.synonex.videoinspector.R
import account.LoginInfo
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity
import kotlinx.coroutines.CoroutineScope
import app.ellavan.SampleInfo

class VerifyPostDevSampleCoroutine(
    private val activity: ArtworkPostDevActivity,
    private val presenter: OverallMakeController,
    private val sampleParams: SampleInfo,
    private val source: LoginInfo
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val text =
            activity.getString(R.string.post_make_verify_capacity_text)
        // The cancel listener is given this coroutine's scope; the dialog is shown first so it
        // stays up during the whole verifyResponse call, and nothing here hides it.
        val listener = DialogCancelListener(scope, 0)
        activity.showDialog(TextLoadingDialogConfigurer(text, true, listener))
        presenter.verifyResponse(
            activity,
            sampleParams,
            source
        )
    }
}
