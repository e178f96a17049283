/*
 * Shows one album's media in a grid for picking, fed by an ImageCollector that reports back
 * through onSelectionChanged. onViewCreated reads the album from the arguments, builds the
 * adapter, grid layout and view-model observer, then configures the collector and starts loading
 * through loadMedia. Each delivered list either goes to the adapter, with full-width ad
 * placeholder items inserted every few rows unless ad init is skipped, or, when it is empty, picks
 * an empty-state panel. For the album with id -1 that panel depends on whether the storage or
 * media permissions for the running API level are granted. Album previews go through
 * PreviewResultContract, which passes the album and item as parcelables.
 */
package com.synonex.videoinspector.photopick.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.loader.app.LoaderManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.init.AdSdkInitializer
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.FragmentImageMainBinding
import com.synonex.videoinspector.photopick.internal.collector.ImageCollector
import com.synonex.videoinspector.photopick.internal.vm.YImageMainViewModel
import com.synonex.videoinspector.photopick.internal.entity.Album
import com.synonex.videoinspector.photopick.internal.entity.MediaItem
import com.synonex.videoinspector.photopick.ui.adapter.GridMediaItemDecoration
import com.synonex.videoinspector.photopick.ui.adapter.ImageListAdapter
import app.common.StringFormat
import app.lambdas.AppScope
import app.lambdas.CoroutineLauncher
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.crash.CrashReportLauncher
import dispatch.DispatchCounter
import graphics.GlRenderer
import app.norlavo.convert.ViewEventHandler
import app.artwork.ActionLambda
import app.artwork.ObserverCallbackAdapter
import permission.PermissionUtil
import photoselection.SelectionListener
import app.binding.BindingFactory
import app.binding.LongPressTipsShowCoroutine
import app.binding.MainPageHandler
import app.binding.YImageMainClickListener
import app.upgrade.TaggedAction
import selector.SelectorSpec
import app.media.Closeables
import app.media.Logger
import app.util2.AppUtils
import viewbinding.ViewBindingDelegates
import java.lang.ref.WeakReference

/**
 * Implements SelectionListener so the collector's results arrive in onSelectionChanged; that
 * method returns at once until onViewCreated has stored an album.
 */
class YImageMainFragment : Fragment(R.layout.fragment_image_main), SelectionListener {

    /**
     * Read only when the list for album -1 is empty and permissions are granted: true shows the
     * file-chooser panel, false shows the no-media panel.
     */
    var showChooserFallback = false
    /**
     * Set from the "extra_album" argument in onViewCreated and also placed in the preview intent
     * under "current_album".
     */
    var album: Album? = null
    private val bindingDelegate = ViewBindingDelegates.viewBinding(this, BindingFactory(1))
    internal val binding: FragmentImageMainBinding by bindingDelegate

    /**
     * Stays null when onViewCreated finds no album, and onSelectionChanged then skips the adapter
     * update.
     */
    var listAdapter: ImageListAdapter? = null

    companion object {
        private const val TAG = "YImageMainFragment"

        /**
         * Shared by the no-media, no-permission and file-chooser panels: it sets the hint text
         * with the limit suffix, attaches MainPageHandler(activity, 16) through d_2.o and makes
         * the view visible.
         */
        fun setPartialAccessHint(
            tv: TextView,
            activity: YImageMainActivity,
        ) {
            tv.text = "仅授权指定${SelectorSpec.getLimitSuffix()}"
            d_2.o(tv, MainPageHandler(activity, 16))
            tv.visibility = View.VISIBLE
        }
    }

