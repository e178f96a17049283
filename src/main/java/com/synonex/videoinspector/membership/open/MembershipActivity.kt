/*
 * Runs the membership purchase page. onCreate reads the single-purchase key and the producing flag
 * from the intent and sizes the status and navigation bar spacers. It then sets up the switcher
 * animations, shimmer, fonts, agreement link and a two-column plan grid, and loads membership data
 * on the main dispatcher. MembershipPresenter holds this activity and a main-thread Handler and
 * refreshes the VIP view; its suspended flag lets the first onResume skip the refresh that
 * onCreate already did. onPause clears that Handler, and onResume restarts the pay helper's order
 * check when an order query is pending.
 */
package com.synonex.videoinspector.membership.open

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.animation.AnimationUtils
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.synonex.videoinspector.R
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.databinding.ActivityMembershipBinding
import font.FontLoader
import app.upgrade.ErrorHandler as ActivityExceptionHandler
import app.media.Logger
import app.media.ScreenUtil
import app.beltalor.ViewBindingFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ActionClickListener
import app.membership2.MembershipClickListener
import app.membership2.MembershipItem
import app.membership2.MembershipPagePresenter
import app.membership2.loadMembership
import app.membership.MemberLoginDialog
import app.membership2.PrivacyLinkSpan
import app.gradient.DefaultGradientAttr
import switcher.AnimatorClickListener
import app.systembar.DialogBuilder
import viewbinding.ViewBindingProperty
import membership.MembershipPresenter

class MembershipActivity : BaseActivityKt(R.layout.activity_membership) {

    val binding: ActivityMembershipBinding by ViewBindingProperty(ViewBindingFactory(22))

    /**
     * Built when the activity is constructed. name holds this activity and is cast back to it in
     * onCreate and onResume. context holds a Handler on the main looper, which onPause empties.
     * suspended starts as true.
     */
    @JvmField
    val presenter = MembershipPresenter().apply {
        name = this@MembershipActivity
        context = Handler(Looper.getMainLooper())
        suspended = true
    }

    @JvmField
    val recvController = MembershipPagePresenter(this)

    /**
     * Stays an empty string when the intent has no single_purchase extra.
     */
    @JvmField
    var singlePurchaseKey: String = ""

    @JvmField
    var fromProducing: Boolean = false

