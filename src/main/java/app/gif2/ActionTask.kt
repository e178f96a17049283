/*
 * Runs one of several unrelated UI actions chosen by the integer type given at construction. In
 * each case arg1 and arg2 are cast to the types that case expects, so every caller must pair a
 * type with matching arguments or the cast throws ClassCastException. run() carries out the
 * action. Most delete cases record a start time, show a text loading dialog and hand the work to a
 * coroutine in the activity's lifecycleScope, some with a completion handler attached. onResult()
 * acts only for type 2, and ShareClickListener builds type 0 as the action of its delete dialog.
 */
package app.gif2

import logoff.SignOutAndFinish
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import attr.ApplyBackgroundTask
import app.brirenex.PicturesCancelListener
import com.synonex.videoinspector.R
import com.synonex.videoinspector.activity.MainActivity
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.gif.GifResultActivity
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.home.logoff.LogoffActivity
import com.synonex.videoinspector.membership.open.MembershipActivity
import com.synonex.videoinspector.quateto.QuateToActivity
import com.synonex.videoinspector.quateto.attr.background.BackgroundPickPopupDialog
import com.synonex.videoinspector.snippet.repeat.SnippetViewHolder
import com.synonex.videoinspector.video.result.VideoResultActivity
import com.synonex.videoinspector.work.MyWorkActivity
import com.synonex.videoinspector.work.WorkDetailActivity
import com.synonex.videoinspector.work.vh.MyWorkTitleViewHolder
import app.media.Logger
import util.showToastThrottled
import activityresult.AppContext
import app.upgrade.ErrorHandler
import app.workpanel.deleteConsentJob
import com.synonex.videoinspector.work.view.`WorkPanelPopupDialog$onDeleteConsented$2$1`
import com.synonex.videoinspector.work.vh.DeleteConsentObserver
import app.workpanel.WorkPanelPopupDialog
import app.dialog.TextLoadingDialogConfigurer
import app.dialog.LoadingDialogConfigurer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.account.AccountManager
import account.LoginInfo
import page.PageCompletion
import app.quateto.pick.QuateToLambda
import app.quateto.pick.PicPickExceptionHandler
import membership.MembershipPresenter
import app.gif.repeat.Snippet
import app.home.MembershipController
import app.home.HomeTextHelper
import settings.CompletionAction
import app.home.ActiveReporter
import state.ActivityHolderRef
import app.prefs.AppSettings
import app.util2.AppUtils
import util.ViewCallback
import app.result.DeleteVideoCoroutine
import works.DeleteWorksTask
import kotlin.jvm.internal.Ref

