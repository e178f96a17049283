/*
 * Runs the home screen. onCreate wires the side menu, permission banner, membership panel and
 * feature grid to click listeners. Each section has a controller that holds this activity and
 * reaches the bindings declared here through it. onResume refreshes the same sections: the banner
 * dispatch, the membership state and whether the record service is running. onPause stops the feed
 * ad and membership work, and onDestroy releases the ad. The activity is stored in
 * ActivityStack.mainActivity from onCreate until onDestroy, so other code can reach the home
 * screen only between those calls.
 */
package com.synonex.videoinspector.activity

import adloader.AdLoadController
import app.init.AdSdkInitializer
import android.app.ActivityManager
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.lifecycleScope
import viewbinding.ViewBindingProperty
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.component.RecordService
import com.synonex.videoinspector.databinding.ActivityMainAlarmsBinding
import com.synonex.videoinspector.databinding.ActivityMainBinding
import com.synonex.videoinspector.databinding.ActivityMainFeaturesBinding
import com.synonex.videoinspector.databinding.ActivityMainSideMembershipBinding
import com.synonex.videoinspector.databinding.ActivityMainSideMenuBinding
import com.synonex.videoinspector.home.`HomeSideMembershipController$init$1`
import com.synonex.videoinspector.home.PrivacyUpdatePopupDialog
import app.media.ActivityRef
import app.media.Logger
import app.media.ActivityStack
import app.dialog.ActionClickListener
import home.ActiveReportCoroutine
import app.home.adjustHeightCoroutine
import app.home.DelayedDispatchCoroutine
import app.home.DelayedRefreshCoroutine
import app.home.FeatureClickListener
import app.home.HomeClickListener
import app.home.HomePermissionBanner
import app.home.HomeTextHelper
import app.home.MainMenuClickListener
import app.home.MembershipController
import home.RecordPermissionCoroutine
import home.RecordStartClick
import app.home.RecordStopClick
import app.home.ScreenRecordController
import app.home.UpgradeCheckCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.prefs.AppSettings as Prefs
import app.gradient.DefaultGradientAttr
import font.FontLoader
import app.upgrade.ErrorHandler
import app.upgrade.ViewBindingFactory
import app.systembar.DialogBuilder
import app.home.FilePickerCacheCleaner
import util.DeviceUtils
import widget.ToggleClickListener
import java.util.concurrent.TimeUnit

class MainActivity : BaseActivityKt(R.layout.activity_main) {
    /**
     * Each part of the layout is read through its own ViewBindingProperty delegate, built from
     * ViewBindingFactory with a distinct index. The controllers below read these bindings through
     * their activity reference.
     */
    private val mainBindingDelegate = ViewBindingProperty(ViewBindingFactory(2))
    internal val mainBinding: ActivityMainBinding by mainBindingDelegate

    private val alarmsBindingDelegate = ViewBindingProperty(ViewBindingFactory(3))
    val alarmsBinding: ActivityMainAlarmsBinding by alarmsBindingDelegate

    private val featuresBindingDelegate = ViewBindingProperty(ViewBindingFactory(4))
    val featuresBinding: ActivityMainFeaturesBinding by featuresBindingDelegate

    private val sideMenuBindingDelegate = ViewBindingProperty(ViewBindingFactory(5))
    val sideMenuBinding: ActivityMainSideMenuBinding by sideMenuBindingDelegate

    private val membershipBindingDelegate = ViewBindingProperty(ViewBindingFactory(6))
    val membershipBinding: ActivityMainSideMembershipBinding by membershipBindingDelegate

    /**
     * Every controller gets this activity when the activity is constructed. It first touches views
     * when the lifecycle methods below call into it.
     */
    private val mainController = HomeTextHelper(this@MainActivity)

    private val alarmsController = HomePermissionBanner(this@MainActivity)

    /**
     * Stays null unless the elapsed-days check in onCreate builds an ad. That is why resume, pause
     * and destroy all use safe calls on it.
     */
    private var feedAd: AdLoadController? = null

    internal val membershipController = MembershipController(this@MainActivity)

    private val recordController = ScreenRecordController(this@MainActivity)

