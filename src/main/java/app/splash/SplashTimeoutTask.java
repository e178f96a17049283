/*
 * Runs from the manager's handler as a deadline. Kind 0 logs that no load result came back in
 * time, and any other kind logs that the ad was not shown in time. In both cases the task invokes
 * the manager's onAdFailed.
 */
package app.splash;

import app.logging.LogWriter;

import app.media.Logger;

import app.util2.AppUtils;

// Waiting too long may mean no ad will be shown in time,
// just give up.
public final class SplashTimeoutTask implements Runnable {
  public final int kind;
  public final SplashAdLoadManager manager;
  public SplashTimeoutTask(final SplashAdLoadManager manager, final int kind) {
    this.kind = kind;
    this.manager = manager;
  }

    @Override
    public final void run() {
        switch (kind) {
      case 0:
        {
            LogWriter logger = Logger.logger;
            AppUtils.logInfo("SplashAdLoadManager", "load result back time's up");
            manager.onAdFailed.invoke();
        }
        break;
      default :
        {
            LogWriter logger = Logger.logger;
            AppUtils.logInfo("SplashAdLoadManager", "load to show time's up");
            manager.onAdFailed.invoke();
        }
    }
  }

}
