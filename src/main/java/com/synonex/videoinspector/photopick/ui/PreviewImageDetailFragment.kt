/*
 * Shows one still image in a preview page: onCreate reads the image_uri argument and onViewCreated
 * puts it on the photo view.
 */
package com.synonex.videoinspector.photopick.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.FragmentPreviewImageDetailBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import viewbinding.viewBinding

class PreviewImageDetailFragment : Fragment(R.layout.fragment_preview_image_detail) {

    val binding by viewBinding { view ->
        FragmentPreviewImageDetailBinding.bind(view.requireView())
    }

    private var imageUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageUri = arguments?.let { BundleCompat.getParcelable(it, "image_uri", Uri::class.java) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        val imageView = binding.photoView
        val uri = imageUri
        // All three values must be present; if any is null, nothing is launched and the view stays
        // empty.
        val target = if (activity != null && imageView != null && uri != null) {
            Triple(activity, imageView, uri)
        } else {
            null
        }
        if (target != null) {
            // Runs on the fragment's lifecycleScope with the Main dispatcher, so setImageURI
            // happens on the UI thread and is skipped if the fragment is destroyed first.
            lifecycleScope.launch(Dispatchers.Main) {
                val (_, photoView, source) = target
                photoView.setImageURI(source)
            }
        }
    }

    companion object {}
}
