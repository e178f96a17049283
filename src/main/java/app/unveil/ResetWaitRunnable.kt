package app.unveil

import app.media.Logger
import kotlin.jvm.internal.Ref

/**
 * 短时间内重复点击，清空按钮xx秒后重置点击状态
 *
 * @param index 按钮索引，0:清空制作缓存; 1:清空制作缓存并删除作品
 * @property flag 用来标识是否已经点击了按钮
 */
class ResetWaitRunnable(private val flag: Ref.BooleanRef, private val index: Int) : Runnable {

    override fun run() {
        Logger.logInfo("ProductUnveilPage", "stop waiting")
        // Disarms the confirm state, so the next tap counts as a first tap again.
        flag.element = false
    }
}
