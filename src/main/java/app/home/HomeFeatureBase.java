package app.home;

import androidx.appcompat.app.AppCompatActivity;

import app.artwork.ActivityResultHandler;
import app.media.Logger;
import app.util2.AppUtils;

import com.synonex.videoinspector.home.HomeFeatureController$takeVideo$1;

import logging.LogWriter;

public abstract class HomeFeatureBase {
  public MediaCallback pendingTake;
  public final AppCompatActivity activity;

  public HomeFeatureBase(AppCompatActivity activity) {
    this.activity = activity;
  }

  /**
   * Consumes pendingTake once. It is cleared before launching, so a second call without a new
   * callback does nothing.
   */
  public final void startTakeVideo() {
    MediaCallback callback;

    if ((callback = this.pendingTake) != null) {
      this.pendingTake = null;
      LogWriter logWriter = Logger.logger;
      AppUtils.logInfo("HomeFeatureCtrl", "goto take video");

      ScreenRecordController controller = callback.controller;
      HomeFeatureController$takeVideo$1 action = new HomeFeatureController$takeVideo$1(controller);
      ActivityResultHandler handler = new ActivityResultHandler(2, controller);
      AppUtils.launchActivityForResult(controller.activity, action, null, handler);
    }
  }
}
