/*
 * A no-argument function object that finishes the ProductUnveilActivity given to its constructor
 * when invoked; UnveilClickHandler passes it to the unsaved-work warning as the back action.
 */
package app.unveil

import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity

/**
 * 结束作品保存页面的Activity
 *
 * @param activity ProductUnveilActivity 当前作品保存页面Activity
 */
class ActivityFinishRef(private val type: Int, private val activity: ProductUnveilActivity, type2: Class<*>?, name: String?, signature: String?, flags: Int) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
