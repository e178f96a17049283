/*
 * Main media-picking screen. It sets up the title bar and buttons, then connects five view-model
 * LiveData streams to numbered MainPageHandler callbacks. Albums load through the view model's
 * albumCollector using a LoaderManager. Choosing an album updates the title, then either signals
 * an existing YImageMainFragment through resultState or creates a new one with the album as an
 * argument. Uris returned from a picker go through coroutines launched on lifecycleScope, each
 * with a PickErrorHandler and a completion handler. SelectionManager.currentAlbum is global state
 * shared with other code: loadAlbums clears it and onAlbumSelected sets it.
 */
package com.synonex.videoinspector.photopick.ui

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.loader.app.LoaderManager
import viewbinding.viewBinding
import app.artwork.ObserverCallbackAdapter
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.activity.BaseResourceViewerActivity
import com.synonex.videoinspector.databinding.ActivityImageMainBinding
import com.synonex.videoinspector.photopick.internal.entity.Album
import com.synonex.videoinspector.photopick.internal.vm.YImageMainViewModel
import app.util2.logInfo
import app.binding.AddFilesCoroutine
import app.binding.AllAlbumSelector
import app.binding.ImagePickPolicy
import app.binding.MainPageHandler
import app.binding.PickErrorHandler
import pickactions.PickUriCoroutine
import photoselection.SelectionManager
import selector.SelectorSpec
import app.systembar.DialogBuilder
import titlebar.TitleClickAction
import app.lambdas.CoroutineLauncher
import kotlinx.coroutines.launch

class YImageMainActivity : BaseResourceViewerActivity(R.layout.activity_image_main) {

    internal val binding by viewBinding(ActivityImageMainBinding::bind)
    /**
     * Created lazily on first use; ViewModelProvider returns the same instance across
     * configuration changes, so LiveData state survives recreation.
     */
    val viewModel by lazy { ViewModelProvider(this)[YImageMainViewModel::class.java] }

    override fun skipLoadingDialog(): Boolean {
        val bar = DialogBuilder(this)
        bar.options.flagD = true
        bar.statusBarColor(2131099980)
        bar.navigationBarDarkIcon(true)
        bar.navigationBarColor(2131099980)
        bar.init()
        // Kept in loadingDialog so the base class can use the helper after setup.
        loadingDialog = bar
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        logInfo("YImageMainPage", "onCreate $savedInstanceState")
        super.onCreate(savedInstanceState)

        val titleView = binding.titleView
        val titleLayout = titleView.badgeView
        titleLayout.titleView.setText(SelectorSpec.getTypeSuffix())
        // Shows a count of zero until onAlbumSelected writes the chosen album's count.
        titleLayout.subtitleView.setText("(0)")
        d_2.o(titleLayout, TitleClickAction(0, MainPageHandler(this, 1)))
        val leftIcon = titleView.icon
        leftIcon.setImageResource(2131230923)
        d_2.o(leftIcon, TitleClickAction(1, MainPageHandler(this, 2)))
        d_2.o(titleView.countText, TitleClickAction(2, MainPageHandler(this, 3)))
        titleView.countText.background = AppCompatResources.getDrawable(titleView.context, 2131231089)
        titleView.refreshSelectionLabel()
        d_2.o(binding.coverWrapper, MainPageHandler(this, 4))
        d_2.o(binding.nextButton, MainPageHandler(this, 6))

        // Each observer is bound to this activity's lifecycle, so it only receives values while
        // the activity is started and is removed on destroy.
        viewModel.loadingState.observe(this, ObserverCallbackAdapter(7, MainPageHandler(this, 11)))
        viewModel.errorState.observe(this, ObserverCallbackAdapter(7, MainPageHandler(this, 12)))
        viewModel.albumState.observe(this, ObserverCallbackAdapter(7, MainPageHandler(this, 13)))
        viewModel.selectionState.observe(this, ObserverCallbackAdapter(7, MainPageHandler(this, 14)))
        viewModel.previewState.observe(this, ObserverCallbackAdapter(7, MainPageHandler(this, 15)))

        e_2.j(
            this,
            AllAlbumSelector(this, true),
            ImagePickPolicy(this, true, SelectorSpec.hasImageOrGif(), SelectorSpec.hasVideo)
        )
    }

