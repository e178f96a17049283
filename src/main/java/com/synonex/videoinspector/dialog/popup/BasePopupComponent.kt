/*
 * Ties the fragment's context to its host activity, which is captured in onCreate and cleared in
 * onDestroy, so getContext returns null outside that span. The final show adds the fragment under
 * the given tag with commitAllowingStateLoss. It skips the add when a fragment with that tag
 * already exists and logs any exception. It does not call PopupComponent.show, so isDismissed is
 * neither checked nor changed on this path.
 */
package com.synonex.videoinspector.dialog.popup

import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.media.Logger

abstract class BasePopupComponent @JvmOverloads constructor(
    @LayoutRes contentLayoutId: Int = 0
) : PopupComponent(contentLayoutId) {

    var hostActivity: FragmentActivity? = null

    final override fun getContext(): Context? = hostActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.hostActivity = getActivity()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.hostActivity = null
    }

    final override fun show(fragmentManager: FragmentManager, str: String?) {
        if (fragmentManager.findFragmentByTag(str) == null) {
            try {
                fragmentManager.beginTransaction().run {
                    add(this@BasePopupComponent, str)
                    commitAllowingStateLoss()
                }
            } catch (exception: Exception) {
                Logger.logErrorArgs("", "checkFragmentManager error", exception)
            }
        }
    }
}
