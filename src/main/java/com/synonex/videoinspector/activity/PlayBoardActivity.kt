/*
 * Activity that closes itself right after being created.
 */
package com.synonex.videoinspector.activity

import android.os.Bundle
import viewbinding.ViewBindingProperty
import com.synonex.videoinspector.R
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.databinding.ActivityPlayBoardBinding
import app.upgrade.ViewBindingFactory

class PlayBoardActivity : BaseActivityKt(R.layout.activity_play_board) {
    private val binding: ActivityPlayBoardBinding by ViewBindingProperty(ViewBindingFactory(7))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called straight after the base onCreate, so the activity finishes with no further setup.
        finish()
    }
}
