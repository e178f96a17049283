/*
 * Shows one frame image in a pager page and registers its photo view with the shared animator.
 * Only the page whose position equals initialPosition gets the display-rect listener for the enter
 * animation. initialPosition is then reset to -1 by every page, so pages created later skip it.
 */
package com.synonex.videoinspector.artwork.fentador

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.FragmentFramePreviewBinding

import frames.FrameInfo

import app.fentador.PageRef

import java.lang.ref.WeakReference

import viewbinding.viewBinding

class FramePreviewFragment(
    private val activity: FentaDorActivity,
    private val frame: FrameInfo,
    private val position: Int
) : Fragment(R.layout.fragment_frame_preview) {
    private val binding by viewBinding(FragmentFramePreviewBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val trans = activity.transition
        val finalPhotoView = binding.photoView
        val enterAnim = if (trans.initialPosition == position) {
            true
        } else {
            false
        }
        trans.initialPosition = -1
        if (enterAnim) {
            finalPhotoView.setDisplayRectSettledListener(PageRef(trans))
        }
        Glide.with(finalPhotoView).asDrawable().load(frame.file).let { req ->
            req.into(finalPhotoView)
        }
        // A weak reference lets the back handler read this page's rect and bitmap without keeping
        // a destroyed view alive.
        trans.viewHolderCache[position] = WeakReference(finalPhotoView)
    }
}