    /**
     * Maps a MediaItem to a PreviewImageActivity intent and hands back the raw result code as the
     * result.
     */
    class PreviewResultContract(
        private val activity: YImageMainActivity, private val fragment: YImageMainFragment
    ) : ActivityResultContract<MediaItem, Int>() {
        override fun createIntent(
            context: Context,
            input: MediaItem
        ): Intent {
            val intent = Intent(activity, PreviewImageActivity::class.java)
            // Uses the activity's class loader for the extras so the Album and MediaItem
            // parcelables can be read back from the bundle.
            intent.setExtrasClassLoader(activity.classLoader)
            val bundle = Bundle()
            bundle.putParcelable("current_album", fragment.album)
            bundle.putParcelable("current_item", input)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * Ignores the returned intent; only the result code is logged and returned.
         */
        override fun parseResult(
            resultCode: Int,
            intent: Intent?
        ): Int {
            AppUtils.logInfo(TAG, "preview back result:${resultCode}")
            return resultCode
        }

    }

    /**
     * Created with SelectorSpec.hasVideo as read when the fragment is constructed, so a later
     * change to that flag does not reach this collector.
     */
    val imageCollector = ImageCollector(SelectorSpec.hasVideo)

    @SuppressLint("SetTextI18n")
    override fun onSelectionChanged(list: ArrayList<MediaItem>) {
        // With no album stored (missing arguments), results are dropped before any view is
        // touched.
        val curAlbum = this.album ?: return
        AppUtils.logInfo(TAG, "onImageLoaded size = ${list.size} curAlbum=${curAlbum}")
        // Stops when GlRenderer.isActivityValid rejects the host activity, so requireActivity and
        // binding below only run for a valid one.
        if (!GlRenderer.isActivityValid(
                activity
            )
        ) {
            AppUtils.logInfo(TAG, "not in valid activity")
            return
        }

        val activity = requireActivity() as YImageMainActivity
        // The partial-access bar is updated on every delivery, empty or not, before the list
        // itself is handled.
        if (SelectorSpec.needsPermissionRequest(activity)) {
            binding.tvPartialAccessTip.text =
                "当前仅授权访问部分${SelectorSpec.getLimitSuffix()}，您可授权我们访问更多哦～"
            binding.partialAccessBar.visibility = View.VISIBLE
            d_2.o(binding.btnGrantMore, ViewEventHandler(8, this))
        } else {
            d_2.A(binding.partialAccessBar)
        }

        // Three outcomes: a non-empty list fills the grid; an empty list for album -1 chooses an
        // empty-state panel; an empty list for any other album only shows a toast.
        if (list.size > 0) {
            d_2.A(binding.emptyLayout)
            binding.rvMedia.visibility = View.VISIBLE
            val listAdapter = this.listAdapter
            if (listAdapter != null) {
                // Counts deliveries in the view model: a null doneState is treated as 0, so the
                // first delivery stores 1.
                listAdapter.activity.viewModel.doneState.value =
                    ((listAdapter.activity.viewModel.doneState.value as Int?) ?: 0) + 1
                AppUtils.logInfo(
                    "ImageListAdapter",
                    "updateData size = ${list.size}"
                )
                // columnIndex runs 1..span and wraps, so with span 4 items get 1,2,3,4,1,2,... in
                // both branches.
                val span = SelectorSpec.columnCount
                val listWithAd = if (AdSdkInitializer.skipInit) {
                    AppUtils.logInfo("ImageListAdapter", "no need append ad")
                    // No ads: the incoming list is passed to the adapter as-is, after only setting
                    // columnIndex.
                    var index = 0
                    for (item in list) {
                        index++
                        item.columnIndex = index
                        if (index == span) {
                            index = 0
                        }
                    }
                    list
                } else {
                    // listCount tracks the column, listCount2 counts items since the last ad,
                    // nextAdGap is the row gap for the next ad.
                    var adCount = 0
                    var listCount = 0
                    var listCount2 = 0
                    // With span 4 the first ad follows 24 items (6 rows); the gap then grows to 7,
                    // 8, 9 and 10 rows, after which it goes back to 6.
                    var nextAdGap = 6
                    val listWithAd = ArrayList<MediaItem>()
                    for (item in list) {
                        listWithAd.add(item)
                        listCount++
                        item.columnIndex = listCount
                        if (listCount == span) {
                            listCount = 0
                        }
                        listCount2++
                        if (listCount2 % span == 0) {
                            val rowCount = listCount2 / span
                            //每隔 nextAdGap 行插入一个广告位，间隔在 6 到 10 行之间循环
                            if (rowCount % nextAdGap == 0) {
                                // Walks back span entries from the end to flag the row just
                                // completed as sitting above the ad; these are media items because
                                // listCount2 restarts after each ad. Each placeholder
                                // pre-decrements DispatchCounter.count before subtracting 10000,
                                // so successive placeholders get ids one apart.
                                var rowIn = listWithAd.size
                                for (i in 0 until span) {
                                    rowIn--
                                    listWithAd[rowIn].aboveAd = true
                                }
                                //广告占位项，id 小于 -10000
                                listWithAd.add(
                                    MediaItem(
                                        --DispatchCounter.count - 10000L,
                                        "",
                                        "",
                                        0L,
                                        "",
                                        0L
                                    )
                                )
                                adCount++
                                nextAdGap++
                                if (nextAdGap > 10) {
                                    nextAdGap = 6
                                }
                                // Restarting the item count makes rowCount measure rows since this
                                // ad, so the next ad waits the full nextAdGap rows.
                                listCount2 = 0
                            }
                        }
                    }
                    AppUtils.logInfo(
                        "ImageListAdapter",
                        "appendListAdCount:$adCount"
                    )
                    listWithAd
                }
                // Gives the adapter either the original list or the new list with placeholders;
                // the grid's span lookup relies on the placeholder ids to size these items.
                listAdapter.setItems(listWithAd)
            }

            // Called once a non-empty list has been delivered; onDestroy calls destroy on the same
            // collector again.
            imageCollector.destroy()

            val tips = binding.longPressTips
            // If the second value of the tips state is true, the tips view goes to d_2.A and the
            // show coroutine is not launched.
            val (tipsShowTimeBase, withCloseButton) = Closeables.getTipsState("long_press_tips_on_med_picker")
            if (withCloseButton) {
                d_2.A(tips)
            } else {
                val showTips = LongPressTipsShowCoroutine(
                    this,
                    tips,
                    tipsShowTimeBase
                )
                // Launched in lifecycleScope, so the tips coroutine is cancelled when the
                // fragment's lifecycle is destroyed.
                lifecycleScope.launch { showTips() }
            }
        } else if (-1L == curAlbum.id) {
            // Empty album -1: the grid and all three panels are reset first, then exactly one of
            // the no-permission, no-media or file-chooser panels is made visible.
            d_2.A(binding.rvMedia)
            binding.emptyLayout.visibility = View.VISIBLE
            d_2.A(binding.fileChooserLayout)
            d_2.A(binding.noPermissionLayout)
            d_2.A(binding.noMediaLayout)
            val context = requireContext()
            // On API 34 and above only READ_MEDIA_VISUAL_USER_SELECTED is checked; on 33 the media
            // permissions follow the selected types, and with neither image/GIF nor video both are
            // requested.
            val permissions = when {
                Build.VERSION.SDK_INT >= 34 -> arrayOf(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> if (SelectorSpec.hasImageOrGif()) {
                    if (!SelectorSpec.hasVideo) {
                        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                    } else {
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO
                        )
                    }
                } else if (SelectorSpec.hasVideo) {
                    arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
                } else {
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
                }

                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )

                else -> PermissionUtil.legacyStoragePermissions
            }
            // All permissions in the array must be granted; any one missing leads to the
            // no-permission panel.
            val permGranted =
                permissions.all { per -> ContextCompat.checkSelfPermission(context, per) == PackageManager.PERMISSION_GRANTED }
            // With permission granted but nothing loaded, showChooserFallback decides between the
            // chooser and the no-media panel.
            if (permGranted) {
                AppUtils.logInfo(TAG, "already granted perm")
                //已有权限还加载不出来，只能show# FileChooser
                if (showChooserFallback) {
                    AppUtils.logInfo(
                        TAG,
                        "show file chooser as finally"
                    )
                    showFileChooser(activity)
                } else {
                    binding.noMediaLayout.visibility = View.VISIBLE
                    d_2.o(
                        binding.btnNoMediaAction,
                        YImageMainClickListener(
                            activity,
                            this,
                            2
                        )
                    )
                    binding.tvNoMedia.text = "没有加载到${SelectorSpec.getLimitSuffix()}哦～"
                    setPartialAccessHint(binding.tvNoMediaSelectSpecified, activity)
                }
            } else {
                AppUtils.logInfo(
                    TAG,
                    "not perm granted"
                )
                binding.noPermissionLayout.visibility = View.VISIBLE
                d_2.o(
                    binding.btnGrantPermission,
                    YImageMainClickListener(
                        activity,
                        this,
                        3
                    )
                )
                binding.tvNeedPermission.text =
                    "我们需要存储权限才能加载${SelectorSpec.getLimitSuffix()}哦～"
                setPartialAccessHint(binding.tvNoPermissionSelectSpecified, activity)
            }
        } else {
            // For albums other than -1 the empty case leaves the current views unchanged and only
            // shows a toast.
            activity.showToast("该相册无可选用${SelectorSpec.getLimitSuffix()}")
        }
    }

