package com.synonex.videoinspector.membership.open

import android.view.View
import app.artwork.ActionLambda
import com.synonex.videoinspector.databinding.MyWorkTipsItemBinding
import com.synonex.videoinspector.view.BindableViewHolder

/**
 * The full-width first row of the membership plan grid (item type 100): a spinner while the plan
 * list is fetched, then a message once the fetch has ended without plans. Tapping the message
 * fetches again (ActionLambda kind 11).
 */
class LoadingViewHolder(
    @JvmField val activity: MembershipActivity,
    @JvmField val binding: MyWorkTipsItemBinding
) : BindableViewHolder(binding) {

    /** True once the server answered with an empty plan list. */
    @JvmField
    var noData: Boolean = false

    /** The state last shown; a rebind shows it again. */
    private var state: Int = STATE_LOADING

    override fun bind(position: Int) {
        showState(state)
    }

    /**
     * [STATE_DONE] shows the message (no plans, or the fetch failed) and makes it tappable;
     * any other state shows the spinner.
     */
    fun showState(state: Int) {
        this.state = state
        val progressBar = binding.progressBar
        val textView = binding.textView
        if (state == STATE_DONE) {
            progressBar.visibility = View.GONE
            textView.visibility = View.VISIBLE
            textView.text = if (noData) "暂无会员套餐数据，点击重试" else "加载失败，点击重试"
            com.bumptech.glide.d_2.o(textView, ActionLambda(11, this, progressBar, textView))
        } else {
            progressBar.visibility = View.VISIBLE
            textView.visibility = View.VISIBLE
            textView.text = "正在加载…"
            textView.setOnClickListener(null)
        }
    }

    companion object {
        const val STATE_DONE = 0
        const val STATE_LOADING = 1
    }
}
