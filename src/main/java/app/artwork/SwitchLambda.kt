/*
 * Dispatches one captured callback by an integer kind: each instance holds a kind plus two untyped
 * values, and invoke casts those values to the types that kind expects before acting on them. Kind
 * 12 inflates a layout into an album list view and returns the result. The other accepted kinds
 * run side effects through runAction and return Unit, and any kind outside both sets throws
 * ClassCastException. Callers must pair each kind with a receiver and arg of the matching types,
 * since a mismatch shows up only as a ClassCastException when the function runs.
 */
package app.artwork

import app.account.AccountManager
import android.content.Context
import android.view.LayoutInflater
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import app.gif2.ActivityHolder
import kotlinx.coroutines.delay
import com.synonex.videoinspector.R
import com.synonex.videoinspector.activity.MainActivity
import com.synonex.videoinspector.artwork.ArtworkMainFragment
import com.synonex.videoinspector.artwork.ArtworkPlayView
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity
import com.synonex.videoinspector.concat.BeltaLorActivity
import com.synonex.videoinspector.concat.GifPresentViewForConcat
import com.synonex.videoinspector.gif.GifPresentView
import com.synonex.videoinspector.gif.MakeFile
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.membership.open.MembershipActivity
import com.synonex.videoinspector.photopick.ui.widget.AlbumListView
import com.synonex.videoinspector.reart.GifReArtActivity
import com.synonex.videoinspector.roundcorner.GifRoundCornerActivity
import com.synonex.videoinspector.work.WorkDetailActivity
import app.util2.AppUtils
import kotlinx.coroutines.Dispatchers
import app.lambdas.CoroutineLauncher
import kotlin.jvm.internal.Lambda
import thirdparty.auth.ThirdPartyInfo
import app.membership.MemberLoginDialog
import app.home.MembershipController
import kotlinx.coroutines.launch
import app.membership2.MembershipItem
import app.membership2.MembershipPagePresenter
import membership.MembershipPresenter
import app.prefs.AppSettings
import app.gif3.GifProducerBase
import app.beltalor.ConcatActivityRef
import app.roundcorner.RoundCornerInitCoroutine
import app.norlavo.convert.ProcessingCallbackRef
import app.ellavan.SampleDimensionsController
import app.work.FrameTimeCoroutine
import app.work.WorkDetailClickHandler
import app.work.WorkDetailViewClick
import app.work.NoopViewClick
import app.work.WorkResumeLambda
import kotlin.jvm.internal.Ref

/**
 * A shared function object whose behavior is selected by [kind];
 * [receiver] and [arg] are the two captured values.
 */
