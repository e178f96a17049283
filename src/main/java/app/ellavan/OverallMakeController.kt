/*
 * Drives the export step of the artwork post screen. submit checks the chosen sample, then
 * encodeOrPurchase either encodes at once or first asks the server about membership, and
 * verifyResponse maps each reply code to encoding, a device-conflict dialog or a VIP expiry
 * update. startEncoding runs a GifExporter on its own thread behind a progress dialog and keeps it
 * in encodeTask, which submit reads to refuse a second start and onDestroy uses to stop it and
 * delete its output. bindPanel and setLoopCount keep the purchase panel and the loop count text in
 * step with that state.
 */
package app.ellavan

import account.DeviceInfo
import account.LoginInfo
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.account.AccountManager
import app.artwork.ActivityResultHandler
import app.artwork.ArtworkState
import app.artwork.PopupCallback2
import app.fentador.EstimatorSettings
import app.init.AdSdkInitializer
import app.media.GifMediaUtil
import app.media.Logger.logError
import app.media.Logger.logErrorArgs
import app.membership.MemberLoginDialog
import app.network.Response
import app.notify.ProducingNotifier
import oaid.OaidHelper
import app.prefs.AppSettings
import app.util2.AppUtils.logInfo
import app.util2.ObjectUtil
import com.synonex.videoinspector.R
import com.synonex.videoinspector.artwork.ellavan.ArtworkDeviceConflictPopupDialog
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity
import com.synonex.videoinspector.artwork.ellavan.OverallNoSamplePopupDialog
import com.synonex.videoinspector.artwork.ellavan.OveralllProcessingPopupDialog
import com.synonex.videoinspector.artwork.ellavan.`OverallMakeController$pctUnveilResult$1`
import com.synonex.videoinspector.membership.open.MembershipActivity
import com.synonex.videoinspector.quateto.QuateToActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import com.google.gson.Gson
import app.ellavan.GifExporter

