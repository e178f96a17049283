/*
 * Drives the membership side of the main screen: the login prompt, the profile and VIP views, a
 * delayed refresh, and the check for an unfinished payment. Every method reads the current account
 * from AccountManager and branches on whether login info exists. refreshMembershipView rebuilds
 * the views from that info, scheduleRefresh queues one delayed task on the main-thread handler,
 * and checkUndonePaying starts a background MembershipLoader when a payment type is recorded in
 * settings.
 */
package app.home;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import account.LoginInfo;

import app.artwork.SwitchLambda;
import app.common.StringFormat;
import app.gradient.GradientDrawable2;
import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;
import app.media.Logger;
import app.membership.MemberLoginDialog;
import app.prefs.AppSettings;
import app.upgrade.TaggedAction;
import app.util2.AppUtils;
import app.util2.ObjectUtil;
import app.util2.FormatUtil;

import circlecrop.CircleCropTransformation;

import com.synonex.videoinspector.activity.MainActivity;
import com.synonex.videoinspector.base.BaseActivityKt;
import com.synonex.videoinspector.view.shimmer.ShimmerFrameLayout;

import config.ExecutorConfig;

import com.bumptech.glide.request.RequestOptions;

import app.logging.LogWriter;


import app.account.AccountManager;

import java.util.concurrent.TimeUnit;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class MembershipController {

  public final MainActivity activity;
  public MemberLoginDialog loginDialog;
  /**
   * Bound to the main looper, so posted refresh tasks run on the UI thread.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());
  public boolean loginPending;

  public MembershipController(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  /**
   * Shows a login dialog only when nobody is logged in, and keeps the dialog in loginDialog so the
   * controller can reach it later.
   */
  public static final void showLoginIfNeeded(MainActivity mainActivity, MembershipController membershipController) {

    if (AccountManager.getLoginInfo() == null) {
      LogWriter logWriter = Logger.logger;
      AppUtils.logInfo("MembershipCtrl", "goto login");
      MemberLoginDialog memberLoginDialog = new MemberLoginDialog(mainActivity,
        new SwitchLambda(7, membershipController, mainActivity),
        new TaggedAction(18, membershipController));
      membershipController.loginDialog = memberLoginDialog;
      memberLoginDialog.show();
    }
  }

  public final void scheduleRefresh(MainActivity mainActivity) {
    LoginInfo loginInfo = AccountManager.getLoginInfo();
    if (loginInfo != null) {
      if (!loginInfo.hasVipExpireTime()) {
        return;
      }

      // All pending posts are removed before the new one is posted, so repeated calls leave only
      // one refresh queued.
      this.handler.removeCallbacksAndMessages(null);
      // Posts a task built from the activity and this controller, delayed by one minute (60,000
      // ms). With no login, or with login info that has no VIP expiry time, nothing is posted.
      this.handler.postDelayed(new androidx.core.content.res.a_2(29, mainActivity, this),
        TimeUnit.MINUTES.toMillis(1L));
    }
  }

  public final void refreshMembershipView(MainActivity mainActivity) {

    LoginInfo loginInfo = AccountManager.getLoginInfo();
    ImageView avatar = mainActivity.getMembershipBinding().avatar;
    TextView nickname = mainActivity.getMembershipBinding().nickname;
    View sideLogoutLayout = mainActivity.getSideMenuBinding().sideLogoutLayout;
    TextView btnLogout = mainActivity.getMembershipBinding().btnLogout;
    TextView vipDesc = mainActivity.getMembershipBinding().vipDesc;
    ShimmerFrameLayout vipBtnLayout = mainActivity.getMembershipBinding().shimmerLayout;
    ImageView signType = mainActivity.getMembershipBinding().signType;
    RelativeLayout vipBtn = mainActivity.getMembershipBinding().vipBtn;
    // Logged-out state: default avatar, login prompt as nickname, and click handlers SideMenuClick
    // 0 and 1 on the VIP and logout buttons.
    if (loginInfo == null) {
      avatar.setImageResource(2131231010);
      // Clearing the tag matters because the logged-in branch compares the tag with the avatar
      // URL; a null tag makes the next login reload the avatar.
      avatar.setTag(null);
      int defaultFlag = BaseActivityKt.DEFAULT_FLAG;
      nickname.setText("点击登录GIF巧手");
      vipDesc.setText(2131820821);
      com.bumptech.glide.d_2.A(signType);
      com.bumptech.glide.d_2.A(vipBtnLayout);
      vipBtnLayout.stopShimmer();
      com.bumptech.glide.d_2.o(vipBtn, new SideMenuClick(this, mainActivity, 0));
      com.bumptech.glide.d_2.o(btnLogout, new SideMenuClick(this, mainActivity, 1));
      btnLogout.setText(2131820726);
      com.bumptech.glide.d_2.A(sideLogoutLayout);
    } else {
      // The tag holds the last avatar URL that was loaded. The nickname is also set only inside
      // this branch, so it is refreshed only when the avatar URL differs from the tag.
      if (!ObjectUtil.equal(avatar.getTag(), loginInfo.getAvatar())) {
        RequestManager requestManager = Glide.with(this.activity);
        String avatarUrl = loginInfo.getAvatar();

        requestManager.as(Drawable.class).load(avatarUrl).apply(RequestOptions.placeholderOf(2131231010)
          .transform(new CircleCropTransformation())).into(avatar);

        String nickName = loginInfo.getNickName();
        // An empty or null nickname falls back to a label built from the identify id.
        if (nickName != null && nickName.length() != 0) {
          nickname.setText(loginInfo.getNickName());
        } else {
          String interpolate = StringFormat.format("用户", loginInfo.getIdentifyId());
          nickname.setText(interpolate);
        }

        avatar.setTag(loginInfo.getAvatar());
      }

      btnLogout.setText("退出登录");
      com.bumptech.glide.d_2.o(btnLogout, new SideMenuClick(mainActivity, this, 2));
      signType.setVisibility(View.VISIBLE);

      String platform = loginInfo.getPlatform();
      // WECHAT and QQ each get their own sign icon; any other platform, including null, hides the
      // icon.
      if (ObjectUtil.equal(platform, "WECHAT")) {
          signType.setImageResource(2131231012);
      } else if (ObjectUtil.equal(platform, "QQ")) {
          signType.setImageResource(2131231011);
      } else {
          signType.setVisibility(View.GONE);
      }

      ImageView vipIcon = mainActivity.getMembershipBinding().vipIcon;

      if (loginInfo.isVip()) {
          vipIcon.setImageResource(2131231205);
          vipDesc.setText("会员截至：" + FormatUtil.formatDate(loginInfo.getVipExpireMillis()));

          // Restart the shimmer animation only when it exists and is not running yet
          if (vipBtnLayout.isAttachedToWindow()) {
              GradientDrawable2 gradient = vipBtnLayout.gradientDrawable;
              ValueAnimator animator = gradient.animator;
              // The animation starts only if it exists, is not already started and the drawable
              // has a callback, so a refresh never restarts an animation that is already running.
              if (animator != null && !animator.isStarted() && gradient.getCallback() != null) {
                  gradient.animator.start();
              }
          }
      } else {
          vipIcon.setImageResource(2131231053);
          vipDesc.setText(loginInfo.describeExpiry(this.activity));
          vipBtnLayout.stopShimmer();
      }

      vipBtnLayout.setVisibility(View.VISIBLE);
      com.bumptech.glide.d_2.o(vipBtn, new HomeClickListener(mainActivity, 4));

      sideLogoutLayout.setVisibility(View.VISIBLE);
      com.bumptech.glide.d_2.o(sideLogoutLayout, new SideMenuClick(mainActivity, this, 3));
    }

    // The profile entry click is set in both states.
    com.bumptech.glide.d_2.o(mainActivity.getMembershipBinding().profileEntry, new SideMenuClick(mainActivity, this, 4));
  }

  public final void checkUndonePaying(MainActivity mainActivity, boolean forceQuery) {

    AppSettings prefsStore = AppSettings.store;
    // paying_type defaults to -1 when it is absent; only values of 1 or more count as an
    // unfinished payment.
    int payingType = ExecutorConfig.instance().getInt("paying_type", -1);

    if (payingType >= 1) {
      LoginInfo loginInfo = AccountManager.getLoginInfo();
      String message = "has undone paying:" + payingType + " " + loginInfo;
      LogWriter logWriter = Logger.logger;
      AppUtils.logInfo("MembershipCtrl", message);
      if (loginInfo == null) {
         return;
      }

      // The lookup runs on the io dispatcher in the activity's lifecycle scope, with forceQuery
      // passed through. Without login info, the method returns after logging.
      CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), Dispatchers.io,
        new MembershipLoader(loginInfo, this, mainActivity, forceQuery, null), 2);
    }
  }

}