    fun loadAlbums() {
        binding.loadingBinding.run {
            textView.setText(R.string.reading_resources)
            rootLayout.visibility = View.VISIBLE
        }
        val model = viewModel
        // The collector lives in the view model, so it gets the current activity and LoaderManager
        // on every load rather than keeping ones from an earlier instance.
        model.albumCollector.activity = this
        model.albumCollector.loaderManager = LoaderManager.getInstance(this)
        // Cleared before reloading so nothing treats the old album as current while the query
        // runs.
        SelectionManager.currentAlbum = null
        val collector = model.albumCollector
        logInfo("AlbumCollector", "loadAlbums LOADER_ID = 299241103")
        val loaderManager = collector.loaderManager
        if (loaderManager != null) {
            // After a delivery, restartLoader forces a fresh query; before that, initLoader reuses
            // or creates the loader with the same id.
            if (collector.delivered) {
                loaderManager.restartLoader(299241103, null, collector)
            } else {
                loaderManager.initLoader(299241103, null, collector)
            }
        }
    }

    fun handlePickerResult(result: Int) {
        // Any other result code is ignored. Both OK and cancel reset pickState and request albums
        // again through albumState, and only OK also asks for permission.
        if (result == Activity.RESULT_OK || result == Activity.RESULT_CANCELED) {
            viewModel.pickState.postValue(null)
            viewModel.albumState.postValue(true)
            if (result == Activity.RESULT_OK) {
                SelectorSpec.requestPermission(this)
            }
        }
    }

    override fun onUriPicked(uri: Uri) {
        lifecycleScope.launch(PickErrorHandler(this, 0), block = PickUriCoroutine(this, uri, null))
            .invokeOnCompletion(MainPageHandler(this, 7))
    }

    override fun onNoMediaSelected() {
        showToast("未选中${SelectorSpec.getLimitSuffix()}")
    }

    override fun onMediasPicked(files: List<*>) {
        // Exactly one Uri takes the single-pick path; any other count, including zero, goes to
        // AddFilesCoroutine.
        if (files.size == 1) {
            onUriPicked(files[0] as Uri)
        } else {
            lifecycleScope.launch(PickErrorHandler(this, 1)) { AddFilesCoroutine(this@YImageMainActivity, files.mapTo(ArrayList()) { it as Uri }).run(this) }
                .invokeOnCompletion(MainPageHandler(this, 8))
        }
    }

    companion object {
        fun onAlbumSelected(album: Album, activity: YImageMainActivity) {
            logInfo("YImageMainPage", "onAlbumSelected $album")
            SelectionManager.currentAlbum = album
            // The album with id -1 uses the type suffix as its title; an album with a null name
            // gets a fixed fallback label.
            val displayName = if (-1L == album.id) { SelectorSpec.getTypeSuffix() } else { album.albumName ?: "未命名" }
            val countValue = album.count
            activity.binding.titleView.badgeView.apply {
                titleView.setText(displayName)
                subtitleView.setText("($countValue)")
            }
            d_2.A(activity.binding.loadingBinding.rootLayout)

            // An existing fragment is told to reload through resultState instead of being
            // replaced, so it keeps its own state across album changes.
            if (activity.supportFragmentManager.findFragmentByTag("YImageMainFragment") != null) {
                logInfo("YImageMainPage", "post reloadResource message")
                activity.viewModel.resultState.postValue(album)
            } else {
                val fragment = YImageMainFragment()
                val args = Bundle(YImageMainFragment::class.java.classLoader)
                args.putParcelable("extra_album", album)
                fragment.arguments = args
                // commitAllowingStateLoss lets the replacement go through even after state has
                // been saved, but the change can be lost if the activity is later restored.
                activity.supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.file_container, fragment, "YImageMainFragment")
                    .commitAllowingStateLoss()
            }
        }
    }

}
