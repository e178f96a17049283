/*
 * Decides whether the home screen shows a permission banner and, if it does, wires the banner's
 * grant and close buttons. The check runs only after the main feature has been used at least once,
 * and not within a day of the last banner close. Past those gates, the banner is shown if
 * phone-state access is missing below Android 10 or if either of the first two required
 * permissions is denied. refresh delegates to the static showPermissionBanner, which checks
 * permissions against the banner's activity field but changes the views of the passed activity.
 */
package app.home;

import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.media3.common.util.c_2;

import app.prefs.AppSettings;
import app.config.ExecutorConfig;
import app.logging.LogWriter;
import app.media.Logger;
import permission.PermissionUtil;
import app.util2.AppUtils;
import com.bumptech.glide.d_2;
import com.synonex.videoinspector.activity.MainActivity;

import java.util.concurrent.TimeUnit;

public final class HomePermissionBanner {
   public final MainActivity activity;

   public HomePermissionBanner(MainActivity activity) {
      this.activity = activity;
   }

   /** The form the delayed refresh coroutines call: shows or hides the banner for the activity. */
   public final void refresh(MainActivity activity) {
      showPermissionBanner(this, activity);
   }

   public static final void showPermissionBanner(HomePermissionBanner banner, MainActivity activity) {
      AppSettings prefs = AppSettings.prefs;
      // A missing key yields -1, which fails the >= 1 check, so the banner is skipped until the
      // main feature has been used.
      long mainFuncTimes = ExecutorConfig.getInstance().getLong("exp_main_func_times", -1L);
      String timesMessage = c_2.q("exp main func times:", mainFuncTimes);
      LogWriter sink = Logger.sink;
      AppUtils.logInfo("HomeAlarms", timesMessage);
      if (mainFuncTimes >= 1L) {
         long lastClose = ExecutorConfig.getInstance().getLong("last_close_home_perm_banner", -1L);
         // With no recorded close the stored -1 makes the difference roughly the current epoch
         // time, far above one day; a close 3 hours ago gives 10800000 ms, under 86400000, so the
         // banner stays hidden.
         if (System.currentTimeMillis() - lastClose < TimeUnit.DAYS.toMillis(1L)) {
            AppUtils.logInfo("HomeAlarms", "perm alarm not in show period");
         } else {
            int sdkInt = Build.VERSION.SDK_INT;
            MainActivity bannerActivity = banner.activity;
            // Leaving this block shows the banner; returning inside it means everything is granted
            checkPermissions: {
               // SDK 29 is Android 10; READ_PHONE_STATE is checked only below it, and a denial
               // there skips straight to showing the banner.
               if (sdkInt < 29) {
                  boolean phoneStateGranted;
                  if (ContextCompat.checkSelfPermission(bannerActivity, "android.permission.READ_PHONE_STATE") == 0) {
                     phoneStateGranted = true;
                  } else {
                     phoneStateGranted = false;
                  }

                  AppUtils.logInfo("HomeAlarms", "phone state:" + phoneStateGranted);
                  if (!phoneStateGranted) {
                     break checkPermissions;
                  }
               }

               String[] permissions = PermissionUtil.REQUIRED_PERMISSIONS;
               int index = 0;
               while (true) {
                  // Only the first two entries of REQUIRED_PERMISSIONS are checked; reaching index
                  // 2 means both are granted and nothing is shown.
                  if (index >= 2) {
                     AppUtils.logInfo("HomeAlarms", "all perm grant");
                     return;
                  }

                  // 0 is PackageManager.PERMISSION_GRANTED; any other result leaves the loop and
                  // the labelled block, which shows the banner.
                  if (ContextCompat.checkSelfPermission(bannerActivity, permissions[index]) != 0) {
                     break;
                  }

                  index++;
               }
            }

            activity.getAlarmsBinding().permBanner.setVisibility(0);
            d_2.o(activity.getAlarmsBinding().permGrantButton, new SwitchLambda(1, activity, banner));
            d_2.o(activity.getAlarmsBinding().permCloseButton, new HomeClickListener(activity, 0));
         }
      }
   }
}
