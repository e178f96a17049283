/*
 * Launches PreviewImageActivity with an empty explicit intent and passes the raw result code back
 * to the caller, logging it first.
 */
package com.synonex.videoinspector.photopick.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.util2.AppUtils.logInfo

class PreviewImageContract : ActivityResultContract<Void?, Int>(){

    override fun createIntent(context: Context, input: Void?): Intent {
        val intent = Intent()
        intent.setClass(context, PreviewImageActivity::class.java)
        return intent
    }

    /**
     * The returned intent is ignored, so only the result code reaches the caller.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Int {
        logInfo("YImageMainPage", "preview back result:$resultCode")
        return resultCode
    }
}
