/*
 * Refreshes the preview pager with a new list. Item kinds and positions are first resolved on the
 * IO dispatcher, then the adapter's items are replaced and the adapter is notified. When ads are
 * enabled and visibleCount is at least 2, insertAds first adds ads to the list and the pager jumps
 * to the position it returns. Finally, the empty hint group is passed to d_2.B together with
 * whether visibleCount is above zero.
 */
package app.binding

import app.init.AdSdkInitializer
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.util2.AppUtils
import com.synonex.videoinspector.photopick.internal.entity.MediaItem
import com.synonex.videoinspector.photopick.ui.PreviewPagerFragment
import com.synonex.videoinspector.photopick.ui.adapter.PreviewPagerAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers

class PreviewPagerUpdateCoroutine(
    private val fragment: PreviewPagerFragment,
    private val adapter: PreviewPagerAdapter,
    private val list: List<*>,
    private val pager: ViewPager2,
    private val activity: FragmentActivity
) {
    suspend fun run(scope: CoroutineScope) {
        // The counter starts at 0, so positions run 0, 1, 2 and so on. index.element ends equal to
        // the list size, and that value is what goes to insertAds.
        val index = Ref.IntRef()
        withContext(Dispatchers.IO) {
            MediaTypeResolveCoroutine(list as List<MediaItem>, activity, index).run(this)
        }
        val adEnable = !AdSdkInitializer.skipInit
        val continueToAppendAd = adEnable && fragment.visibleCount >= 2
        if (continueToAppendAd) {
            // At runtime the list must be a MutableList of MediaItem, since insertAds receives it
            // through this cast.
            val suitableAdPos = fragment.insertAds(list as MutableList<MediaItem>, 0, index.element.toLong())
            val curList = adapter.items
            curList.clear()
            curList.addAll(list)
            adapter.notifyDataSetChanged()
            // Passing false jumps to the position without ViewPager2's smooth scroll animation.
            pager.setCurrentItem(suitableAdPos, false)
        } else {
            AppUtils.logInfo("PreviewPagerFragment", "no need append ad")
            val curList = adapter.items
            curList.clear()
            curList.addAll(list)
            adapter.notifyDataSetChanged()
        }
        // The empty hint follows visibleCount > 0.
        com.bumptech.glide.d_2.B(fragment.binding.emptyHint.emptyHintGroup, fragment.visibleCount > 0)
    }
}
