/*
 * Shows one GIF in a preview page. onCreate reads a file path and a URI from the arguments.
 * onViewCreated loads the file when a path is given and otherwise uses retryLoad, which turns the
 * URI into a File through Glide first. retryLoad is also the ResourceInvalidCallback method this
 * fragment registers on the gif view.
 */
package com.synonex.videoinspector.photopick.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.media.Logger
import com.bumptech.glide.Glide
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.FragmentPreviewGifDetailBinding
import com.synonex.videoinspector.gif.GifPresentView
import com.synonex.videoinspector.photopick.internal.entity.MediaItem
import errorhandling.LifecycleExceptionHandler
import app.gif2.ResourceInvalidCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util2.AppUtils
import viewbinding.viewBinding
import app.beltalor.ViewBindingFactory
import java.io.File

class PreviewGifDetailFragment : Fragment(R.layout.fragment_preview_gif_detail), ResourceInvalidCallback {

    val binding by viewBinding { fragment: PreviewGifDetailFragment ->
        val binding = ViewBindingFactory(24).invoke(fragment) as FragmentPreviewGifDetailBinding
        binding
    }

    private var imageUri: Uri? = null
    private var filePath: String? = null
    @JvmField internal var mediaItem: MediaItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { argument ->
            imageUri = BundleCompat.getParcelable(argument, "image_uri", Uri::class.java)
            filePath = argument.getString("file_path")
            AppUtils.logInfo("PreviewGifFrgmt", "args path:$filePath uri:$imageUri")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a host activity nothing is loaded.
        activity ?: return
        // With no usable path the URI route is the only source, and its Boolean result is not used
        // here.
        if (filePath.isNullOrEmpty()) {
            binding.gifView.binding
            retryLoad()
            return
        }
        // Registered only on the file-path route, so a later invalid-resource report falls back to
        // imageUri.
        binding.gifView.setOnResourceInvalidCallback(this)
        GifPresentView.loadFile(binding.gifView, File(filePath!!), lifecycle, null, null, null, null, null, null, 252)
    }

    /**
     * Returns false, launching nothing, when there is no URI; true only means the load was
     * started, not that it finished.
     */
    override fun retryLoad(): Boolean {
        val context = requireContext()
        val uri = imageUri
        if (uri == null) {
            Logger.logError("PreviewGifFrgmt", "no uri to retry")
            return false
        }
        // The view lifecycle scope cancels this job with the view, so binding is touched only
        // while the view exists.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main + LifecycleExceptionHandler(this, context)) {
            // submit().get() blocks until Glide yields the file, which is why it runs on the IO
            // dispatcher.
            val file = withContext(Dispatchers.IO) {
                Glide.with(context).asFile()
                    .load(uri)
                    .submit().get()
            }
            if (file == null) {
                Logger.logError("PreviewGifFrgmt", "null file by uri $uri")
                return@launch
            }
            GifPresentView.loadFile(binding.gifView, file, lifecycle, null, null, null, null, null, null, 252)
        }
        return true
    }

    companion object {}
}
