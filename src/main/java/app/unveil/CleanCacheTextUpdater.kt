/*
 * Sets up the result page's buttons: it logs the cache name with its spaces removed, puts that
 * name into two clean-button labels and binds click handlers. Each clean button gets its own
 * CleanClickListener with a fresh BooleanRef and a main-looper Handler, so the tap-twice states of
 * the two buttons never affect each other. The delete and back buttons get UnveilClickHandler with
 * actions 3 and 2.
 */
package app.unveil

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import app.media.Logger
import app.common.StringFormat
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity
import kotlin.jvm.internal.Ref

/**
 * 作品制作结果页面根据缓存目录大小修改缓存文件按钮的显示内容
 */
class CleanCacheTextUpdater(private val activity : ProductUnveilActivity, private val cacheKey: String) {
    suspend fun update() {
        // For example, a key of "12 MB" becomes "12MB".
        val cacheName = cacheKey.replace(" ", "")
        val logInfo = StringFormat.format("file cache:", cacheName)
        Logger.logInfo("ProductUnveilPage", logInfo)
        activity.binding.d.text = "清空 $cacheName 制作缓存"
        //为清空制作缓存按钮绑定点击操作
        val containerList : ProductUnveilActivity = activity
        val selfRef_0: TextView = activity.binding.d
        com.bumptech.glide.d_2.o(selfRef_0, CleanClickListener(containerList, Ref.BooleanRef(), Handler(Looper.getMainLooper()), 0))
        
        activity.binding.c.text = "清空 $cacheName 制作缓存并删除作品"
        //为清空制作缓存并删除作品绑定点击操作
        val containerList_0 : ProductUnveilActivity = activity
        val selfRef: TextView = activity.binding.c
        com.bumptech.glide.d_2.o(selfRef, CleanClickListener(containerList_0, Ref.BooleanRef(), Handler(Looper.getMainLooper()), 1))
        
        //删除作品按钮绑定点击操作
        com.bumptech.glide.d_2.o(activity.binding.e, UnveilClickHandler(activity, 3))
        //返回按钮绑定点击操作
        com.bumptech.glide.d_2.o(activity.binding.b, UnveilClickHandler(activity, 2))
    }

}
