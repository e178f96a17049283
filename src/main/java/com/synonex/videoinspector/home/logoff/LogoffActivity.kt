/*
 * Shows the account-cancellation screen for the signed-in user. onCreate reads the login info once
 * and leaves at once when there is none. Otherwise it fills the title bar, the status line with
 * the user's nickname and a list of six reason labels, then wires the confirm button to ActionTask
 * 4 with that same login info. skipLoadingDialog sets the system bar colours and icons through
 * DialogBuilder before the page content is built.
 */
package com.synonex.videoinspector.home.logoff

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.AccountManager
import com.synonex.videoinspector.R
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.databinding.ActivityMemberLogoffBinding
import app.media.Logger
import app.beltalor.ViewBindingFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.view.View
import app.gif2.ActionTask
import app.systembar.DialogBuilder
import viewbinding.ViewBindingProperty

class LogoffActivity : BaseActivityKt(R.layout.activity_member_logoff) {

    val binding: ActivityMemberLogoffBinding by ViewBindingProperty(ViewBindingFactory(21))

    /**
     * Sets the status and navigation bar colours and dark navigation icons; none of these settings
     * take effect until commit() is called.
     */
    override fun skipLoadingDialog(): Boolean {
        val builder = DialogBuilder(this)
        builder.options.flagD = true
        builder.setStatusBarColor(2131099695)
        builder.navigationBarDarkIcon(true)
        builder.setNavigationBarColor(2131099980)
        builder.commit()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val loginInfo = AccountManager.getLoginInfo()
        Logger.info("LogoffPage", "logoff:$loginInfo")
        // With no login there is nothing to cancel. The toast reports it, and finish() is launched
        // on Dispatchers.Main so it runs after onCreate returns. The early return skips all view
        // and binding setup.
        if (loginInfo == null) {
            showToast("未登录")
            lifecycleScope.launch(Dispatchers.Main) {
                finish()
            }
            return
        }

        val titleBar = binding.d
        titleBar.setBottomLineVisibility(true)
        titleBar.setLeftBtnAction(2131230905, View.OnClickListener { finish() })
        val title = getString(2131820978)
        titleBar.setColoredTitle(getColor(2131099945), title)

        // The nickname is placed inside Chinese quotation marks in the status line; for example,
        // "A" gives 正在注销“A”帐号….
        binding.e.text = "正在注销“" + loginInfo.getNickName() + "”帐号…"

        val recyclerView = binding.c
        recyclerView.layoutManager = LinearLayoutManager(this)
        val labels = com.bumptech.glide.c_2.D(
            "有其它常用帐号",
            "不想再用这个APP了",
            "太多广告了",
            "找不到视频",
            "功能不满意",
            "其它原因",
        )
        // c_2.D gives a raw list; every label is a String.
        @Suppress("UNCHECKED_CAST")
        val adapter = LogoffReasonAdapter(labels as List<String>)
        // The adapter is given a fresh, empty mutable set before it is attached, so no reason
        // starts out selected.
        adapter.selectedPositions = mutableSetOf()
        recyclerView.adapter = adapter

        // The listener holds the loginInfo read once in onCreate. A later login change is not seen
        // here. The confirm button signs the account out (ActionTask 4).
        com.bumptech.glide.d_2.o(binding.b) { ActionTask(4, this, loginInfo).run() }

        androidx.media3.common.util.c_2.A("LogoffActivity", null, lifecycleScope, Dispatchers.IO, 2)
    }
}
