/*
 * A result contract that also carries the launcher registered for it and the callback its output
 * goes to, as public mutable fields; both stay null until assigned.
 */
package com.synonex.videoinspector.listener

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

abstract class MutableActivityResultContract<I, O>: ActivityResultContract<I, O>() {

    @JvmField
    var launcher: ActivityResultLauncher<I>? = null

    @JvmField
    var callback: ActivityResultCallback<O>? = null
}
