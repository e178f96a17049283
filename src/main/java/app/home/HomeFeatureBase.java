/*
 * Holds at most one pending take-video request for an activity and uses it up once. startTakeVideo
 * clears pendingTake, then launches the take-video contract from the holder's controller activity.
 * Results go to an ActivityResultHandler of type 2 bound to that controller. With nothing pending,
 * the call does nothing.
 */
package app.home;

import androidx.appcompat.app.AppCompatActivity;

import app.artwork.ActivityResultHandler;
import app.media.Logger;
import app.util2.AppUtils;

import app.logging.LogWriter;

public abstract class HomeFeatureBase {
  public ScreenRecordHolder pendingTake;
  public final AppCompatActivity activity;

  public HomeFeatureBase(AppCompatActivity activity) {
    this.activity = activity;
  }

  public final void startTakeVideo() {
    ScreenRecordHolder callback;

    if ((callback = this.pendingTake) != null) {
      this.pendingTake = null;
      LogWriter logWriter = Logger.logger;
      AppUtils.logInfo("HomeFeatureCtrl", "goto take video");

      ScreenRecordController controller = callback.controller;
      TakeVideoContract action = new TakeVideoContract();
      ActivityResultHandler handler = new ActivityResultHandler(2, controller);
      AppUtils.launchActivityForResult(controller.activity, action, null, handler);
    }
  }
}
