package com.synonex.videoinspector.openapp

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.media.Logger

/**
 * Launches a prepared share intent (ACTION_SEND with the image stream) through the system
 * chooser. The share app's result carries nothing to read: its code is only logged.
 */
class ShareImageCallback(private val intent: Intent) : ActivityResultContract<Any?, Unit>() {

    override fun createIntent(context: Context, input: Any?): Intent {
        // Lets the chosen app read the shared content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return Intent.createChooser(intent, null)
    }

    override fun parseResult(resultCode: Int, intent: Intent?) {
        Logger.logInfo("ShareUtil", "system share image result code:$resultCode")
    }
}
