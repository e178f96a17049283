/*
 * Reacts to each page change in the full-screen preview by storing the position as the exit
 * animation target and rebinding the preview controls to that frame. The checkbox is checked when
 * the frame is not in discardList. The previous, next and action handlers are replaced with ones
 * that carry the new position.
 */
package com.synonex.videoinspector.artwork.fentador

import androidx.core.content.res.b
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.d_2

import app.artwork.ClickHandler

import app.fentador.CheckBoxClickHandler
import app.fentador.PageSwitchClickHandler

import app.media.Logger

class PageSelectedCallback(private val activity: FentaDorActivity, private val pager: ViewPager2) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.transition.targetPosition = position
        val frameData = activity.frames[position]
        Logger.v("FentaDorPage", "onSelected[$position]:$frameData")
        pager.postDelayed(b(position, 1, activity), 100L)
        with(activity) {
            d_2.o(binding.frameActionButton, ClickHandler(5, this, frameData))
            val checkBox = binding.checkBox
            checkBox.isChecked = !discardList.contains(frameData)
            d_2.o(checkBox, CheckBoxClickHandler(checkBox, this, frameData, position, 0))
            d_2.o(binding.previousButton, PageSwitchClickHandler(this, position, pager, 0))
            d_2.o(binding.nextButton, PageSwitchClickHandler(this, position, pager, 1))
        }
    }
}
