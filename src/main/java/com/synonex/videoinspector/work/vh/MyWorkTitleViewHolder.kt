/*
 * Drives the title row of the works list and mirrors each text, color, visibility and click change
 * onto the sticky banner's titleItem, so both headers match. bind waits for imagesLiveData to
 * become true before refreshActions computes the count and shows the actions. showDeleteMode and
 * showManageMode switch both headers between two action states and set or clear the activity's
 * back handler. deleteItems, in the companion object, deletes the chosen files, removes them from
 * the adapter, rearranges and prunes extended items, and collapses the header when no works
 * remain. itemCount and deletedCount are shared by these steps through updateItemCount.
 */
package com.synonex.videoinspector.work.vh

import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.MyWorkTitleItemBinding
import com.synonex.videoinspector.view.BindableViewHolder
import com.synonex.videoinspector.work.MyWorkActivity
import com.synonex.videoinspector.work.WorkContentListAdapter
import com.synonex.videoinspector.work.WorkViewModel
import font.FontLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.animation.TaskRunnable
import app.util2.AppUtils
import app.media.FileUtil
import app.work.WorkFileInfo
import app.work2.MyWorkTitleBackHandler
import app.work2.ShareItemJob
import app.work2.TitleClickHandler
import app.work2.WorkHolderBinder
import kotlinx.coroutines.CoroutineScope