internal class ActionTask(
    private val type: Int,
    private val arg1: Any?,
    private val arg2: Any?
): ViewCallback() {
    override fun run() {
        when (type) {
            0 -> {   // GifResultActivity: 删除 GIF
                // The time is read before the dialog opens and handed to DeleteGifCoroutine, so
                // its remaining-time calculation counts from this moment rather than from when the
                // IO work starts.
                val startTime = SystemClock.uptimeMillis()
                val activity = arg1 as GifResultActivity
                val holder = arg2 as ActivityHolderRef
                activity.showDialog(TextLoadingDialogConfigurer(activity.getString(R.string.delete_gif_loading), true, null))
                // The delete runs on Dispatchers.IO within the activity's lifecycleScope;
                // DeleteGifCoroutine itself hides the dialog and finishes the page afterwards.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    DeleteGifCoroutine(activity, holder, startTime).run()
                }
            }
            1 -> {    // MainActivity: 登出
                // Logged before anything is cleared, so the record holds the login info being
                // discarded.
                AppUtils.logInfo("MemberInfoHolder", "sign out before:${AccountManager.loginInfo}")
                // Stored and in-memory login info are both cleared before the view refresh below,
                // so the refresh runs after sign-out has taken effect.
                AppSettings.prefsStore.remove("login_info")
                ActiveReporter.storeCurrentSession()
                AccountManager.loginInfo = null
                val activity = arg1 as MembershipController
                activity.refreshMembershipView(arg2 as MainActivity)
                // A null token matches every entry, so all callbacks and messages still queued on
                // the controller's handler are dropped.
                activity.handler.removeCallbacksAndMessages(null)
            }
            2 -> {  // 复制 QQ号并发起 QQ 会话
                val qqNoLabel = "GIF巧手"
                val context = AppContext.current.context
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // arg1 is the number; it reaches the clipboard before the chat is opened, so it
                // stays copied even if starting the chat throws.
                clipboardManager.setPrimaryClip(ClipData.newPlainText(qqNoLabel, arg1 as String))

                try {
                    // The number is placed in the uin parameter, e.g. arg1 "12345" ends the URI
                    // with uin=12345.
                    val uri = "mqqwpa://im/chat?chat_type=wpa&uin=${arg1}"
                    (arg2 as BaseActivityKt).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
                    // These toasts only appear when startActivity returned without throwing.
                    showToastThrottled("QQ号已复制")
                    showToastThrottled("如发送消息失败，可手动添加好友")
                } catch (ex: Exception) {
                    // Any failure to open the chat, such as ActivityNotFoundException when nothing
                    // handles the URI, is logged, and the user is told the number was still
                    // copied.
                    Logger.error("MainPage", "invoke qq failed", ex)
                    showToastThrottled("发起失败，QQ号已复制，可手动添加好友")
                }
            }
            3 -> {  // MainActivity: 一键清理
                // startTime is taken before the toast and handed, with the helper, the activity
                // and tag 2, to the task passed to d_2.x.
                val startTime = SystemClock.uptimeMillis()
                val clearCacheUtils = arg1 as HomeTextHelper
                clearCacheUtils.activity.showToast("开始清理，请稍候...")
                val activity = arg2 as MainActivity
                com.bumptech.glide.d_2.x(androidx.media3.exoplayer.video.b(activity, clearCacheUtils, startTime, 2))
            }
            4 -> {  // LogoffActivity: 注销
                val activity = arg1 as LogoffActivity
                val notice = arg2 as LoginInfo
                // Uncaught failures of the sign-out coroutine go to ErrorHandler, and
                // PageCompletion with tag 3 runs once the job ends, whether it finished, failed or
                // was cancelled.
                activity.lifecycleScope.launch(Dispatchers.Main + ErrorHandler(activity)) {
                    SignOutAndFinish(activity, notice)(this)
                }.invokeOnCompletion(PageCompletion(3, activity))
            }
            5 -> {  // MembershipActivity: 登出
                // Same sign-out sequence as type 1; only the presenter and the handler that is
                // cleared differ.
                AppUtils.logInfo("MemberInfoHolder", "sign out before:${AccountManager.loginInfo}")
                AppSettings.prefsStore.remove("login_info")
                ActiveReporter.storeCurrentSession()
                AccountManager.loginInfo = null
                val fragment = arg1 as MembershipPresenter
                // After the refresh, the presenter's context is cast to Handler and every pending
                // callback and message on it is removed.
                fragment.refreshView(arg2 as MembershipActivity)
                (fragment.context as Handler).removeCallbacksAndMessages(null)
            }
            6 -> {   // picture-gif 背景色色板 选定颜色
                val attrCtrl = (arg1 as QuateToActivity).playerHelper
                val dialog = arg2 as BackgroundPickPopupDialog
                val mode = dialog.originalColor
                // An originalColor of 0 forces the applied color to 0 whatever swatch was chosen;
                // otherwise selectedColor is used. Example: originalColor 0 with selectedColor
                // 0xFF112233 gives color 0.
                val color = if (mode == 0) 0 else dialog.selectedColor
                AppUtils.logInfo("PicturesAttrCtrl", "on color changed:$color")
                val activity = attrCtrl.activity
                activity.binding.colorPanelView.setColor(color)
                // backgroundColor receives the mode value and foregroundColor the resolved color.
                activity.backgroundColor = mode
                activity.foregroundColor = color
                val progress = LoadingDialogConfigurer("正在应用背景颜色…", PicturesCancelListener(activity, 0))
                // The maximum is one step per entry in pictures2; e.g. 12 pictures give
                // maxProgress 12.
                progress.maxProgress = activity.pictures2.size.toLong()
                activity.showDialog(progress)
                // Failures go to PicPickExceptionHandler with tag 3, and QuateToLambda with tag 2
                // runs on completion.
                activity.lifecycleScope.launch(Dispatchers.Main + PicPickExceptionHandler(activity, 3)) {
                    ApplyBackgroundTask(attrCtrl, activity, color, progress).run()
                }.invokeOnCompletion(QuateToLambda(activity, 2))
                // The picker is dismissed right after the launch, without waiting for the color to
                // be applied.
                dialog.dismiss()
            }
            7 -> {   // 移除片段
                val holder = arg1 as SnippetViewHolder
                val snippet = arg2 as Snippet

                // The snippet is found by equality in the adapter list, then removed, and only
                // that position is reported, so only that row is updated.
                val index = holder.adapter.items.indexOf(snippet)
                (holder.adapter.items as MutableList<*>).removeAt(index)
                holder.adapter.notifyItemRemoved(index)
                AppUtils.logInfo("SnippetRecv", "removed[$index]:$snippet")

                // Rearranging runs only when the removed snippet was enabled and did not cover the
                // whole range. Example: with lastFrame 90, a snippet from 0 to 90 skips it, while
                // one from 10 to 90 triggers it if enabled.
                if (snippet.startIndex > 0 || snippet.endIndex < holder.activity.lastFrame) {
                    if (snippet.enable) {
                        holder.activity.arrangeAsync()
                    }
                }
            }
            8 -> {   // VideoResultActivity: 删除源文件
                val startTime = SystemClock.uptimeMillis()
                val activity = arg1 as VideoResultActivity
                // The video page keeps its own share state (app.holder), not the GIF page's.
                val holder = arg2 as app.holder.ActivityHolderRef
                activity.showDialog(TextLoadingDialogConfigurer(activity.getString(R.string.delete_gif_loading), true, null))
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    DeleteVideoCoroutine(activity, holder, startTime).run(this)
                }
            }
            9 -> {  // MyWorkTitleViewHolder: 删除作品
                val holder = arg1 as MyWorkTitleViewHolder
                val makeFileList = arg2 as List<*>

                val startTime = SystemClock.uptimeMillis()
                // One empty ObjectRef is shared by DeleteWorksTask and CompletionAction tag 16, so
                // whatever the task stores in it can be read by the completion handler.
                val deleteCount = Ref.ObjectRef<DeleteConsentObserver>()

                val activity: MyWorkActivity = holder.activity
                // The loading dialog opens before the launch; startTime, read just above, is
                // passed into DeleteWorksTask.
                activity.showDialog(TextLoadingDialogConfigurer(activity.getString(R.string.delete_gif_loading), true, null))

                activity.lifecycleScope
                    .launch(Dispatchers.Main + ErrorHandler(holder)) {
                        DeleteWorksTask(deleteCount, holder, makeFileList, startTime).run()
                    }
                    .invokeOnCompletion(CompletionAction(16, holder, deleteCount))
            }
            else -> {  // WorkDetailActivity: 删除文件
                // Reached for every type not matched above, not just one value. It mirrors type 9,
                // with deleteConsentJob doing the work and CompletionAction tag 18 sharing the
                // ObjectRef.
                val attrCtrl = arg1 as WorkPanelPopupDialog
                val makeItem = arg2 as PickFile

                val startTime = SystemClock.uptimeMillis()
                val deleteCount = Ref.ObjectRef<`WorkPanelPopupDialog$onDeleteConsented$2$1`>()

                val activity: WorkDetailActivity = attrCtrl.activity
                activity.showDialog(TextLoadingDialogConfigurer(activity.getString(R.string.delete_gif_loading), true, null))

                activity.lifecycleScope
                    .launch(Dispatchers.Main + ErrorHandler(attrCtrl)) {
                        deleteConsentJob(makeItem, deleteCount, startTime, attrCtrl)
                    }
                    .invokeOnCompletion(CompletionAction(18, attrCtrl, deleteCount))
            }
        }
    }

    /**
     * Only type 2 reacts. A true result copies arg1 to the clipboard again under the same label
     * and shows a toast; a false result, and every other type, does nothing.
     */
    override fun onResult(result: Boolean) {
        when (type) {
            2 -> {  // 复制QQ号
                if (result) {
                    val qqNoLabel = "GIF巧手"
                    val context = AppContext.current.context
                    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(qqNoLabel, arg1 as String))
                    showToastThrottled("已复制")
                }
            }
            else -> {}
        }
    }
}
