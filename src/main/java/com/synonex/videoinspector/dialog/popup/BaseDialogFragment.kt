/*
 * Guards DialogFragment.show: when the fragment manager is already destroyed, the request is
 * logged with the activity and fragment and then dropped instead of being passed on.
 */
package com.synonex.videoinspector.dialog.popup

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.media.Logger

open class BaseDialogFragment @JvmOverloads constructor(
    @LayoutRes contentLayoutId: Int = 0
) : DialogFragment(contentLayoutId) {

    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.isDestroyed) {
            Logger.logWarnArgs(
                "BaseDialogFragment",
                "#show isDestroyed = %s, activity = %s,curFragment = %s",
                manager.isDestroyed,
                activity,
                this
            )
        } else {
            super.show(manager, tag)
        }
    }
}