    /**
     * Results are forwarded only while the membership controller holds a login dialog. Its pending
     * receiver gets the same request code, result code and data. When either the dialog or its
     * receiver is null, nothing happens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val payHelper = membershipController.loginDialog
        if (payHelper != null) {
            Logger.logInfo("MembershipCtrl", "inform activity result")
            payHelper.pending?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Sets gravity and a flag on the bar options, applies the home navigation bar colour and then
     * initialises the builder. The method returns true every time.
     */
    override fun skipLoadingDialog(): Boolean {
        val barHelper = DialogBuilder(this)
        val params = barHelper.options
        params.gravity = 0
        params.flagD = true
        barHelper.navigationBarColor(R.color.home_nav_bar)
        barHelper.init()
        return true
    }

    /**
     * Back first closes an open side drawer. Default back handling runs only when the drawer is
     * already closed.
     */
    override fun onBackPressed() {
        with(mainBinding) {
            if (mainDrawerLayout.isDrawerOpen(sideMenuBinding.layoutSideMenu)) {
                mainDrawerLayout.closeDrawer(sideMenuBinding.layoutSideMenu)
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Setup continues only when the running package name equals this literal. Otherwise the
        // method returns before the base onCreate, and none of the setup below runs.
        val shouldNotInterrupt = applicationContext.packageName == "com.synonex.videoinspector"
        if (shouldNotInterrupt != true) return
        super.onCreate(null)
        //set main activity: MainActivity
        Logger.logWarnArgs("MyActivityManager", "set main activity: %s", this)
        // Cleared again in onDestroy.
        ActivityStack.mainActivity = this

        //init main view and side menu: add view click, init view style
        val homeHelper = mainController
        val homeActivity = homeHelper.activity
        // Launched in lifecycleScope, so the job is cancelled if the activity is destroyed before
        // it finishes.
        homeActivity.lifecycleScope.launch(
            Dispatchers.Main,
            block = { adjustHeightCoroutine(100L, homeActivity) }
        )
        d_2.o(homeActivity.mainBinding.ivOpenMenu, MainMenuClickListener(homeActivity, homeHelper, 0))
        d_2.o(homeActivity.sideMenuBinding.menuShare, HomeClickListener(homeActivity, 5))
        d_2.o(homeActivity.sideMenuBinding.menuRate, HomeClickListener(homeActivity, 6))
        d_2.o(homeActivity.sideMenuBinding.menuFeedback, MainMenuClickListener(homeActivity, homeHelper, 1))
        d_2.o(homeActivity.sideMenuBinding.menuAbout, MainMenuClickListener(homeActivity, homeHelper, 2))
        d_2.o(homeActivity.sideMenuBinding.menuPrivacy, HomeClickListener(homeActivity, 7))
        // the permission entry is hidden on honor devices
        if (DeviceUtils.brand() == "honor") {
            d_2.A(homeActivity.sideMenuBinding.menuPermissions)
        } else {
            d_2.o(homeActivity.sideMenuBinding.menuPermissions, HomeClickListener(homeActivity, 8))
        }
        d_2.o(homeActivity.sideMenuBinding.menuSettings, MainMenuClickListener(homeActivity, homeHelper, 3))
        FontLoader.applyTo(homeActivity.sideMenuBinding.titleText)
        val isRecommendEnable = Prefs.instance().getBoolean("pref_pern_rcmd_enable")
        val recommendSwitch = homeActivity.sideMenuBinding.switchPersonalRecommend
        // Brings the switch in line with the stored preference. If they already match, the switch
        // is only redrawn. If they differ, it is toggled: a stored true with an unchecked switch
        // leads to toggle.
        if (isRecommendEnable == recommendSwitch.isChecked) {
            recommendSwitch.postInvalidate()
        } else {
            recommendSwitch.toggle(false, false)
        }
        Logger.logInfo("MainPage", "init pern rcmd isEnable:$isRecommendEnable")
        d_2.o(homeActivity.sideMenuBinding.layPersonalRecommend, ToggleClickListener(2, recommendSwitch))
        // This listener is registered after the sync above, so the toggle done during sync is not
        // reported to it.
        recommendSwitch.setOnCheckedChangeListener(androidx.core.view.inputmethod.a_2(13, homeHelper))
        HomeTextHelper.updateTexts(homeActivity, isRecommendEnable)

        //init alarm view
        val alarms = alarmsController
        // Launched through the banner controller's own activity scope, with 1000L passed to
        // DelayedRefreshCoroutine.
        alarms.activity.lifecycleScope.launch(
            Dispatchers.Main,
            block = DelayedRefreshCoroutine(1000L, alarms)
        )

        //init feed ad
        val currentTimeMillis = System.currentTimeMillis()
        // Whole days since the fixed constant. toDays truncates, so 4 days and 23 hours gives 4.
        // Below 5 no feed ad is created, and AdSdkInitializer.skipInit also blocks it.
        val diffDays = TimeUnit.MILLISECONDS.toDays(currentTimeMillis - 1713708947549L)
        Logger.logInfo("MainPage", "systemTimes:$currentTimeMillis diffDays:$diffDays")
        if (diffDays >= 5L && !AdSdkInitializer.skipInit) {
            feedAd = AdLoadController(
                this, "HomeFeedAd", true
            ).also { it.adContainer = mainBinding.adViewContainer }
        } else {
            Logger.logInfo("MainPage", "no need feedad")
        }

        //init side membership view: drawer listener, shimmer animation
        val membership = membershipController
        val membershipActivity = membership.activity
        val membershipViews = membershipActivity.membershipBinding
        val shimmerLayout = membershipViews.shimmerLayout
        // The drawer listener receives the same shimmer layout that is configured below.
        membershipActivity.mainBinding.mainDrawerLayout.addDrawerListener(
            `HomeSideMembershipController$init$1`(membership, shimmerLayout)
        )
        val shimmerBuilder = DefaultGradientAttr()
            .setBaseAlpha(1.0f)
            .setHighlightAlpha(0.4f)
            .setDuration(900L)
            .setDropoff(0.1f)
            .setIntensity(0.3f)
        shimmerBuilder.state.tilt = 45.0f
        val delayedShimmerBuilder = shimmerBuilder.setRepeatDelay(3000L)
        // With autoStart set to false, the built shimmer does not start on its own. Something else
        // must start it, and onPause stops it.
        delayedShimmerBuilder.state.autoStart = false
        shimmerLayout.setShimmer(delayedShimmerBuilder.build())
        FontLoader.applyTo(membershipViews.vipDesc)
        // Checks for payments left unfinished, passing true as its flag.
        membership.checkUndonePaying(membershipActivity, true)

        //init feature menu view: add view click
        val recorder = recordController
        val featureActivity = recorder.activity
        val features = featureActivity.featuresBinding
        d_2.o(features.ivVip, HomeClickListener(featureActivity, 2))
        d_2.o(features.ivService, HomeClickListener(featureActivity, 3))
        d_2.o(features.cardVideoToGif, FeatureClickListener(featureActivity, recorder, 7))
        d_2.o(features.cardPhotosToGif, FeatureClickListener(featureActivity, recorder, 8))
        d_2.o(features.cardGifEditor, FeatureClickListener(featureActivity, recorder, 9))
        d_2.o(features.cardVideoEditor, FeatureClickListener(featureActivity, recorder, 10))
        // One listener instance is shared by all five quick entry views.
        val quickEntryClick = ActionClickListener(1, featureActivity, recorder)
        features.quickVideo.setOnClickListener(quickEntryClick)
        features.quickGif.setOnClickListener(quickEntryClick)
        features.quickPhoto.setOnClickListener(quickEntryClick)
        features.quickLive.setOnClickListener(quickEntryClick)
        features.quickAudio.setOnClickListener(quickEntryClick)
        d_2.o(features.itemCompress, FeatureClickListener(featureActivity, recorder, 11))
        d_2.o(features.itemSpeed, FeatureClickListener(featureActivity, recorder, 12))
        d_2.o(features.itemReverse, FeatureClickListener(featureActivity, recorder, 13))
        d_2.o(features.itemCrop, FeatureClickListener(featureActivity, recorder, 0))
        d_2.o(features.itemFrames, FeatureClickListener(featureActivity, recorder, 1))
        d_2.o(features.itemFilter, FeatureClickListener(featureActivity, recorder, 2))
        d_2.o(features.itemText, FeatureClickListener(featureActivity, recorder, 3))
        d_2.o(features.itemCut, FeatureClickListener(featureActivity, recorder, 4))
        d_2.o(features.itemConvert, FeatureClickListener(featureActivity, recorder, 5))
        d_2.o(features.itemDraw, FeatureClickListener(featureActivity, recorder, 6))
        d_2.o(features.ivMore, HomeClickListener(featureActivity, 1))
        val recordHandler = recorder.recorder
        val recordActivity = recordHandler.activity
        // The record start card is wired through the controller's inner recorder and that
        // recorder's own activity reference.
        d_2.o(recordActivity.featuresBinding.layStartRecord, RecordStartClick(recordActivity, recordHandler))

        //show privacy policy update dialog
        val factor = Prefs.instance().getInt("privacy_update_factor", -1)
        androidx.media3.common.util.c_2.C("factor:", factor, "PrivacyUpdateDlg")
        if (5 > factor) {
            PrivacyUpdatePopupDialog(this@MainActivity)
                .show(supportFragmentManager, "PrivacyUpdateDlg")
        }

        //report active
        val lastReportTime = Prefs.instance().getLong("last_report_active_time", -1L)
        // Reporting is throttled to once per three hours (10,800,000 ms). An unset time reads as
        // -1, which makes the difference huge, so the first run always reports.
        if (System.currentTimeMillis() - lastReportTime < TimeUnit.HOURS.toMillis(3L)) {
            Logger.logInfo("ReptAtv", "not in report period")
        } else {
            lifecycleScope.launch(
                Dispatchers.Main + ErrorHandler(this),
                block = ActiveReportCoroutine(2, null)
            )
        }

        // Both background jobs run on the IO dispatcher inside lifecycleScope and end when the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) { FilePickerCacheCleaner(recordController).clean() }
        lifecycleScope.launch(Dispatchers.IO, block = UpgradeCheckCoroutine(null, this))
    }

    override fun onResume() {
        super.onResume()
        // Safe call, because the ad exists only if onCreate created it.
        feedAd?.resumeAd()

        //refresh alarms region
        val alarms = alarmsController
        val alarmsActivity = alarms.activity
        // True when this resume follows a cold-start dispatch, or when the entry just before
        // MainActivity in the activity stack is SplashActivity.
        val splashRedirect = let {
            val coldStart = alarmsActivity.intent?.getBooleanExtra("dispatch_cold_start", false)
            if (coldStart == true) {
                // The extra is removed so that later resumes of the same intent are not treated as
                // a cold start again.
                alarmsActivity.intent.removeExtra("dispatch_cold_start")
                Logger.logInfo("HomeAlarms", "cold start of dispatch")
                true
            } else {
                // indexOfFirst returns -1 when MainActivity is absent.
                val index = ActivityStack.activities.indexOfFirst { (it as ActivityRef).get() is MainActivity }
                // Index 0 looks at position 1 and index 3 looks at position 2. An index of -1
                // gives -2, getOrNull returns null and the result is false.
                val lastIndex = if (index == 0) 1 else index - 1
                val lastActivity = ActivityStack.activities.getOrNull(lastIndex)
                Logger.logInfo("HomeAlarms", "$lastIndex:$lastActivity")
                (lastActivity as ActivityRef?)?.get() is SplashActivity
            }
        }
        // On a warm start, three stored transaction keys are removed in a single editor and
        // applied asynchronously.
        if (!splashRedirect) {
            Logger.logInfo("HomeAlarms", "clean func transaction due to warm start")
            val editor = Prefs.instance().prefs.edit()
            for (key in arrayOf("enter_main_func_tran_path", "enter_main_func_tran_step", "hide_discard_frame")) {
                editor.remove(key)
            }
            editor.apply()
        }
        // Runs only while the permission banner is hidden. If lastMainFuncTime was set less than
        // 60,000 ms of uptime ago, a dispatch is launched with 800L. For example, 59,000 ms passes
        // and 61,000 ms does not.
        if (alarmsActivity.alarmsBinding.permBanner.visibility != View.VISIBLE) {
            val timeDiff = SystemClock.uptimeMillis() - lastMainFuncTime
            if (timeDiff < TimeUnit.MINUTES.toMillis(1)) {
                Logger.logInfo("HomeAlarms", "just exp main func")
                alarmsActivity.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = DelayedDispatchCoroutine(800L, alarms)
                )
            }
        }
        d_2.x(androidx.media3.exoplayer.audio.d_2(1, alarmsActivity, splashRedirect))
        //endregion

        //refresh membership state region
        membershipController.let {
            // Runs only while a login is pending. It redraws the membership view and then
            // schedules a refresh on the controller.
            if (it.loginPending) {
                Logger.logInfo("MembershipCtrl", "on resume refresh vip state")
                val membershipActivity = it.activity
                it.refreshMembershipView(membershipActivity)
                it.scheduleRefresh(membershipActivity)
            }
        }
        //endregion

        //screen record state
        val recorder = recordController
        val recordHandler = recorder.recorder
        val recordActivity = recordHandler.activity
        // Scans every running service for RecordService by class name to decide which record
        // controls to show.
        val runningServices = recordActivity.getSystemService(ActivityManager::class.java)!!
            .getRunningServices(Int.MAX_VALUE)
        val recordServiceRunning = runningServices.any {
            RecordService::class.java.name == it.service.className
        }
        if (recordServiceRunning) {
            Logger.logInfo("ScreenRecordCtrl", "screen record in progress")
            val layRecord = recordActivity.featuresBinding.layRecord
            // While recording, the start layout is replaced by the stop layout and cursor, the
            // elapsed time is updated, and the stop click is wired.
            d_2.A(layRecord)
            val layStopRecord = recordActivity.featuresBinding.layStopRecord
            layStopRecord.visibility = View.VISIBLE
            val ivRecordCursor = recordActivity.featuresBinding.ivRecordCursor
            ivRecordCursor.visibility = View.VISIBLE
            recordHandler.updateRecordingTime(recordActivity)
            d_2.o(
                layStopRecord,
                RecordStopClick(recordActivity, recordHandler, layRecord, layStopRecord, ivRecordCursor)
            )
        } else {
            Logger.logInfo("RecordService", "running services size:${runningServices.size}")
            // With no record service running, the service's static callbacks and video path are
            // cleared so that no stale state survives.
            RecordService.startCallback = null
            RecordService.stopCallback = null
            RecordService.videoPath = null
        }
        // The first resume only sets the flag. Every later resume launches the permission
        // coroutine on IO, limited to a parallelism of 5.
        if (recorder.resumedBefore) {
            recorder.activity.lifecycleScope.launch(
                Dispatchers.IO.limitedParallelism(5),
                block = RecordPermissionCoroutine(recorder, null)
            )
        } else {
            recorder.resumedBefore = true
        }
        //endregion
    }

    /**
     * Pausing marks the ad and its feed manager as not resumed and stops the ad. It also drops
     * queued membership handler work and stops the shimmer.
     */
    override fun onPause() {
        super.onPause()
        feedAd?.apply {
            resumed = false
            stop()
            feedManager.resumed = false
        }
        val membership = membershipController
        // A null token removes every pending callback and message on this handler.
        membership.handler.removeCallbacksAndMessages(null)
        membership.activity.membershipBinding.shimmerLayout.stopShimmer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Safe call, because the ad may never have been created.
        feedAd?.destroyAd()
        //set main activity: null
        Logger.logWarnArgs("MyActivityManager", "set main activity: %s", null)
        // Cleared here so the registry does not keep holding a destroyed activity.
        ActivityStack.mainActivity = null
    }

    companion object {
        /**
         * onResume subtracts this from SystemClock.uptimeMillis, so any value stored here must
         * come from that clock. With the default 0, the one-minute check passes only during the
         * first minute of uptime.
         */
        var lastMainFuncTime = 0L
    }
}