    /**
     * Any Throwable from loadAlbum is caught here: it is logged, a crash report is launched off
     * the main thread, and the user sees a load-error toast; nothing is rethrown.
     */
    fun loadMedia(album: Album, activity: YImageMainActivity) {
        AppUtils.logInfo(
            TAG,
            "loadResources of $album"
        )
        try {
            imageCollector.loadAlbum(album)
        } catch (e: Throwable) {
            Logger.logErrorArgs(
                TAG,
                "load medias error",
                e
            )
            // The report runs in the app-wide scope on at most 4 IO threads.
            AppScope.INSTANCE.launch(Dispatchers.IO.limitedParallelism(4)) {
                CrashReportLauncher(
                    "load medias error:${e.message}",
                    e,
                    null
                ).launch()
            }
            activity.showToast(R.string.common_load_media_error)
        }
    }

    /**
     * Shows the chooser panel, wires its button to MainPageHandler(activity, 17) and fills in the
     * same partial-access hint as the other panels.
     */
    fun showFileChooser(activity: YImageMainActivity) {
        binding.fileChooserLayout.visibility = View.VISIBLE
        d_2.o(binding.btnFileChooser, MainPageHandler(activity, 17))
        binding.tvFileChooser.text = "还是无法解决？可尝试以下方式选取${SelectorSpec.getLimitSuffix()}～"
        setPartialAccessHint(binding.tvChooserSelectSpecified, activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes sure SelectorSpec has at least one media type, falling back to the single value 3,
        // before any view setup reads it.
        if (SelectorSpec.selectedTypes.isEmpty()) {
            SelectorSpec.setMediaTypes(linkedSetOf(3))
            AppUtils.logInfo(
                "SelectorSpec",
                "ensure video type"
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the collector together with the fragment, including when no non-empty list ever
        // arrived.
        imageCollector.destroy()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, or without an album in them, no adapter, layout or collector is set
        // up and album stays null.
        if (this.arguments != null) {
            val album: Album? =
                BundleCompat.getParcelable(
                    requireArguments(),
                    "extra_album",
                    Album::class.java
                )
            if (album == null) {
                return
            }
            this.album = album
            val activity = requireActivity() as YImageMainActivity
            val listAdapter = ImageListAdapter(activity)
            this.listAdapter = listAdapter
            val rv = binding.rvMedia
            rv.adapter = listAdapter
            val spanCount = SelectorSpec.columnCount
            rv.addItemDecoration(GridMediaItemDecoration(listAdapter, spanCount, ImageListAdapter.adWidth))
            // Turning off change animations makes item changes rebind in place rather than
            // cross-fade.
            val itemAnimator = rv.itemAnimator
            if (itemAnimator is SimpleItemAnimator) {
                itemAnimator.supportsChangeAnimations = false
            }
            val layoutManager = GridLayoutManager(activity, spanCount)
            // Placeholder items (id below -10000) take all SelectorSpec.columnCount spans; every
            // media item takes one span.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // 广告占位项占满整行
                    if ((listAdapter.items[position] as MediaItem).id < -10000L) {
                        return SelectorSpec.columnCount
                    }
                    return 1
                }
            }
            rv.layoutManager = layoutManager
            listAdapter.listener = YImageMainClickListener(
                activity,
                this,
                0
            )

            // Observed with viewLifecycleOwner, so the observer is removed when the view is
            // destroyed, not when the fragment is.
            val result = (viewModelLazy.value as YImageMainViewModel).resultState
            result.observe(
                viewLifecycleOwner,
                ObserverCallbackAdapter(
                    8, ActionLambda(
                        15,
                        this,
                        listAdapter,
                        activity
                    )
                )
            )
            album.let {
                val albumId = album.id.toInt()
                // The album id is truncated to Int to serve as the loader id; the collector holds
                // the activity only weakly and uses the activity's LoaderManager.
                imageCollector.loaderId = albumId
                imageCollector.contextRef = WeakReference(activity)
                imageCollector.loaderManager = LoaderManager.getInstance(activity)
                imageCollector.listener = this@YImageMainFragment
                // The collector's loader id, context, loader manager and listener are all assigned
                // before loading starts.
                loadMedia(album, activity)
            }
        }
    }

    /**
     * Created on first access; onViewCreated casts its value to YImageMainViewModel to read
     * resultState.
     */
    internal val viewModelLazy = lazy(TaggedAction(25, this))
}
