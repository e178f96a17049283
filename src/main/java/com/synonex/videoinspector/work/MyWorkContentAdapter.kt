/*
 * When a drag starts, unless the title list is loaded and empty, logs the sticky title view's size
 * and clears bannerShown. This stops MyWorkScrollListener from skipping its next scroll, so it
 * works out the banner's position again.
 */
package com.synonex.videoinspector.work

import app.util2.AppUtils

class MyWorkContentAdapter(activity: MyWorkActivity) : WorkContentListAdapter(activity) {
    val activity = activity

    override fun onDragStart() {
        activity.stickyBannerController.let {
            val activity = it.activity
            val resultList = activity.viewModel.titleLiveData.value

            //list not loaded yet or not empty
            if (resultList == null || resultList.isNotEmpty()) {
                activity.binding.titleItem.root.let { banner ->
                    AppUtils.logInfo(
                        "StickyBannerCtrl",
                        "start scroll banner dimension:${banner.width}x${banner.height}"
                    )
                }
                it.bannerShown = false
            }
        }
    }
}