class MyWorkTitleViewHolder(
    val activity: MyWorkActivity,
    val adapter: WorkContentListAdapter,
    val binding:MyWorkTitleItemBinding
) :
    BindableViewHolder(binding){

    /**
     * Works still shown, recomputed by updateItemCount. Zero makes refreshActions and deleteItems
     * hide the actions.
     */
    var itemCount = 0
    /**
     * Works removed since titleLiveData was filled. titleLiveData is not shrunk on delete, so this
     * is subtracted from its size. It is reset to 0 when the list is emptied.
     */
    var deletedCount = 0
    internal val viewModel: WorkViewModel by lazy { ViewModelProvider(activity)[WorkViewModel::class.java] }
    /**
     * A single instance, so deleteItems can remove exactly the observer that refreshActions
     * registered on hasMoreLiveData.
     */
    private val observer: WorkHolderBinder = WorkHolderBinder(this, 1)

    override fun bind(position: Int) {
        binding.statusText.text = "我制作的GIF"
        // If images are already loaded, the actions refresh at once. Otherwise the observer waits
        // for the first true value and removes itself, so each registration triggers
        // refreshActions only once.
        if(viewModel.imagesLiveData.value == true){
            refreshActions()
        } else {
            viewModel.imagesLiveData.observe(activity, object : Observer<Boolean> {
                override fun onChanged(t: Boolean) {
                    if (t) {
                        viewModel.imagesLiveData.removeObserver(this)
                        refreshActions()
                    }
                }
            })
        }
        activity.stickyBannerController.activity.binding.titleItem.statusText.text = "我制作的GIF"
        // The controller is anchored to this row before TaskRunnable(2, controller) is posted 200
        // ms later.
        val controller = activity.stickyBannerController
        controller.anchorView = itemView
        itemView.postDelayed(TaskRunnable(2, controller), 200L)
        FontLoader.applyFont(binding.sizeText)
    }

    fun refreshActions(){
        updateItemCount()
        // With works present, the time text is shown on both headers and hasMoreLiveData is
        // observed. With none, both headers' title and time views are passed to d_2.A.
        if(itemCount > 0){
            binding.timeText.visibility = View.VISIBLE
            activity.stickyBannerController.activity.binding.titleItem.timeText.visibility = View.VISIBLE
            viewModel.hasMoreLiveData.observe(activity, observer)
        } else {
            d_2.A(binding.titleText)
            d_2.A(binding.timeText)
            d_2.A(activity.stickyBannerController.activity.binding.titleItem.titleText)
            d_2.A(activity.stickyBannerController.activity.binding.titleItem.timeText)
        }
    }

    fun showDeleteMode() {
        binding.titleText.visibility = View.VISIBLE
        // One TitleClickHandler with code 0 is shared by both title views, and one with code 1 by
        // both time views. The time views become a red action, and MyWorkTitleBackHandler takes
        // over back presses.
        val titleClickListener = TitleClickHandler(this, 0)
        d_2.o(binding.titleText, titleClickListener)
        activity.backHandler = MyWorkTitleBackHandler(this)
        activity.stickyBannerController.activity.binding.titleItem.titleText.also{
            d_2.o(it, titleClickListener)
            it.visibility = View.VISIBLE
        }
        val text =  "删除"
        val color = activity.getColor(R.color.red)
        val deleteClickListener = TitleClickHandler(this, 1)
        binding.timeText.also {
            it.setTextColor(color)
            it.text = text
            d_2.o(it, deleteClickListener)
        }
        activity.stickyBannerController.activity.binding.titleItem.timeText.also {
            it.text = text
            d_2.o(it, deleteClickListener)
            it.setTextColor(color)
        }
    }

    fun showManageMode() {
        val grey = activity.getColor(R.color.grey_500)
        // Code 2 makes both time views a grey manage action, replacing the delete listeners set by
        // showDeleteMode.
        val manageClickListener = TitleClickHandler(this, 2)
        binding.timeText.also {
            it.setTextColor(grey)
            it.text = "管理"
            d_2.o(it, manageClickListener)
        }
        val c = activity.stickyBannerController.activity.binding.titleItem.timeText
        c.text = "管理"
        d_2.o(c, manageClickListener)
        c.setTextColor(grey)
        d_2.A(binding.titleText)
        d_2.A(activity.stickyBannerController.activity.binding.titleItem.titleText)
        // The shared selection set is emptied in place before the back handler is cleared, undoing
        // what showDeleteMode installed.
        viewModel.selectedLiveData.value!!.also {
            AppUtils.logInfo("WorkContentListAdapter", "before clear size:" + it.size)
            it.clear()
        }
        activity.backHandler = null
    }

    private fun updateItemCount() {
        // Example: titleLiveData holds 10 works and deletedCount is 3, so itemCount is 7 and both
        // headers show "(7)". A null list counts as 0.
        itemCount = (viewModel.titleLiveData.value?.size ?: 0) - deletedCount
        val text = "(${itemCount})"
        binding.sizeText.text = text
        AppUtils.logInfo("WorkContentListAdapter", "updateItemCount:${itemCount}")
        activity.stickyBannerController.activity.binding.titleItem.sizeText.text = text
    }

    companion object{

        /**
         * Suspends, because the pre-R path switches to Dispatchers.IO for each file. Each item
         * actually deleted is removed from the adapter and from deletedItems itself, so the
         * caller's list keeps only the items that were not removed.
         */
        suspend fun deleteItems(holder: MyWorkTitleViewHolder, deletedItems: MutableList<WorkFileInfo>) {
            val size = deletedItems.size
            val removedList: MutableList<WorkFileInfo> = ArrayList(size)
            // From API 30, all URIs go into one MediaStore delete request. Its single boolean
            // result covers the whole batch, so either every item counts as removed or none does.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val activity = holder.activity
                val resolver = activity.contentResolver
                val uris: MutableList<Uri> = ArrayList(size)
                for (deletedItem in deletedItems) {
                    uris.add(deletedItem.uri)
                }
                val sender = MediaStore.createDeleteRequest(resolver, uris)
                if (FileUtil.deleteViaIntentSender(activity, sender)) {
                    removedList.addAll(deletedItems)
                }
            } else {
                // Below API 30, files are handled one at a time by ShareItemJob on the IO
                // dispatcher, and only items whose job returned true count as removed.
                for (item in deletedItems) {
                    if (withContext(Dispatchers.IO, (ShareItemJob(holder, item) as suspend (CoroutineScope) -> Boolean))) {
                        removedList.add(item)
                    }
                }
            }
            // With nothing removed, the adapter is left untouched. The failure toast is shown only
            // below API 29.
            if (removedList.isEmpty()) {
                AppUtils.logInfo("WorkContentListAdapter", "deleted list are empty")
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    holder.activity.showToast(R.string.deleted_failure_prompt)
                }
                return
            }

            val adapter = holder.adapter
            // Counted here so that updateItemCount, called at the end, subtracts these from
            // titleLiveData's unchanged size.
            holder.deletedCount += removedList.size
            // Each index is looked up after the previous removals, so notifyItemRemoved always
            // gets the item's current position.
            for (item in removedList) {
                val index = adapter.items.indexOf(item)
                AppUtils.logInfo("WorkContentListAdapter", "remove delete item:${(adapter.items as MutableList<WorkFileInfo>).removeAt(index)}")
                adapter.notifyItemRemoved(index)
                deletedItems.removeAt(deletedItems.indexOf(item))
            }

            // an ad that interrupts a row of three items is moved behind the rest of that row
            var adContinueCount = 0
            // adContinueCount counts consecutive type 11 items since the last full group of three.
            // The scan ends at the first type 20, 21 or 22 item.
            var i = 0
            while (i < adapter.items.size) {
                val item = adapter.items[i]
                if (item.type == 20 || item.type == 21 || item.type == 22) {
                    break
                } else if (item.type == 11) {
                    // A third consecutive type 11 item completes a group and restarts the count.
                    adContinueCount++
                    if(adContinueCount == 3){
                        adContinueCount = 0
                        i ++
                        continue
                    }
                } else if(item.isExtendedType()){
                    if(adContinueCount > 0){
                        // Example: one type 11 item precedes this extended item, so two must
                        // follow it. If items i+1 and i+2 are type 11, the item is swapped forward
                        // twice and ends at i+2, and the scan resumes at i+3.
                        val tobeMoveAdCount = 3 - adContinueCount
                        var movedCount = 0
                        var notifyEnd = i
                        var k = i
                        // Each step swaps the extended item with the type 11 item right after it
                        // and notifies both positions. Stepping stops at the list end or at any
                        // other type.
                        while(k - i < tobeMoveAdCount){
                            if(adapter.items.getOrNull(k + 1)?.type == 11){
                                val tmp = adapter.items[k + 1]
                                AppUtils.logInfo("WorkContentListAdapter", "swap ${k + 1} before:${adapter.items[k + 1]} after:${item}")
                                AppUtils.logInfo("WorkContentListAdapter", "swap $k before:${adapter.items[k]} after:${tmp}")
                                (adapter.items as MutableList<WorkFileInfo>)[k + 1] = item
                                (adapter.items as MutableList<WorkFileInfo>)[k] = tmp
                                adapter.notifyItemRangeChanged(k, 2)
                                k ++
                                notifyEnd ++
                                movedCount ++
                                continue
                            }
                            break
                        }
                        AppUtils.logInfo("WorkContentListAdapter", "move item cnt expect:${tobeMoveAdCount} actual:${movedCount}")
                        // If too few type 11 items followed, the whole pass ends, and the swaps
                        // already made are kept.
                        if(tobeMoveAdCount > movedCount){
                            break
                        }
                        i = notifyEnd
                    }
                    adContinueCount = 0
                }
                i ++
            }

            //移除防贴广告
            val removedAdPos: MutableSet<Int> = HashSet()
            // Within a run of adjacent extended items, all but the first are marked. If the run is
            // directly followed by a type 20, 21 or 22 item, the run's last item and each adjacent
            // extended item before it are marked too. The set absorbs repeated marks. Example:
            // extended items at 5 and 6, then type 20 at 7, marks {5, 6}.
            var i2 = 0
            while (i2 < adapter.items.size) {
                val item = adapter.items[i2]
                if (item.isExtendedType()) {
                    while(i2 + 1 < adapter.items.size && adapter.items[i2 + 1].isExtendedType()){
                        removedAdPos.add(i2 + 1)
                        i2 ++
                    }
                    if(i2 + 1 < adapter.items.size && (adapter.items[i2 + 1].type == 20 || adapter.items[i2 + 1].type == 21 || adapter.items[i2 + 1].type == 22)){
                        removedAdPos.add(i2)
                        AppUtils.logInfo("WorkContentListAdapter", "meet floor work ${i2}")
                        for(k in i2 - 1 downTo 0){
                            if(removedAdPos.contains(k)) continue
                            if(adapter.items[k].isExtendedType()){
                                AppUtils.logInfo("WorkContentListAdapter", "mark cascade ad item remove:${k}")
                                removedAdPos.add(k)
                            } else {
                                break
                            }
                        }
                    }
                } else if (item.type == 20 || item.type == 21 || item.type == 22) {
                    // Outside a run, meeting a type 20, 21 or 22 item ends the scan.
                    break
                }
                i2++
            }
            val listSize = adapter.items.size
            AppUtils.logInfo("WorkContentListAdapter", "tobe remove ad positions:${removedAdPos} list size:${listSize}")
            var i3 = 0
            // ascending order, so each earlier removal shifts the later positions by one
            for (index in removedAdPos.sorted()) {
                // Example: marks {5, 6} remove position 5, then 6 − 1 = 5 again.
                val d = index - i3
                val adItem = adapter.items[d]
                AppUtils.logInfo("WorkContentListAdapter", "tobe remove item:${adItem}")
                if (adItem.isExtendedType()) {
                    (adapter.items as MutableList<WorkFileInfo>).removeAt(d)
                    // An ad view holder still found at d is reset before the removal is announced.
                    // For GDTAdViewHolder, this destroys its ad and drops its lifecycle observer.
                    val vh: RecyclerView.ViewHolder? = holder.activity.binding.recyclerView.findViewHolderForAdapterPosition(d)
                    if (vh is BaseAdViewHolder) {
                        vh.reset()
                    }
                    adapter.notifyItemRemoved(d)
                }
                i3++
            }
            // Rows reported by computeChangedPositions after the moves and removals are redrawn
            // one by one.
            val changePos = adapter.computeChangedPositions()
            AppUtils.logInfo("WorkContentListAdapter", "change of AdVertical:${changePos}")
            for (i4 in changePos) {
                adapter.notifyItemChanged(i4)
            }

            holder.updateItemCount()
            // When the last work is gone, the actions and the sticky banner are hidden and the
            // hasMoreLiveData observer is dropped. titleLiveData is cleared together with
            // deletedCount, so later counts start from zero.
            if (holder.itemCount == 0) {
                val binding = holder.binding
                d_2.A(binding.timeText)
                d_2.A(binding.titleText)
                holder.activity.backHandler = null
                val controller = holder.activity.stickyBannerController
                AppUtils.logInfo("StickyBannerCtrl", "hide banner")
                controller.activity.binding.titleItem.root.visibility = View.INVISIBLE
                holder.viewModel.hasMoreLiveData.removeObserver(holder.observer)
                holder.viewModel.titleLiveData.value?.clear()
                holder.deletedCount = 0
                // A WorkFileInfo(12) goes right after the first type 10 item. If there is no such
                // item, nothing is inserted.
                var pr = -1
                for ((i5, item) in adapter.items.withIndex()){
                    if(item.type == 10){
                        pr = i5
                        break
                    }
                }
                if(pr >= 0){
                    (adapter.items as MutableList<WorkFileInfo>).add(pr + 1, WorkFileInfo(12))
                    adapter.notifyItemInserted(pr + 1)
                }
            }
        }
    }
}