class SwitchLambda(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val arg: Any?
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Every side-effect kind returns Unit, so callers of the () -> Any? signature get a value from
     * each branch; only kind 12 returns a view.
     */
    override fun invoke(): Any? {
        when (kind) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 14, 15, 16 -> {
                runAction()
                return Unit
            }

            // With attachToRoot true, inflate adds the new views to the AlbumListView and returns
            // that list view itself, not the inflated child.
            12 -> return LayoutInflater.from(receiver as Context).inflate(2131492921, arg as AlbumListView, true)

            // Kinds 17 to 28 and the last branch are kotlin-reflect's and ktor's code, kept in
            // SwitchLambdaLibraryKinds.kt; here, as there, any other kind fails its cast.
            else -> throw ClassCastException("SwitchLambda kind $kind: library code, see SwitchLambdaLibraryKinds.kt")
        }
    }

    /**
     * This is reached only through invoke for the side-effect kinds. Kind 12 is handled in invoke,
     * so it never arrives here.
     */
    // Kinds 4, 11 and 14 (no constructor call selects them) are kept in SwitchLambdaUnusedKinds.kt.
    fun runAction() {
        // Kind 16, and kinds 4, 11 and 14, which have no branch of their own, all fall to the else
        // branch and so need a WorkDetailActivity receiver and a GifPresentView arg.
        when (kind) {
            0 -> {
                // The processor is released only when the captured flag is set, but the log line
                // runs either way, so a cancel is recorded even when nothing was released.
                if ((receiver as Ref.BooleanRef).element) {
                    (arg as ArtworkMainFragment).processor?.release()
                }
                AppUtils.logInfo("ArtworkMainFragment", "cancel art work")
            }

            1 -> {
                val view = receiver as ArtworkPlayView
                val ref = arg as Ref.IntRef
                // Posting queues the work on the view's UI thread instead of running it inline, so
                // it runs after the current call has returned.
                view.post(androidx.lifecycle.b(5, ref))
            }

            2 -> {
                val activity = receiver as ArtworkPostDevActivity
                // The flag is set before showDimension, which receives the same activity, so it is
                // already true when that call runs.
                activity.overallMakeController.requireSample = true
                (arg as SampleDimensionsController).showDimension(activity)
            }

            3 -> (receiver as GifPresentViewForConcat).setOnResumeEvent(
                ConcatActivityRef(
                    arg as BeltaLorActivity,
                )
            )

            5 -> {
                val activity = (receiver as ActivityHolder).activity
                // The unchecked cast accepts any function. It runs on the main dispatcher 100 ms
                // after this call, and not at all if the activity's lifecycleScope is cancelled
                // first, as happens when the activity is destroyed.
                val action = arg as () -> Any?
                activity.lifecycleScope.launch(Dispatchers.Main) { delay(100L); action() }
            }

            // Kinds 6 and 13 do the same thing: they open the MakeFile result through the
            // producer.
            6 -> (receiver as GifProducerBase).openResult(arg as MakeFile)

            7 -> {
                val startup = receiver as MembershipController
                val activity = arg as MainActivity
                // The side menu is refreshed before the VIP countdown is scheduled.
                startup.refreshMembershipView(activity)
                startup.scheduleRefresh(activity)
            }

            8 -> {
                val dialog = receiver as MemberLoginDialog
                // Nothing runs once the dialog's activity is gone. Otherwise, loading is hidden
                // and the login platform is saved even if the dialog was closed in the meantime.
                // The success callback, toast and dismiss happen only while the dialog is still
                // showing.
                if (!AppUtils.isActivityGone(dialog.activity)) {
                    val activity = dialog.activity
                    activity.hideLoading()
                    AppSettings.instance().putString("last_login_platform", (arg as ThirdPartyInfo).platform)
                    if (dialog.isShowing) {
                        dialog.onSuccessCallback.invoke()
                        activity.showToast("登录成功")
                        dialog.dismiss()
                    }
                }
            }

            9 -> {
                val gate = receiver as MembershipPresenter
                gate.refreshView(arg as MembershipActivity)
                // The pending action is cleared before it is invoked, so it runs at most once,
                // even if it leads back into this branch.
                val pending = gate.pendingAction as (() -> Any?)?
                if (pending != null) {
                    gate.pendingAction = null
                    pending.invoke()
                }
            }

            10 -> {
                // With no signed-in user, the branch does nothing, so the payment is not
                // attempted.
                val user = AccountManager.currentUser()
                if (user != null) {
                    AppUtils.logInfo("MembershipPage", "perform payment after login")
                    MembershipPagePresenter.pay(receiver as MembershipPagePresenter, arg as MembershipItem, user)
                }
            }

            13 -> (receiver as GifProducerBase).openResult(arg as MakeFile)

            15 -> {
                val activity = receiver as GifRoundCornerActivity
                // Worked example: a gif width of 400 gives 400 × 0.012323 = 4.93, while a width of
                // 50 gives 0.62, which is raised to the 1.0 floor. The radius is set before the
                // init coroutine is launched with this activity.
                activity.minCornerRadius = Math.max(activity.binding.gifPresenter.gifWidth * 0.012323f, 1.0f)
                val file = arg as PickFile
                CoroutineLauncher.launch(activity.lifecycleScope, Dispatchers.Main, RoundCornerInitCoroutine(null, activity, file), 2)
                androidx.media3.common.util.c_2.A("GifRoundCornerActivity", null, activity.lifecycleScope, Dispatchers.IO, 2)
                activity.binding.gifPresenter.setOnResumeEvent(ProcessingCallbackRef(0, activity))
                activity.hideLoading()
            }

            else -> {
                val activity = receiver as WorkDetailActivity
                val view = arg as GifPresentView
                // The frame-time coroutine is started first. After that, the resume handler and
                // the click handlers are attached to the binding's views.
                CoroutineLauncher.launch(activity.lifecycleScope, Dispatchers.Main, FrameTimeCoroutine(null, activity, view), 2)
                val presenter = activity.binding.presentView
                presenter.setOnResumeEvent(WorkResumeLambda(activity, 0))
                com.bumptech.glide.d_2.o(activity.binding.imageView, WorkDetailClickHandler(activity, 1))
                val gifView = presenter.gifView
                // The share, save and delete buttons share one gif view and differ only by the
                // index 0, 1 or 2.
                // (They are the play/pause toggle and the next- and previous-frame buttons: see WorkDetailViewClick.)
                com.bumptech.glide.d_2.o(activity.binding.playPause, WorkDetailViewClick(activity, gifView, 0))
                com.bumptech.glide.d_2.o(activity.binding.playControls, NoopViewClick)
                com.bumptech.glide.d_2.o(activity.binding.linearLayout, WorkDetailViewClick(activity, gifView, 1))
                com.bumptech.glide.d_2.o(activity.binding.linearLayout2, WorkDetailViewClick(activity, gifView, 2))
            }
        }
    }
}
