/*
 * Unregisters the launcher held in holder when the observed activity is destroyed, then removes
 * itself from that activity's lifecycle so no later event reaches it.
 */
package com.synonex.videoinspector.base

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

class ActivityResultObserver(
    private val holder: Ref.ObjectRef<ActivityResultLauncher<*>?>,
    private val activity: ComponentActivity
): DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        holder.element?.unregister()
        activity.lifecycle.removeObserver(this)
    }
}
