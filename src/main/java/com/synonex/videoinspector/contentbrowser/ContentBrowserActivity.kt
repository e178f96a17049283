/*
 * Lets the user pick files and hands the picks to another screen. The picker is a ViewPager2 with
 * an optional typed list page first and a folder browser page last. The fragments share the
 * selected files through the FileTourController that viewModelLazy scopes to this activity. When a
 * doneText extra is given, the done button watches that selection and calls deliverSelection,
 * which passes a snapshot to handleMediaPick. A back press goes to each BackPressHandler fragment
 * first, and the activity handles it only when none of them returns true.
 */
package com.synonex.videoinspector.contentbrowser

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.c_2
import app.backpress.BackPressHandler
import app.browser.PageItem
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.databinding.ActivityContentBrowserBinding
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.photopick.internal.collector.PickedMedia
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import selector.SelectorSpec
import app.systembar.DialogBuilder
import app.util2.AppUtils
import viewbinding.ViewBindingProperty
import java.io.File

class ContentBrowserActivity : BaseActivityKt(R.layout.activity_content_browser) {

    /**
     * Binds to the first child of the window's content frame, so it can be read only once the
     * activity's layout has been set.
     */
    internal val binding: ActivityContentBrowserBinding by ViewBindingProperty { activity: ContentBrowserActivity ->
        ActivityContentBrowserBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
    }

    /**
     * Created on first access. Because ViewModelProvider(this) scopes it to this activity, every
     * fragment that reads viewModelLazy.value gets the same FileTourController and selectedFiles.
     */
    val viewModelLazy = lazy {
        ViewModelProvider(this)[FileTourController::class.java]
    }

    /**
     * Builds a DialogBuilder that uses one color resource for both the status bar and the
     * navigation bar, with dark navigation icons. It keeps the builder in loadingDialog and
     * returns true.
     */
    override fun skipLoadingDialog(): Boolean {
        val loadingDialog = DialogBuilder(this)
        loadingDialog.options.flagD = true
        loadingDialog.statusBarColor(2131099980)
        loadingDialog.navigationBarColor(2131099980)
        loadingDialog.navigationBarDarkIcon(true)
        loadingDialog.init()
        this.loadingDialog = loadingDialog
        return true
    }

    /**
     * 完成按钮：按选择类型分发已选文件
     * */
    fun deliverSelection() {
        // The selection is copied into a new ArrayList, so handleMediaPick works on a snapshot;
        // the mode comes from SelectorSpec.pickType.
        val selectedFiles = viewModelLazy.value.selectedFiles.value
        handleMediaPick(SelectorSpec.pickType, ArrayList(selectedFiles as Collection<File>))
    }

    /**
     * Mode 111 opens the video range picker for the first file. Mode 222 sends the first file as a
     * PickFile under "pick_file". Mode 333 sends every file as PickedMedia under "pick_medias".
     * Any other mode does nothing, and with an empty list modes 111 and 222 return without
     * starting anything.
     */
    private fun handleMediaPick(pickType: Int, mediaList: ArrayList<File>) {
        AppUtils.logInfo("SelectorSpec", "handle media pick#2 type:$pickType")
        when (pickType) {
            111 -> {
                val mediaFile = mediaList.firstOrNull() ?: return
                SelectorSpec.startVideoRangePick(this, Uri.fromFile(mediaFile))
            }
            // 导航器选择单个文件
            222 -> {
                val intent = Intent(this, SelectorSpec.resultActivity)
                val firstOrNull = mediaList.firstOrNull()
                if (firstOrNull != null) {
                    val pickFile = firstOrNull.let {
                        PickFile(Uri.fromFile(it), it.absolutePath, it)
                    }
                    intent.putExtra("pick_file", pickFile)
                    startActivity(intent)
                }
            }

            // 选择多个文件
            333 -> {
                val picList = mediaList.mapTo(ArrayList(mediaList.size)) { file ->
                    PickedMedia(Uri.fromFile(file), file.absolutePath)
                }
                // For example, with minSelect 2 and one file picked, 2 > 1, so a toast is shown
                // and no activity is started.
                if (SelectorSpec.minSelect > picList.size) {
                    showToast("至少选择 ${SelectorSpec.minSelect} 个${SelectorSpec.getLimitSuffix()}")
                    return
                }
                val intent = Intent(this, SelectorSpec.resultActivity)
                intent.putParcelableArrayListExtra("pick_medias", picList)
                startActivity(intent)
            }
        }
    }

    /**
     * 如果点击的是返回键，在优先由fragment处理
     * 结果：显示flagment时不调用activity.onBackPressed()
     */
    @Suppress("RestrictedApi")
    override fun onBackPressed() {
        // Fragments are asked in the order supportFragmentManager lists them, and the first
        // BackPressHandler that returns true consumes the press.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment !is BackPressHandler) continue
            if (fragment.onBackPressed()) return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the first selected type decides the title; an empty selectedTypes list gives null
        // and falls through to the generic title.
        binding.tvTitle.text = when (SelectorSpec.selectedTypes.firstOrNull()) {
            1 -> "选择图片"
            3 -> "选择视频"
            1945933 -> "选择动图"
            else -> "选择资源"
        }
        d_2.o(binding.ivBack) {
            finish()
        }
        // 设置完成按钮
        val doneText = intent.getStringExtra("doneText")
        // With a blank or missing doneText, the button goes to d_2.A and nothing else. Otherwise
        // its selected state is true exactly while the shared selection is non-empty.
        binding.tvDone.apply {
            if (doneText.isNullOrBlank()) {
                d_2.A(this)
            } else {
                text = doneText
                viewModelLazy.value.selectedFiles.observe(this@ContentBrowserActivity) {
                    isSelected = !(it as Collection<*>?).isNullOrEmpty()
                }
                d_2.o(this) {
                    deliverSelection()
                }
            }
        }
        // 设置flagment
        initContentView()
        c_2.A("ContentBrowserActivity", null, lifecycleScope, Dispatchers.IO, 2)
    }

    /**
     * The typed page is added only when getLimitSuffix() is non-empty, and the "文件" page is always
     * last. With one page the tab strip goes to d_2.A. With two pages, swiping is disabled and
     * each tab takes its title from items[position].title.
     */
    private fun initContentView() {
        val fragmentAdapter = ContentFragmentStateAdapter(
            this,
            supportFragmentManager,
            lifecycle
        )
        // 添加类型浏览
        val pickType = SelectorSpec.getLimitSuffix()
        AppUtils.logInfo("ContentChooserPage", "initContentView title:$pickType")

        fragmentAdapter.apply {
            if (pickType.isNotEmpty()) {
                items.add(PageItem(pickType, TypedBrowserFragment::class.java.name))
            }
            // 添加文件浏览
            items.add(PageItem("文件", FileBrowserFragment::class.java.name))
        }
        // 设置页面适配器
        binding.apply {
            val vp = viewPager
            val ta = tabLayout
            vp.adapter = fragmentAdapter
            if (pickType.isEmpty()) {
                d_2.A(ta)
            } else {
                // 禁止滑动切换分页
                vp.isUserInputEnabled = false
                TabLayoutMediator(ta, vp) { tab, position ->
                    tab.text = fragmentAdapter.items[position].title
                }.attach()
            }
        }
    }
}