    override fun skipLoadingDialog(): Boolean {
        val builder = DialogBuilder(this)
        val config = builder.options
        // gravity is the status bar colour: 0 makes it fully transparent
        config.gravity = 0
        builder.navigationBarDarkIcon(true)
        // content is drawn under the transparent status bar (flagF would keep it below)
        config.flagF = false
        builder.commit()
        return true
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (presenter.pendingEditor as MemberLoginDialog?)?.let {
            Logger.info("MembershipPage", "inform activity result")
            it.pending?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent?.let {
            singlePurchaseKey = it.getStringExtra("single_purchase") ?: ""
            fromProducing = it.getBooleanExtra("from_producing", false)
            Logger.info("MembershipPage", "singlePurchaseKey:$singlePurchaseKey from:$fromProducing")
        }

        // status bar spacer height
        val statusBarHeight = ScreenUtil.getStatusBarHeight()
        Logger.info("MembershipPage", "adjustHeight:$statusBarHeight")
        // The spacer views take the bar heights so content is not covered by the transparent
        // status bar set in skipLoadingDialog, nor by the navigation bar.
        binding.o.updateLayoutParams { height = statusBarHeight }

        // navigation bar spacer height
        val navigationBarHeight = ScreenUtil.getNavigationBarHeight()
        binding.n.updateLayoutParams { height = navigationBarHeight }
        Logger.info("MembershipPage", "adjust navigation bar height:$navigationBarHeight")

        com.bumptech.glide.d_2.o(binding.e, MembershipClickListener(this, 1))
        com.bumptech.glide.d_2.o(binding.h, MembershipClickListener(this, 2))

        val controller = recvController
        val host = controller.activity
        val animator = host.binding.k
        // The switcher k uses the membership in and out animations; the click listener on j
        // receives this animator together with the host and the controller.
        animator.inAnimation = AnimationUtils.loadAnimation(host, R.anim.membership_switch_in)
        animator.outAnimation = AnimationUtils.loadAnimation(host, R.anim.membership_switch_out)
        com.bumptech.glide.d_2.o(host.binding.j, AnimatorClickListener(12, animator, host, controller))

        val shimmerLayout = host.binding.w
        val shimmerBuilder = DefaultGradientAttr()
            .setBaseAlpha(1.0f)
            .setHighlightAlpha(0.4f)
            .setDuration(600L)
            .setDropoff(0.3f)
            .setIntensity(0.013f)
        // Tilt is set directly on the builder's state before build(). The repeat delay is also
        // applied before build(), giving a 600 ms sweep that repeats every 6000 ms.
        shimmerBuilder.state.tilt = 20.0f
        shimmerLayout.setShimmer(shimmerBuilder.setRepeatDelay(6000L).build())

        val typeface = FontLoader.loadTypeface()
        // When no typeface is loaded, q and r keep their layout font.
        if (typeface != null) {
            host.binding.q.typeface = typeface
            host.binding.r.typeface = typeface
        }
        com.bumptech.glide.d_2.o(host.binding.d, ActionClickListener(3, host, controller))

        // make the linked part of the agreement text clickable
        val agreementText = host.binding.s
        agreementText.movementMethod = LinkMovementMethod.getInstance()
        agreementText.highlightColor = host.getColor(android.R.color.transparent)
        val builder = SpannableStringBuilder()
        builder.append(host.getString(2131820765))
        // Characters 9 through 16 of the agreement string become the link handled by
        // PrivacyLinkSpan (the end index 17 is exclusive). Flag 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not join the
        // span.
        builder.setSpan(PrivacyLinkSpan(controller), 9, 17, 33)
        agreementText.text = builder

        // The grid starts with a single header item of type 100, which the span lookup stretches
        // across both columns.
        val headerItem = MembershipItem()
        headerItem.type = 100
        @Suppress("UNCHECKED_CAST")
        val items = com.bumptech.glide.c_2.D(headerItem) as ArrayList<MembershipItem>
        val adapter = MembershipItemAdapter(this, items)
        binding.m.adapter = adapter
        val recyclerView = binding.m
        val manager = GridLayoutManager(this, 2)
        manager.spanSizeLookup = `MembershipRecvController$initMembershipRecv$1$1`(adapter)
        recyclerView.layoutManager = manager

        // The coroutine runs on the main thread with this activity's ErrorHandler in its context.
        // It is cancelled when the activity's lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.Main + ActivityExceptionHandler(this)) {
            loadMembership(this@MembershipActivity)
        }

        val vipPresenter = presenter
        val owner = vipPresenter.name as MembershipActivity
        // This is the first VIP refresh. suspended is still true here, so the onResume that
        // follows skips a second refresh.
        vipPresenter.refreshView(owner)
        FontLoader.applyFont(owner.binding.v)
        com.bumptech.glide.d_2.o(owner.binding.c, MembershipClickListener(owner, 0))

        androidx.media3.common.util.c_2.A("MembershipActivity", null, lifecycleScope, Dispatchers.IO, 2)
    }

    override fun onPause() {
        super.onPause()
        (presenter.context as Handler).removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        val vipPresenter = presenter
        if (vipPresenter.suspended) {
            // the first resume follows onCreate, which already refreshed the state
            vipPresenter.suspended = false
        } else {
            Logger.info("MembershipPage", "on resume refresh vip state")
            vipPresenter.refreshView(vipPresenter.name as MembershipActivity)
        }

        val poller = recvController.payHelper
        // Only while orderQuery is set, a task built from the poller is posted on the poller's
        // handler 5000 ms after each resume.
        if (poller.orderQuery != null) {
            poller.handler.postDelayed(androidx.lifecycle.b(20, poller), 5000L)
        }
    }
}
