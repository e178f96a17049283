/*
 * Packs many small callbacks into one class: actionId picks what to do and which type action is
 * cast to, so a mismatched pair throws ClassCastException. invoke is the entry point. Ids 2–4,
 * 6–10 and 23–28 return a value, such as a view model, view, flag or density. Ids 0, 1, 5, 11–22
 * and any other id run invokeAction for its side effect and return Unit.
 */
package app.upgrade

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.synonex.videoinspector.aboutus.UpgradeDialog
import com.synonex.videoinspector.activity.IntentReceiverActivity
import com.synonex.videoinspector.activity.MainActivity
import com.synonex.videoinspector.artwork.ArtWorkViewModel
import com.synonex.videoinspector.artwork.ArtworkActivity
import com.synonex.videoinspector.artwork.ArtworkCropFragment
import com.synonex.videoinspector.artwork.CropActivity
import com.synonex.videoinspector.contentbrowser.ContentBrowserActivity
import com.synonex.videoinspector.contentbrowser.ContentListAdapter
import com.synonex.videoinspector.contentbrowser.FileAdapter
import com.synonex.videoinspector.contentbrowser.FileTourController
import com.synonex.videoinspector.contentbrowser.preview.PreviewResourceActivity
import com.synonex.videoinspector.contentbrowser.preview.PreviewViewModel
import com.synonex.videoinspector.pelsalor.FrameTweakPopupDialog
import com.synonex.videoinspector.gif.AdUnlockPopupDialog
import com.synonex.videoinspector.gif.GifResultActivity
import com.synonex.videoinspector.gifprogress.GifProgressActivity
import com.synonex.videoinspector.norlavo.GifToVideoActivity
import com.synonex.videoinspector.photopick.internal.vm.YImageMainViewModel
import com.synonex.videoinspector.photopick.internal.vm.PreviewViewModel as ImagePreviewViewModel
import com.synonex.videoinspector.photopick.ui.PreviewImageActivity
import com.synonex.videoinspector.photopick.ui.YImageMainActivity
import com.synonex.videoinspector.photopick.ui.YImageMainFragment
import com.synonex.videoinspector.photopick.ui.adapter.AlbumListAdapter
import com.synonex.videoinspector.photopick.ui.widget.AlbumListView
import com.synonex.videoinspector.photopick.ui.widget.CheckView
import app.ads.AdUnlockHelper
import app.common.AppViewModels
import app.gif2.onGifResultAction
import app.home.MembershipController
import app.home.ScreenRecorder
import app.media.Logger
import app.clicks.DiscardFramePolicyDialog
import app.preview.PreviewHolder
import app.intent.finishDelayCoroutine
import app.membership.buyrecord.BuyRecordDialog
import app.selection.SelectionState
import app.tasks.TaskHolder
import membership.MembershipPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TaggedAction(val actionId:Int,val action:Any):()->Any? {

    /**
     * Id 6 passes the activity itself, 7 a ContentListAdapter and 8, the else branch, a
     * FileAdapter. Each resolves the owning activity and asks AppViewModels.provider of it for
     * FileTourController.
     */
    fun fileTourController(): FileTourController {
        return when(actionId){
            6->AppViewModels.provider(action as ContentBrowserActivity).get(FileTourController::class.java)
            7->AppViewModels.provider((action as ContentListAdapter).activity).get(FileTourController::class.java)
            else->AppViewModels.provider((action as FileAdapter).activity).get(FileTourController::class.java)
        }
    }

    /**
     * Id 24 passes the activity and 25 a fragment whose host activity is used instead.
     * requireActivity throws IllegalStateException if the fragment is not attached.
     */
    fun imageMainViewModel(): YImageMainViewModel {
        return when(actionId){
            24->AppViewModels.provider(action as YImageMainActivity).get(YImageMainViewModel::class.java)
            else->AppViewModels.provider((action as YImageMainFragment).requireActivity()).get(YImageMainViewModel::class.java)
        }
    }

    /**
     * Side-effect half of the dispatch: any id not matched below, including ids above 28 that
     * reach here through invoke's else branch, is cast to AdUnlockHelper.
     */
    fun invokeAction() {
        when(actionId){
            0->{
                val dialog=action as UpgradeDialog
                // Schedules onDownloadStarted on the main thread rather than running it on the
                // calling thread.
                dialog.activity.lifecycleScope.launch(Dispatchers.Main){
                    dialog.onDownloadStarted()
                }
            }
            1->{(action as IntentReceiverActivity).finish()}
            5->{
                val holder=action as TaskHolder
                val task=holder.pendingTask
                if(task!=null){
                    // The field is cleared before cancel, so a second call finds null and does not
                    // cancel the same task again.
                    holder.pendingTask=null
                    task.cancel()
                }
            }
            11->{(action as PreviewHolder).current=null}
            12->{
                val dialog=action as FrameTweakPopupDialog
                val preview=dialog.binding.frameLayout
                val color=dialog.startFrame
                // Zero gets a drawable resource as the background; any other value is applied as
                // an ARGB colour, so 0xFFFF0000 paints it red.
                if(color==0){
                    preview.setBackgroundResource(2131231181)
                }else{
                    preview.setBackgroundColor(color)
                }
            }
            13->{
                val dialog=action as AdUnlockPopupDialog
                // The dialog closes before its callbacks run; the state-loss variant avoids the
                // exception a plain dismiss throws after the host has saved its state.
                dialog.dismissAllowingStateLoss()
                dialog.callbacks.invoke()
            }
            14->{
                val activity=action as GifResultActivity
                // Ids 14–16 run their suspend work on the main thread in the activity's
                // lifecycleScope, so it is cancelled if the activity is destroyed first.
                activity.lifecycleScope.launch(Dispatchers.Main){
                    onGifResultAction(activity)
                }
            }
            15->{
                val activity=action as GifProgressActivity
                activity.lifecycleScope.launch(Dispatchers.Main){
                    finishDelayCoroutine(this, activity)
                }
            }
            16->{
                val activity=action as GifToVideoActivity
                activity.lifecycleScope.launch(Dispatchers.Main){
                    finishDelayCoroutine(this, activity)
                }
            }
            17->{(action as MainActivity).showToast("已清理")}
            18->{(action as MembershipController).loginDialog=null}
            // The recording starts now: the elapsed-time text counts from here.
            19->{(action as ScreenRecorder).startTime=System.currentTimeMillis()}
            // The presenter keeps its login dialog in pendingEditor.
            20->{(action as MembershipPresenter).pendingEditor=null}
            21->{
                val panel=action as BuyRecordDialog
                // The dialog's deviceHeight holds the account uid the records are asked for.
                val count=panel.deviceHeight
                val binding=panel.binding
                // A positive count shows the loading text and reveals the content; zero or a
                // negative value shows the empty layout instead.
                if(count>0){
                    binding.loadingLayout.textView.text="购买记录数据加载中…"
                    BuyRecordDialog.revealContent(panel)
                }else{
                    binding.emptyLayout.visibility=View.VISIBLE
                    binding.umBuyRecord.setText(2131820811)
                }
            }
            // postValue lets this run from any thread, and observers receive the value later on
            // the main thread.
            22->{(action as YImageMainViewModel).albumState.postValue(true)}
            else->{
                val helper=action as AdUnlockHelper
                Logger.logInfo(helper.tag,"on ad unlocked")
                helper.onUnlocked()
            }
        }
    }

    /**
     * Callers must cast the result to the type their id returns; ids handled by invokeAction yield
     * Unit.
     */
    override fun invoke(): Any? {
        return when(actionId){
            0->{invokeAction(); Unit}
            1->{invokeAction(); Unit}
            2->AppViewModels.provider(action as ArtworkActivity).get(ArtWorkViewModel::class.java)
            3->(action as ArtworkCropFragment).requireActivity() as CropActivity
            // True only when the progress view is GONE, false when it is VISIBLE or INVISIBLE.
            4->(action as DiscardFramePolicyDialog).binding.progress.root.visibility==View.GONE
            5->{invokeAction(); Unit}
            6->fileTourController()
            7->fileTourController()
            8->fileTourController()
            9->AppViewModels.provider(action as PreviewResourceActivity).get(PreviewViewModel::class.java)
            // Zero-filled array with one slot per item; an empty items list gives an empty array.
            10->IntArray((action as SelectionState).items.size)
            in 11..22->{invokeAction(); Unit}
            23->AppViewModels.provider(action as PreviewImageActivity).get(ImagePreviewViewModel::class.java)
            24->imageMainViewModel()
            25->imageMainViewModel()
            26->AlbumListAdapter(action as Context)
            27->AlbumListView.`access$getAlbumRootView`(action as AlbumListView).findViewById<RecyclerView>(2131296339)
            // Pixels per dp, for example 3.0 on a screen where 1 dp covers 3 px.
            28->(action as CheckView).context.resources.displayMetrics.density
            else->{invokeAction(); Unit}
        }
    }
}
