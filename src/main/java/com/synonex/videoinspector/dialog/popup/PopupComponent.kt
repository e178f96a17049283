/*
 * Keeps a dismissed flag so that one instance is not shown twice, and adds a show path that still
 * works after the fragment manager has saved its state. onDismiss sets the flag and show clears
 * it. onDestroyView detaches the view from its parent and logs anything thrown.
 */
package com.synonex.videoinspector.dialog.popup

import android.content.DialogInterface
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.c_2
import app.media.Logger

abstract class PopupComponent @JvmOverloads constructor(
    @LayoutRes contentLayoutId: Int = 0
) : BaseDialogFragment(contentLayoutId) {

    @Volatile
    var isDismissed = true

    override fun onDestroyView() {
        try {
            (view?.parent as? ViewGroup)?.removeView(view)
            super.onDestroyView()
        } catch (throwable: Throwable) {
            Logger.logThrowable("PopupComponent", throwable)
        }
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        isDismissed = true
    }

    override fun show(fragmentManager: FragmentManager, str: String?) {
        if (!isDismissed) {
            Logger.info("PopupComponent", "fragmentManager isPopupComponentDimissed is false")
            return
        }
        if (fragmentManager.isStateSaved) {
            if (fragmentManager.isDestroyed) {
                Logger.info("PopupComponent", "fragmentManager is isDestroyed")
                return
            } else {
                var tag = str
                // When c_2.A returns true for the given tag, the class's simple name is used as
                // the tag instead.
                if (c_2.A(tag)) {
                    tag = this::class.java.getSimpleName()
                }
                fragmentManager.beginTransaction().run {
                    val findFragmentByTag = fragmentManager.findFragmentByTag(tag)
                    // A fragment already under this tag is added again if it is not added. When
                    // that fragment is another instance, show returns here with isDismissed left
                    // true; the return leaves show itself, not just the run block.
                    if (findFragmentByTag != null) {
                        if (!findFragmentByTag.isAdded) {
                            add(findFragmentByTag, tag).commitAllowingStateLoss()
                        }
                        if (findFragmentByTag !== this@PopupComponent) return
                    } else {
                        add(this@PopupComponent, tag).commitAllowingStateLoss()
                    }
                }
            }
        } else {
            super.show(fragmentManager, str)
        }
        // Set to false only when this instance was shown or added.
        isDismissed = false
    }
}
