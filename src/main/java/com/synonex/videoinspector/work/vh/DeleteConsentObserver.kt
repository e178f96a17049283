/*
 * Runs once on the activity's next pause. It unregisters itself, then launches
 * TitleHolderDelayJob(300, holder) on the main dispatcher in the activity's lifecycleScope, so the
 * job is cancelled if the activity is destroyed first.
 */
package com.synonex.videoinspector.work.vh

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.work2.TitleHolderDelayJob
import kotlinx.coroutines.CoroutineScope

/**
 * 删除功能权限弹窗返回
 */
class DeleteConsentObserver(private val holder: MyWorkTitleViewHolder): DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) {
        holder.activity.lifecycle.removeObserver(this)
        holder.activity.lifecycleScope.launch(Dispatchers.Main, block = (TitleHolderDelayJob(300, holder) as suspend CoroutineScope.() -> Unit))
    }
}
