/*
 * Wraps a given share intent in a system chooser with a title, for the activity result API. The
 * result carries nothing, and only its result code is logged.
 */
package com.synonex.videoinspector.utils

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.media.Logger

class ShareFileContract(private val intent:Intent,private val title:String) : ActivityResultContract<Void?,Unit>(){
    override fun createIntent(context: Context, input: Void?): Intent {
        return Intent.createChooser(intent, title)
    }

    override fun parseResult(resultCode: Int, intent: Intent?) {
        Logger.logInfo("","system share back result code:$resultCode")
    }
}
