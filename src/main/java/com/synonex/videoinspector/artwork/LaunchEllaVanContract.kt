/*
 * Activity result contract that opens ArtworkPostDevActivity and reports true only when the
 * returned result code equals -19439; any other code gives false.
 */
package com.synonex.videoinspector.artwork

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity

import app.media.Logger

class LaunchEllaVanContract(private val fragment: ArtworkMainFragment) : ActivityResultContract<Void?, Boolean?>() {
    override fun createIntent(context: Context, input: Void?): Intent {
        // The passed context is not used; the intent is built from the fragment's hostActivity.
        val intent = Intent(fragment.hostActivity, ArtworkPostDevActivity::class.java)
        return intent
    }

    override fun parseResult(i: Int, intent: Intent?): Boolean {
        Logger.i("ArtworkMainFragment", "postdev back result code:$i")
        return i == -19439
    }
}
