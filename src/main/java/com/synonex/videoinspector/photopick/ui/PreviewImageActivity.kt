/*
 * Hosts the full-screen preview of picker media. It reads the starting album and item from the
 * intent, wires the title bar, check mark and action buttons, and puts a PreviewPagerFragment into
 * R.id.fr with both values as arguments. The activity observes the previewState, previewSelection
 * and previewResult LiveData of PreviewViewModel and passes each value to
 * PreviewImageClickHandler. finishWithSelection leaves with the current selection, and onDestroy
 * clears CacheDirs.
 */
package com.synonex.videoinspector.photopick.ui

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import app.media.ActivityStack
import apputil.CacheDirs
import com.synonex.videoinspector.R
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.databinding.ActivityNewPreviewImageBinding
import com.synonex.videoinspector.photopick.internal.entity.Album
import com.synonex.videoinspector.photopick.internal.entity.MediaItem
import com.synonex.videoinspector.photopick.internal.vm.PreviewViewModel
import kotlinx.coroutines.Dispatchers
import photoselection.SelectionManager
import selector.SelectorSpec
import store.PrefsStore
import app.systembar.DialogBuilder
import app.binding.PreviewImageClickHandler
import viewbinding.ViewBindingProperty

class PreviewImageActivity : BaseActivityKt(R.layout.activity_new_preview_image) {

    private val viewModel: PreviewViewModel by lazy {
        // PreviewPagerFragment asks for PreviewViewModel the same way, passing this activity to
        // PrefsStore.getInstance.
        PrefsStore.getInstance(this).get(PreviewViewModel::class.java)
    }
    /**
     * Binds to the first child of the content frame, so it is usable only once a content view has
     * been set.
     */
    internal val binding by ViewBindingProperty { act: PreviewImageActivity ->
        val binding = ActivityNewPreviewImageBinding.bind(
            act.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        )
        binding
    }

    internal var mediaItem: MediaItem? = null
    private var album: Album? = null

    /**
     * Builds loadingDialog with black status and navigation bars and returns true.
     */
    override fun skipLoadingDialog(): Boolean {
        val config = DialogBuilder(this)
        config.options.flagC = true
        config.setStatusBarColor(android.R.color.black)
        config.setNavigationBarColor(android.R.color.black)
        config.init()
        loadingDialog = config
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let { i ->
            i.setExtrasClassLoader(classLoader)
            album = IntentCompat.getParcelableExtra(i, "current_album", Album::class.java)
            mediaItem = IntentCompat.getParcelableExtra(i, "current_item", MediaItem::class.java)
        }

        binding.titleView.run {
            icon.run {
                setImageResource(R.drawable.ic_close_24)
                com.bumptech.glide.d_2.o(this) { this@PreviewImageActivity.finish() }
            }
            com.bumptech.glide.d_2.A(titleText)

            com.bumptech.glide.d_2.o(countText) {
                finishWithSelection()
            }
            countText.background =
                AppCompatResources.getDrawable(context, R.drawable.bg_selected_mode)
            refreshSelectionLabel()

        }

        // The check mark adds the shown item to the picker's selection or takes it out.
        com.bumptech.glide.d_2.o(binding.checkView, PreviewImageClickHandler(this, 5))
        com.bumptech.glide.d_2.o(binding.topActionView) { finish() }
        com.bumptech.glide.d_2.o(binding.bottomActionView) { finish() }

        // Only pickType 1 gives the button the label plus the limit suffix and a finish action on
        // click.
        if (SelectorSpec.pickType == 1) {
            binding.useThisButton.text = "使用这个" + SelectorSpec.getLimitSuffix()
            com.bumptech.glide.d_2.o(binding.useThisButton) {
                finish()
            }
        } else {
            com.bumptech.glide.d_2.A(binding.useThisButton)
        }


        viewModel.apply {
            previewState.observe(this@PreviewImageActivity) {
                PreviewImageClickHandler(this@PreviewImageActivity, 0)(it)
            }
            // The observer is attached first, so posting the starting item delivers it to
            // previewState's handler before any page is selected.
            mediaItem?.let {
                previewState.postValue(it)
            }
            previewSelection.observe(this@PreviewImageActivity) { PreviewImageClickHandler(this@PreviewImageActivity, 1)(it) }
            previewResult.observe(this@PreviewImageActivity) { PreviewImageClickHandler(this@PreviewImageActivity, 2)(it) }
        }

        // 加载 PreviewPagerFragment
        if (supportFragmentManager.findFragmentByTag("PreviewPagerFragment") == null) {
            // Reached only when no fragment with this tag exists, so a pager that the
            // FragmentManager restores after recreation is not added a second time.
            val f = PreviewPagerFragment()
            val b = Bundle()
            // These keys, cur_album and cur_item, are the ones PreviewPagerFragment reads in
            // onCreate.
            b.putParcelable("cur_album", album)
            b.putParcelable("cur_item", mediaItem)
            f.arguments = b
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fr, f, "PreviewPagerFragment")
                .commitAllowingStateLoss()
        }
        androidx.media3.common.util.c_2.A("PreviewImageActivity", null, lifecycleScope, Dispatchers.IO, 2)
    }


    /**
     * Does nothing while the selection is empty. If ActivityStack reports this activity as
     * current, the first selected item's URI starts the range pick; otherwise RESULT_OK is set for
     * the caller. Both paths then finish.
     */
    internal fun finishWithSelection() {
        val s = SelectionManager.selectedMedia
        if (s.size != 0) {
            if (ActivityStack.isCurrentActivity(this)) {
                SelectorSpec.startVideoRangePick(this, s.first().uri)
            } else {
                setResult(Activity.RESULT_OK)
            }
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CacheDirs.clear()
    }
}
