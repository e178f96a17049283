/*
 * Pauses Glide image loading while the grid is settling after a fling and resumes it when
 * scrolling stops or the user drags, logging any error instead of throwing it.
 */
package com.synonex.videoinspector.artwork.fentador

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import app.media.Logger

class ScrollStateListener(private val activity: FentaDorActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        try {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE, RecyclerView.SCROLL_STATE_DRAGGING -> Glide.with(activity).resumeRequests()
                RecyclerView.SCROLL_STATE_SETTLING -> Glide.with(activity).pauseRequests()
            }
        } catch (e: Exception) {
            Logger.e("FentaDorPage", "scroll state inform error", e)
        }
    }
}