class OverallMakeController(
    val activity: ArtworkPostDevActivity,
) {
    /**
     * Loop count handed to every new GifExporter; only setLoopCount writes it, and 0 is shown as
     * unlimited.
     */
    var loopCount: Int = 0
        private set

    /**
     * Gates the dimension match check in submit; it is separate from submit's requireSample
     * parameter, which is only passed on to encodeOrPurchase.
     */
    var requireSample: Boolean = false

    val binding = activity.overallMakePanelBinding

    /**
     * Registers its result launcher while the controller is being built, so the controller must be
     * created before the activity is started, as AndroidX requires for registerForActivityResult.
     */
    val pctUnveilResult = `OverallMakeController$pctUnveilResult$1`(this).apply {
        launcher = activity.registerForActivityResult(this, ActivityResultHandler(4, this))
    }

    /**
     * Export in progress; null when none has started or after onDestroy has cleared it.
     */
    var encodeTask: GifExporter? = null

    var purchaseHelper: MemberLoginDialog? = null

    /**
     * Set back to 0 after every failed verify reply.
     */
    @JvmField
    var retries = 0

    /**
     * Checks run in order: a busy export, then a chosen sample, then the optional dimension match,
     * and only then encodeOrPurchase.
     */
    fun submit(activity: ArtworkPostDevActivity, requireSample: Boolean) {
        val task = encodeTask
        if (task != null && task.busy) {
            logInfo("EllaVanPage", "encode processing")
            activity.showToast(R.string.cf_ignored_calc)
            return
        }
        // Takes the first tab marked chosen; when no tab is chosen a toast is shown and nothing
        // else happens.
        val selectedSample = (activity.samplePresentController.tabs as ArrayList<SampleInfo>).firstOrNull { it.chosen }
        val log = "selected:" + selectedSample
        logInfo("EllaVanPage", log)
        val sample = selectedSample
        if (sample == null) {
            activity.showToast(R.string.article_not_found)
            return
        }
        if (this.requireSample) {
            // Needs exactly matching zoom ratio and width and height; for example a 640x360 sample
            // against a chosen 480x270 opens the dialog and encoding does not start. first throws
            // when no dimension is chosen.
            val dim = activity.makeController.buildDimensions().first { it.chosen }
            val ratio = activity.makeController.zoomScale
            if (sample.dltE != ratio || sample.width != dim.width || sample.height != dim.height) {
                logInfo("EllaVanPage", "alert no sample")
                val dialog = OverallNoSamplePopupDialog(
                    this.activity,
                    sample,
                    dim,
                    ApplyDimensionLambda(this@OverallMakeController, activity, requireSample, dim),
                )
                dialog.show(
                    this.activity.supportFragmentManager,
                    "NoSampleDialog"
                )
                return
            }
        }
        encodeOrPurchase(activity, requireSample, sample)
    }

    /**
     * Builds device info from the OAID, runs the membership check on the IO dispatcher, and
     * encodes only on success.
     */
    suspend fun verifyResponse(
        activity: ArtworkPostDevActivity,
        sample: SampleInfo,
        login: LoginInfo,
    ) {
        val oaid = OaidHelper.getOaid()
        val deviceInfo = DeviceInfo(oaid, null, 62)
        val response = withContext(Dispatchers.IO, VerifyMembershipCoroutine(deviceInfo, login))
        val log = "verify response:$response"
        logInfo("EllaVanPage", log)
        if (response.isSuccess()) {
            startEncoding(activity, sample)
        } else {
            val code = response.code
            if (code == -115) {
                try {
                    // On -115 the reply data is read as the server's DeviceInfo JSON and shown
                    // beside the local one; a parse failure falls back to a toast.
                    val parsed = Gson().fromJson(response.data as String?, DeviceInfo::class.java) as DeviceInfo
                    val dialog = ArtworkDeviceConflictPopupDialog(this.activity, deviceInfo, parsed)
                    dialog.show(this.activity.supportFragmentManager, "ArtworkDeviceConflictPop")
                } catch (e: Throwable) {
                    logError("EllaVanPage", "handle conflict error:$e")
                    activity.showToast(R.string.err_device_status_unknown)
                }
            } else if (code == -114) {
                // -114 shows the server message and stores the expiry time carried in the reply
                // data.
                GifMediaUtil.showToastThrottled(response.message, 0L, 1, 6)
                updateVipExpTime(login, response.data as String?, sample)
            } else if (code != -113) {
                if (code == -112) {
                    this.activity.showToast(R.string.invalid_input)
                }
            } else {
                // -113 clears the stored expiry by passing null.
                GifMediaUtil.showToastThrottled(activity.getString(R.string.cf_apply_vip), 0L, 1, 6)
                updateVipExpTime(login, null, sample)
            }
            retries = 0
        }
    }

    /**
     * Opens the membership screen tagged with the same per-video key that encodeOrPurchase later
     * reads as the single purchase flag.
     */
    fun openMembership() {
        val activity = activity
        val intent = Intent(activity, MembershipActivity::class.java).apply {
            val key = ArtworkState.videoKey()
            putExtra("single_purchase", "video_single_purchase" + key)
            putExtra("from_producing", true)
            putExtra("from_func", "VideoToGif")
        }
        activity.startActivity(intent)
    }

    fun checkLoginAsync(activity: ArtworkPostDevActivity, requireSample: Boolean) {
        val scope = activity.lifecycleScope
        // Runs on the activity's lifecycle scope, so it is cancelled with the activity;
        // SinglePurchaseExceptionHandler in the context receives requireSample.
        scope.launch(
            Dispatchers.Main + SinglePurchaseExceptionHandler(requireSample, activity, this),
            block = { showPurchaseOffer(activity) },
        )
    }

    /**
     * Also passed to the processing dialog as its callback. encodeTask is cleared before stopping,
     * so a later submit is not blocked; stop errors are logged, not thrown, and the partial output
     * file is deleted.
     */
    fun onDestroy() {
        val task = encodeTask
        if (task == null) return
        encodeTask = null
        try {
            task.encoder?.terminate()
        } catch (e: Exception) {
            logErrorArgs("gprdctor", "destroy error", e)
        }
        val out = task.outputFile
        out?.delete()
    }

    /**
     * Valid sizes offer a purchase action that depends on login state (ClickAction kind 2 when
     * signed out, 3 when signed in); invalid sizes use kind 4. The panel is made visible (0 is
     * VISIBLE) in both cases.
     */
    fun bindPanel(activity: ArtworkPostDevActivity, sample: SampleInfo) {
        val binding = binding
        if (EstimatorSettings.isValidSize(sample.width, sample.height)) {
            com.bumptech.glide.d_2.M(binding.recommendMark, sample.hashCode() == ArtworkState.exportSettings.hashCode())
            binding.saveTip.setText(R.string.tap_to_save)
            val user = AccountManager.currentLogin()
            val tvPurchase = binding.purchaseTip
            val purchaseButton = binding.purchaseButton
            if (user == null) {
                tvPurchase.setText(R.string.want_higher_resolution)
                com.bumptech.glide.d_2.o(purchaseButton, ClickAction(activity, this, 2))
            } else {
                tvPurchase.setText(R.string.unlock_right_now)
                com.bumptech.glide.d_2.o(purchaseButton, ClickAction(activity, this, 3))
            }
        } else {
            com.bumptech.glide.d_2.A(binding.recommendMark)
            binding.purchaseTip.setText(R.string.survey_input_hint)
            binding.saveTip.setText(R.string.unlock_to_save)
            val action = ClickAction(activity, this, 4)
            com.bumptech.glide.d_2.o(binding.purchaseButton, action)
        }
        binding.purchasePanel.setVisibility(0)
    }

    fun encodeOrPurchase(
        activity: ArtworkPostDevActivity,
        requireSample: Boolean,
        sample: SampleInfo,
    ) {
        // Small samples skip checks: 100x720 encodes at once, while 101x101 needs a purchase or
        // membership.
        if (!requireSample || sample.width <= 100 || sample.height <= 100) {
            startEncoding(activity, sample)
            return
        }
        // A single purchase stored for this video lets encoding start without a network check.
        val singlePurchased = AppSettings.prefsStore.getBoolean("video_single_purchase" + ArtworkState.videoKey())
        val msg = "to verify device isSinglePurchase:$singlePurchased"
        logInfo("EllaVanPage", msg)
        if (singlePurchased) {
            startEncoding(activity, sample)
            return
        }
        val user = AccountManager.currentLogin()
        if (user == null) {
            // With no login nothing is verified; only a toast is shown.
            this.activity.showToast(R.string.invalid_input)
        } else {
            val scope = activity.lifecycleScope
            // On completion PostDevClickListener runs, whether verification succeeded or failed.
            scope.launch(
                Dispatchers.Main + DeviceVerifyExceptionHandler(this, user, activity, sample),
                block = VerifyPostDevSampleCoroutine(activity, this, sample, user),
            ).invokeOnCompletion(PostDevClickListener(activity, 1))
        }
    }

    /**
     * Hides overlays and clears QuateToActivity state before the progress dialog appears.
     */
    fun startEncoding(activity: ArtworkPostDevActivity, sample: SampleInfo) {
        activity.samplePresentController.hideOverlays()
        QuateToActivity.Companion.clearState()

        val dialog = OveralllProcessingPopupDialog(activity, sample, this::onDestroy)
        dialog.show(this.activity.supportFragmentManager, "OveralllProcDialog")

        val act = this.activity
        val notifier = ProducingNotifier(act)
        val task = GifExporter(act, sample, loopCount)
        val callback = PopupCallback2(activity, dialog, notifier, this, 1)
        // busy is set before the thread starts so a fast second submit is refused; the thread name
        // matches the tag onDestroy logs under.
        task.busy = true
        Thread(androidx.core.content.res.a_2(16, task, callback), "gprdctor").start()
        act.samplePresentController.pauseCurrentGif()
        encodeTask = task
    }

    /**
     * Does nothing when the new expiry equals the stored one or the setter rejects it; otherwise
     * persists the login and redraws the panel.
     */
    fun updateVipExpTime(login: LoginInfo, newExp: String?, sample: SampleInfo) {
        if (ObjectUtil.isEqual(newExp, login.vipExpireTime)) return
        val msg = "update VipExpTime to $newExp"
        logInfo("EllaVanPage", msg)
        val ok = login.setVipExpireTime(newExp)
        if (!ok) return
        runCatching {
            val json = login.toJson()
            logInfo("MemberInfoHolder", "persist login info")
            val store = AppSettings.prefsStore
            store.putString("login_info", json)
            // Removing the last report time and replacing AccountManager.loginInfo makes the rest
            // of the app see the new login; VIP users also turn on skipInit.
            store.remove("last_report_active_time")
            AccountManager.loginInfo = login
            if (login.isVip()) {
                AdSdkInitializer.skipInit = true
            }
        }.onFailure { t ->
            logErrorArgs("EllaVanPage", "save login info error", t)
        }
        // Runs even if saving failed, because the in-memory login has already changed.
        bindPanel(activity, sample)
    }

    /**
     * 0 shows the unlimited string; any other value shows the number, so 3 shows "3".
     */
    fun setLoopCount(c: Int) {
        val tv = binding.loopCountText
        if (c == 0) {
            tv.setText(R.string.cf_go_unlimited)
        } else {
            tv.setText("$c")
        }
        val msg = "apply loopCount:$c"
        logInfo("EllaVanPage", msg)
        loopCount = c
    }
}
