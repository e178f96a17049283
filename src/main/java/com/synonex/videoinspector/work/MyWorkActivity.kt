/*
 * Hosts the list of saved works in a grid fed by contentAdapter. appendAds mixes ad entries into
 * each loaded batch and keeps rowCount as a running row total, so ad spacing continues from one
 * batch to the next. onCreate sets up the title bar, asks for media permission, loads the banner
 * and starts the picker, and a picked Uri is opened in a coroutine on the main dispatcher. Back
 * presses go first to backHandler when one is set.
 */
package com.synonex.videoinspector.work

import app.work.WorkPermissionCheck
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.c_2
import app.backpress.BackPressHandler
import banner.BannerLoader
import com.bumptech.glide.e_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.activity.BaseResourceViewerActivity
import com.synonex.videoinspector.databinding.ActivityMyWorkBinding
import app.upgrade.ErrorHandler
import app.binding.BindingFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.work.MyWorkLazyInit
import app.work.MyWorkListCallback
import app.work.OpenGifCoroutine
import app.work.StickyBannerController
import app.work.WorkClickListener
import app.work.WorkFileInfo
import app.intent.MediaPermissionRequest
import app.intent.PermissionResultCallback
import picker.PickerBuilder
import picker.PickerLauncher
import app.init.AdSdkInitializer
import app.systembar.DialogBuilder
import app.util2.AppUtils
import viewbinding.ViewBindingProperty
import kotlinx.coroutines.CoroutineScope

class MyWorkActivity : BaseResourceViewerActivity(R.layout.activity_my_work) {
    companion object {
        @JvmStatic
        fun appendAds(activity: MyWorkActivity, targetList: MutableList<WorkFileInfo>, insertIndex: Int, sourceList: List<WorkFileInfo>) {
            val resultList = sourceList.run {
                if (AdSdkInitializer.skipInit) {
                    AppUtils.logInfo("MyWorkPage", "no need append ad")
                    // Without the ad SDK the batch is used unchanged and rowCount is not advanced.
                    return@run this
                }
                val resultList = ArrayList<WorkFileInfo>()
                var appendAdCount = 0
                for ((index, file) in this.withIndex()) {
                    //add the origin file
                    resultList.add(file)

                    val offset = index + 1
                    if (offset % 3 != 0) {
                        continue
                    }
                    //add a ad
                    if (((offset / 3) + activity.rowCount) % 6 == 0) {
                        // Each ad entry takes a fresh id from the shared WorkFileInfo counter.
                        resultList.add(WorkFileInfo(WorkFileInfo.nextId++ + 101))
                        appendAdCount++
                    }
                }
                // Partial rows round up: 7 items add 3 rows.
                activity.rowCount = activity.rowCount + (size - 1) / 3 + 1
                AppUtils.logInfo("MyWorkPage", "appendAdCount:$appendAdCount allRowCount:${activity.rowCount}")
                resultList
            }
            // Nothing is inserted when insertIndex is 0 or the batch is empty. Otherwise the
            // removal is notified before the batch goes in, so the adapter sees it at the old
            // positions.
            if (insertIndex > 0 && resultList.isNotEmpty()) {
                // replace the item at insertIndex with the new items
                targetList.removeAt(insertIndex)
                activity.contentAdapter.notifyItemRemoved(insertIndex)
                targetList.addAll(insertIndex, resultList)
                activity.contentAdapter.computeChangedPositions()
                activity.contentAdapter.notifyItemRangeInserted(insertIndex, resultList.size)
            }
        }
    }

    internal val viewModel: WorkViewModel by lazy(MyWorkLazyInit(this, 1))
    internal val contentAdapter: MyWorkContentAdapter by lazy(MyWorkLazyInit(this, 0))
    internal val binding: ActivityMyWorkBinding by ViewBindingProperty(BindingFactory(17))
    internal var backHandler: BackPressHandler? = null
    /** Asked by the add button whether the picker must use the user-selected photos mode. */
    @JvmField val permissionRequest = WorkPermissionCheck(this)
    /**
     * Running count of grid rows across every batch passed to appendAds, which reads and advances
     * it.
     */
    internal var rowCount = 0
    @JvmField
    internal val stickyBannerController =
        StickyBannerController(
            this
        )


    /**
     * Configures the system bars through DialogBuilder, keeps the builder as loadingDialog and
     * returns true.
     */
    override fun skipLoadingDialog(): Boolean {
        val systemBarHelper = DialogBuilder(this)
        systemBarHelper.options.flagF = true
        systemBarHelper.setBarColorRes(2131099980)
        systemBarHelper.options.flagD = true
        systemBarHelper.build()
        loadingDialog = systemBarHelper
        return true
    }

    override fun onUriPicked(uri: Uri) {
        // Uptime does not follow wall-clock changes, so time measured from this mark is not skewed
        // by clock adjustments.
        val startTime = SystemClock.uptimeMillis()
        // Errors go to ErrorHandler, and the completion callback runs whether the coroutine
        // finishes, fails or is cancelled.
        lifecycleScope.launch(Dispatchers.Main + ErrorHandler(this), block = { OpenGifCoroutine(this@MyWorkActivity, startTime, uri).run(this) })
            .invokeOnCompletion(MyWorkListCallback(this, 4))
    }

    override fun onBackPressed() {
        val handler = backHandler
        // The handler consumes the press by returning true; otherwise the default back behaviour
        // runs.
        if (handler != null && handler.onBackPressed() ) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PickerLauncher(PickerBuilder(this)).start(1945933)
        binding.titleBar.apply {
            setLeftBtnAction(R.drawable.ic_back, WorkClickListener(this@MyWorkActivity, 0))
            val clickListener = WorkClickListener(this@MyWorkActivity, 1)
            rightView.visibility = View.VISIBLE
            val rightIcon = rightView.findViewById<View>(2131297196)
            // The icon is replaced only if that view is an ImageView.
            if (rightIcon is ImageView) {
                rightIcon.setImageResource(R.drawable.ic_purchase)
            }
            rightView.setOnClickListener(clickListener)
            setBottomLineVisibility(true)
            setColoredTitle(getColor(R.color.common_yellow), getString(R.string.my_work))
        }
        e_2.j(this, PermissionResultCallback(this, 2), MediaPermissionRequest(true, false))
        BannerLoader.load(stickyBannerController.activity.binding.bannerContainer)
        c_2.A(
            "MyWorkActivity",
            null,
            lifecycleScope,
            Dispatchers.IO,
            2
        )
    }

    override fun onNoMediaSelected() {
        showToast(R.string.no_media_selected)
    }
}
