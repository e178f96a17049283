/*
 * Handles taps on a snippet row's two action buttons, picked by the action code given at
 * construction. Code 0 flips the item's repeat mode, relabels the row and asks the activity to
 * rearrange playback. Any other code starts deleting the item: it shows a toast when only one
 * counted range is left, and otherwise opens a confirmation dialog whose confirm task carries the
 * holder and item. Both paths first ignore taps that clickGuard reports as double clicks.
 */
package app.gif.repeat

import android.view.View
import com.synonex.videoinspector.snippet.repeat.SnippetViewHolder
import app.gif2.ActionTask
import app.dialog.MessageDialogConfigurer

class ActionClickListener(private val holder: SnippetViewHolder, private val item: Snippet, private val action:Int):Function1<View,Unit>{

    fun onActionClick(view: View) {
        when(this.action) {
            0 -> if (!this.holder.activity.clickGuard.isDoubleClick() && SnippetViewHolder.`bind$validateEnable`(
                    this.holder,
                    this.item
                )
            ) {
                // Toggles between two values: 888 becomes 999, and anything else, 999 included,
                // becomes 888.
                val i = if (this.item.repeatMode == 888) 999 else 888
                this.item.repeatMode=i
                val modeView = this.holder.binding.loopModeText
                // The label is chosen from the mode just stored, so the text always matches it,
                // and only then does arrangeAsync replan playback.
                val textRes = if (this.item.repeatMode== 888) 2131820867 else 2131820866
                val activity = this.holder.activity
                modeView.setText(activity.getString(textRes))
                activity.arrangeAsync()
            }
            else -> if (!this.holder.activity.clickGuard.isDoubleClick()) {
                // The last remaining range may not be deleted.
                var onlyOne: Boolean
                val snippets = this.holder.adapter.items
                // An empty list counts as not the only one, so the dialog is shown.
                if (snippets is Collection<*> && snippets.isEmpty()) {
                    onlyOne = false
                } else {
                    val it = snippets.iterator()
                    onlyOne = false
                    var i = 0
                    while (true) {
                        if (!it.hasNext()) {
                            break
                        }
                        // Counts the items whose snippetId is 333, and onlyOne becomes true only
                        // when exactly one matches; zero or several matches both lead to the
                        // dialog.
                        if ((it.next() as Snippet).snippetId == 333 && ++i < 0) {
                            com.bumptech.glide.c_2.R()
                            throw NullPointerException()
                        }
                    }
                    if (i == 1) {
                        onlyOne = true
                    }
                }
                val activity = this.holder.activity
                if (onlyOne) {
                    activity.showToast("至少保留一个区间哦～")
                } else {
                    // Deletion is handed to ActionTask(7, holder, item) inside the dialog config,
                    // and this method removes nothing itself.
                    activity.showDialog(
                        MessageDialogConfigurer(
                            "确认删除重播区间吗？",
                            "确认",
                            0,
                            "取消",
                            true,
                            ActionTask(7, this.holder, this.item)
                        )
                    )
                }
            }
        }
    }

    override fun invoke(view: View) =onActionClick(view)

}
