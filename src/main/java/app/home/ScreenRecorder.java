/*
 * Tracks a running screen recording for the activity. The constructor registers an activity-result
 * launcher backed by an ActivityResultHandler and creates a main-thread handler.
 * updateRecordingTime shows the time elapsed since startTime after the "Recording screen:" label,
 * then posts a DispatchRunnable to run about a second later.
 */
package app.home;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.artwork.ActivityResultHandler;
import app.util2.ObjectUtil;
import com.synonex.videoinspector.activity.MainActivity;

public final class ScreenRecorder {
   public final MainActivity activity;
   public final ActivityResultLauncher resultLauncher;
   public final Handler handler;
   public long startTime;

   public ScreenRecorder(MainActivity activity) {
      this.activity = activity;
      // registerForActivityResult must be called before the activity reaches STARTED, so this
      // recorder has to be built during activity setup.
      this.resultLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(3, this));
      this.handler = new Handler(Looper.getMainLooper());
   }

   public final void updateRecordingTime(MainActivity activity) {
      activity.getFeaturesBinding().recordTimeText.setText("正在录屏：" + ObjectUtil.formatDuration(System.currentTimeMillis() - this.startTime));
      // Refreshes the elapsed time roughly every second
      this.handler.postDelayed(new DispatchRunnable(this, activity), 996L);
   }
}
