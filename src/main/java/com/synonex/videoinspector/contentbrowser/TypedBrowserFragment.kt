/*
 * Shows scanned media files in a three-column grid and reflects a shared FileTourController's scan
 * state as it changes: a scanning banner, an empty message, or a redrawn list. The controller is
 * scoped to the host ContentBrowserActivity, so scan results outlive this fragment's view.
 * onViewCreated wires the grid, subscribes to the controller's LiveData streams, picks the
 * MediaFileFilter from SelectorSpec and then starts the initial FileScanTask. Back presses are
 * consumed while a scan runs.
 */
package com.synonex.videoinspector.contentbrowser

import app.browser.FileScanTask
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.backpress.BackPressHandler
import app.browser.ScanFileInfo
import com.bumptech.glide.Glide
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.LayoutTypedBrowserBinding
import app.scan.MediaFileFilter
import selector.SelectorSpec
import app.media.Logger
import util.showToastThrottled
import viewbinding.viewBinding

class TypedBrowserFragment : Fragment(R.layout.layout_typed_browser),
    BackPressHandler {
    /**
     * Casts on first use, so hosting this fragment in any other activity throws ClassCastException
     * the first time it is read.
     */
    private val browserActivity: ContentBrowserActivity by lazy { requireActivity() as ContentBrowserActivity }
    internal val binding: LayoutTypedBrowserBinding by viewBinding(LayoutTypedBrowserBinding::bind)
    internal val controller: FileTourController by lazy {
        // Scoped to the activity, not the fragment, so the same controller and its scan state are
        // shared across view recreation.
        ViewModelProvider(browserActivity)[FileTourController::class.java]
    }
    /**
     * Created once per fragment instance and kept across view recreation; each new view reattaches
     * it in onViewCreated.
     */
    internal val adapter: ContentListAdapter by lazy { ContentListAdapter(browserActivity, this) }

    /**
     * This is the only place the empty view is made visible, and only when the adapter holds no
     * preview items; the queue and count observers hide it again.
     */
    internal fun showEmptyIfNeeded() {
        com.bumptech.glide.d_2.A(binding.scanningLayout)
        if (!adapter.hasPreviewItems()) {
            Logger.logInfo("TypedBrowserFragment", "show empty view")
            binding.refreshLayout.emptyTV.text =
                "\u8fd9\u91cc\u6ca1\u6709" + SelectorSpec.getLimitSuffix() + "\u54e6,,\u053e\u2038\u053e,,"
            binding.refreshLayout.emptyLL.visibility = View.VISIBLE
        }
    }

    /**
     * Progress text is dropped unless the controller reports a scan in progress.
     */
    internal fun showScanningState(text: String) {
        if (controller.scanning) {
            com.bumptech.glide.d_2.A(binding.refreshLayout.emptyLL)
            binding.scanningTV.text = text
            binding.scanningLayout.visibility = View.VISIBLE
            com.bumptech.glide.d_2.A(binding.ivCover)
        }
    }

    /**
     * While a scan runs, back is consumed and only a throttled toast is shown; otherwise a visible
     * page consumes back only when it has preview items, and a hidden page lets back pass on.
     */
    override fun onBackPressed(): Boolean {
        if (isVisible) {
            if (controller.scanning) {
                showToastThrottled("扫描结果更新中，请稍候");
                return true
            }
            Logger.logInfo("TypedBrowserFragment", "handled back");
            return adapter.hasPreviewItems()
        }
        return false;
    }

    override fun onDestroy() {
        super.onDestroy()
        // Set in onDestroy rather than onDestroyView, so the flag marks the fragment itself as
        // gone, not just its view.
        controller.pageDestroyed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        // Disables item animations, since most updates are full notifyDataSetChanged redraws.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = GridLayoutManager(browserActivity, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Assumes every adapter item is a ScanFileInfo; any other item throws
                    // ClassCastException here.
                    val item = adapter.items.get(position) as ScanFileInfo
                    return if (item.type == 1
                        || item.type == 2
                        || item.type == 4
                        || item.type == 7
                        || item.type > 100
                    ) {
                        // Types 1, 2, 4, 7 and any type above 100 fill a whole row, while e.g.
                        // type 3 takes one span, so three such items share a row.
                        3
                    } else 1
                }
            }
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                try {
                    when (newState) {
                        // Image loads resume when the list stops or is dragged and pause while it
                        // settles after a fling.
                        RecyclerView.SCROLL_STATE_IDLE,
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            Glide.with(this@TypedBrowserFragment).resumeRequests()
                        }

                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            Glide.with(this@TypedBrowserFragment).pauseRequests()
                        }
                    }
                } catch (ex: Exception) {
                    // Any failure is logged so the scroll callback never throws.
                    Logger.logErrorArgs("TypedBrowserFragment", "scroll state inform error", ex);
                }
            }
        })

        // Observers are bound to this fragment's view lifecycle, so they are removed when the
        // view is destroyed.
        controller.refreshStateLiveData.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }

        val emptyView = binding.refreshLayout.emptyLL
        // New queued items or a new count mean content is arriving, so the empty message is
        // hidden.
        controller.queueLiveData.observe(viewLifecycleOwner) {
            emptyView.visibility = View.GONE
        }
        controller.scanCountLiveData.observe(viewLifecycleOwner) {
            emptyView.visibility = View.GONE
        }

        controller.progressLiveData.observe(viewLifecycleOwner) {
            showScanningState(it.toString())
        }

        controller.refreshProgressLiveData.observe(viewLifecycleOwner) {
            showScanningState(it.toString())
        }
        // Result, done and error events all end in the same emptiness check.
        controller.resultLiveData.observe(viewLifecycleOwner) {
            showEmptyIfNeeded()
        }

        // Each of these streams redraws the whole list.
        controller.pendingLiveData.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }
        controller.spareLiveData.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }
        controller.otherLiveData.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }
        controller.doneLiveData.observe(viewLifecycleOwner) {
            showEmptyIfNeeded()
        }

        controller.errorLiveData.observe(viewLifecycleOwner) {
            showEmptyIfNeeded()
        }

        // A tap on the cover rescans the whole storage in the background.
        com.bumptech.glide.d_2.o(binding.ivCover) {
            com.bumptech.glide.d_2.x(FileScanTask(controller, 2))
        }
        // The filter is assigned before the initial FileScanTask is started below; video wins over
        // gif when both flags are set, e.g. hasVideo and hasGif both true give MediaFileFilter(2).
        val tourController = controller
        tourController.persistStore =
            if (SelectorSpec.hasVideo) MediaFileFilter(2)
            else if (SelectorSpec.hasGif) MediaFileFilter(0)
            else MediaFileFilter(1)
        // Restores the cached scan, or scans again when there is none.
        com.bumptech.glide.d_2.x(FileScanTask(tourController, 0))
    }

}
