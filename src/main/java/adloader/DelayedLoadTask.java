package adloader;

import app.util2.AppUtils;

/**
 * Posted to the controller's handler; both modes reload the ad and differ only in the logged
 * message.
 */
public final class DelayedLoadTask implements Runnable {
  public final int mode;

  public final AdLoadController controller;

  public DelayedLoadTask(AdLoadController controller, int mode) {
    this.mode = mode;
    this.controller = controller;
  }

  @Override
  public final void run() {
    AdLoadController controller = this.controller;
    // Mode 0 is scheduled on resume, any other mode by a refresh or retry timer.
    if (mode != 0) {
      AppUtils.logInfo(controller.tag, "delay time's up");
      controller.loadAd();
    } else {
      AppUtils.logInfo(controller.tag, "resume delay time's up");
      controller.loadAd();
    }
  }
}
