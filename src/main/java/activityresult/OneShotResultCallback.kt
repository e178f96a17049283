/*
 * Makes a result callback fire once: on a result it unregisters the launcher held in the shared
 * holder, detaches the lifecycle observer, then passes the value on unchanged.
 */
package activityresult

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleObserver
import kotlin.jvm.internal.Ref

/**
 * 收到结果时注销当前 launcher 并移除生命周期观察者，再把结果交给 [callback]。
 */
internal class OneShotResultCallback(
    // 持有 launcher 的引用
    private val launcherHolder: Ref.ObjectRef<*>,
    private val activity: ComponentActivity,
    // 生命周期观察者
    private val observer: LifecycleObserver,
    // 返回信息回调
    private val callback: ActivityResultCallback<Any?>,
) : ActivityResultCallback<Any?> {
    /**
     * If the holder element is still null, the unregister is skipped, but observer removal and
     * forwarding still run.
     */
    override fun onActivityResult(some: Any?) {
        (launcherHolder.element as ActivityResultLauncher<*>?)?.unregister()
        activity.lifecycle.removeObserver(observer)
        callback.onActivityResult(some)
    }
}
