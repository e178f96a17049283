/*
 * On every scroll, positions or hides the sticky title view according to the type of the first
 * visible grid item. It does nothing once the title list is loaded and empty. It also skips work
 * while the banner is marked shown and the list moves down or the controller is enabled;
 * MyWorkContentAdapter clears that mark when a drag begins.
 */
package com.synonex.videoinspector.work

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.synonex.videoinspector.work.view.GridLayoutManagerForDecoration
import app.media.ViewVisibilityLambda
import app.work.StickyBannerController

class MyWorkScrollListener(
        private val activity: MyWorkActivity,
        private val layoutManager: GridLayoutManagerForDecoration
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        activity.stickyBannerController.let {
            val activity = it.activity
            val resultList = activity.viewModel.titleLiveData.value

            //list loaded and empty
            if (resultList != null && !(!resultList.isEmpty())) {
                return
            }
            if (it.bannerShown && (dy > 0 || it.enabled)) {
                return
            }
            val stickyBanner = (activity.binding.titleItem.rootView)
            val topMargin = stickyBanner.layoutParams as ViewGroup.MarginLayoutParams
            recyclerView.findViewHolderForAdapterPosition(layoutManager.findFirstVisibleItemPosition())?.let { holder ->
                when (holder.itemViewType) {
                    // These view types hide the sticky view, reset its margin and mark the banner
                    // shown.
                    20, 21, 22 -> {
                        StickyBannerController.resetTopMargin(stickyBanner, topMargin)
                        stickyBanner.visibility = View.INVISIBLE
                        it.bannerShown = true
                    }

                    else -> {
                        it.bannerShown = false
                        it.bannerView?.let { bannerHeader ->
                            val hideAction = ViewVisibilityLambda(stickyBanner, 1)
                            // show the sticky banner unless the header is on screen and the action returns a view
                            if ((if (bannerHeader.top >= 0) hideAction.invoke() else null) == null) {
                                with(receiver = stickyBanner) { visibility = View.VISIBLE }
                            }
                        }

                        // As the anchor nears the top, a negative top margin pulls the banner up.
                        // With banner height 120 and anchor top 40 the margin is -80; with anchor
                        // top 150 the margin is reset; at top 0 or less the banner is hidden.
                        it.anchorView?.let { anchor ->
                            val top = anchor.top
                            if (top > 0) {
                                with(receiver = stickyBanner) {
                                    val offset = this.height - top
                                    if (offset > 0) {
                                        topMargin.setMargins(0, -offset, 0, 0)
                                        stickyBanner.layoutParams = topMargin
                                    } else {
                                        StickyBannerController.resetTopMargin(stickyBanner, topMargin)
                                    }
                                }
                            } else {
                                with(receiver = stickyBanner) { visibility = View.INVISIBLE }
                                StickyBannerController.resetTopMargin(stickyBanner, topMargin)
                            }
                        }
                    }
                }
            }
        }
    }

}
