/*
 * Handles clicks from a PersistInfoViewHolder: kind 0 offers a choice between refreshing the
 * cached folders and rescanning every file on the device, and any other kind opens the type sort
 * dialog. Both paths first drop a click that the activity's clickGuard reports as a double click.
 * They then only log while the tour controller's unusedFlag is set, a flag TypeSortClickHandler
 * sets before it starts a resort.
 */
package app.browser

import android.app.Dialog
import android.view.View
import android.view.WindowManager
import com.synonex.videoinspector.contentbrowser.PersistInfoViewHolder
import com.synonex.videoinspector.contentbrowser.TypeContentSortDialogFragment
import config.ExecutorConfig
import dialog.DialogManager
import app.dialog.DialogItem
import app.dialog.OptionListDialog
import selector.SelectorSpec
import app.media.Logger

class ContentListClickHandler(
    private val viewHolder: PersistInfoViewHolder,
    private val kind: Int
) : (View) -> Unit {

    private fun onClick(view: View) {
        when (kind) {
            0 -> run {
                if (viewHolder.adapter.activity.clickGuard.isDoubleClick()) {
                    return
                }
                viewHolder.adapter.let {
                    if (it.getTourController().unusedFlag) {
                        Logger.i("ContentListAdapter", "appending")
                    } else {
                        val items = ArrayList<DialogItem>()
                        // Each option pairs its label with a FileTourTask on the same view holder:
                        // 0 refreshes the cached folders and 1 runs a full rescan.
                        items.add(DialogItem("刷新当前缓存的文件夹（速度飞快）", FileTourTask(viewHolder, 0)))

                        // The stored duration of the last scan fills the rescan label. When
                        // nothing is stored, the label says the scan may be slow.
                        val info = ExecutorConfig.store().getString(SelectorSpec.getLastScanKey())
                        val hintSpend = if (info.isNullOrEmpty()) "可能较慢" else "上次耗时：$info"

                        items.add(DialogItem("重新扫描设备所有文件（$hintSpend）", FileTourTask(viewHolder, 1)))

                        // shows the option list, replacing a dialog that is still open
                        val manager = DialogManager(it.activity)
                        // When the manager's activity is not valid, no dialog is shown and only a
                        // log line is written.
                        if (!manager.isContextValid(manager.activityRef?.get())) {
                            Logger.i("DialogManager", "showCommonPopupDialog ActivityInvalid..")
                        } else {
                            if (manager.dialog?.isShowing == true) {
                                manager.dialog?.dismiss()
                            }
                            // The activity is read again because the reference is nullable. A null
                            // here skips the dialog.
                            val activity = manager.activityRef?.get()
                            if (activity != null) {
                                val dialog: Dialog = OptionListDialog(activity, items)
                                manager.dialog = dialog
                                val window = dialog.window
                                if (window != null) {
                                    Logger.i("DialogUseLowLevel", "parseUseLowLevel TYPE_APPLICATION")
                                    // TYPE_APPLICATION makes the dialog an ordinary application
                                    // window.
                                    window.setType(WindowManager.LayoutParams.TYPE_APPLICATION)
                                }
                                // Both the back key and a touch outside close the option list.
                                manager.dialog?.setCancelable(true)
                                manager.dialog?.setCanceledOnTouchOutside(true)
                                manager.dialog?.show()
                            }
                        }
                    }
                }
            }
            else -> run {
                if (viewHolder.adapter.activity.clickGuard.isDoubleClick()) {
                    return
                }
                viewHolder.adapter.let {
                    if (it.getTourController().unusedFlag) {
                        Logger.i("ContentListAdapter", "appending")
                    } else {
                        // The sort dialog gets the adapter itself and is shown under the tag
                        // TypeContentSortFragment.
                        TypeContentSortDialogFragment(it)
                            .show(it.activity.supportFragmentManager, "TypeContentSortFragment")
                    }
                }
            }
        }
    }

    override fun invoke(view: View) {
        onClick(view)
    }
}
