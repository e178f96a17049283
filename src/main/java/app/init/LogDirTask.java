/*
 * Small delayed task whose key field holds either a settings key or a message, depending on opt.
 * AsyncInitTask schedules it with opt 0 to trim the log folder.
 */
package app.init;

import core.EventBus;

import app.prefs.AppSettings;

import app.logging.LogWriter;

import app.log3.LogManager;

import app.media.GifMediaUtil;
import app.media.Logger;



import app.artwork.StartupTask;

import app.util2.AppUtils;

public final class LogDirTask implements Runnable {
    public final int opt;
    public final String key;

    public LogDirTask(String key, int opt) {
        this.opt = opt;
        this.key = key;
    }

    @Override
    public void run() {
        String key = this.key;
        // 0 trims the log directory and stores the time under the key; otherwise the text is shown as a toast
        switch (opt) {
            case 0: {
                try {
                    LogManager manager = LogManager.INSTANCE;
                    LogManager.deleteExpiredLogs();
                    AppSettings store = AppSettings.lazyPrefs;
                    // The time is written only if the delete above did not throw, so a failed trim
                    // keeps the old time and AsyncInitTask schedules another trim on a later
                    // start.
                    AppSettings.getStore().putLong(System.currentTimeMillis(), key);
                    LogWriter env = Logger.logger;
                    AppUtils.logInfo("AsyncInitTask", "opt log dir finish");
                } catch (Exception e) {
                    Logger.logErrorArgs("AsyncInitTask", "opt log dir error", e);
                }
                break;
            }
            default: {
                // The toast stays up for 3000 ms, and StartupTask is posted to run 1000 ms later.
                GifMediaUtil.showToastOn(GifMediaUtil.instance, key, 3000L, 1, 8);
                EventBus.postDelayed(new StartupTask(4), 1_000L);
                break;
            }
        }
    }
}
