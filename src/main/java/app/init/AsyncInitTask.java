/*
 * Startup work done in one run, in this order. It deletes hidden temporary files from the public
 * output folder, records whether the network is available and sets up startup log info. It then
 * wipes the feedback folder, launches pending crash submission on the IO dispatcher, and schedules
 * log-folder trimming when the last stored trim is more than six days old.
 */
package app.init;

import android.os.Environment;

import com.synonex.videoinspector.base.BaseActivityKt;

import java.io.File;
import java.util.concurrent.TimeUnit;

import activityresult.AppContext;

import core.EventBus;

import app.lambdas.Dispatchers;
import app.lambdas.AppScope;
import app.lambdas.CoroutineLauncher;

import app.crash.CrashLogUploader;
import app.crash.PendingCrashSubmitter;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import app.common.StringFormat;

import app.prefs.AppSettings;

import app.logging.LogWriter;

import app.media.Closeables;
import app.media.Logger;

import app.net.NetworkUtils;



import app.util2.AppUtils;

public final class AsyncInitTask implements Runnable {
    @Override
    public void run() {
        LogWriter startEnv = Logger.logger;
        AppUtils.logInfo("AsyncInitTask", "start run");

        // hidden files left in the output folder are temporary and get removed
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath();
        String pictures = Environment.DIRECTORY_PICTURES;
        int flag = BaseActivityKt.DEFAULT_FLAG;
        String path = dir + "/" + pictures + "/GIF\u5de7\u624b/";
        File dir2 = new File(path);
        File[] tmpFiles = dir2.listFiles(new HiddenFileFilter());
        // listFiles returns null when the folder is missing or cannot be read, and the loop is
        // then skipped.
        if (tmpFiles != null) {
            for (File f : tmpFiles) {
                if (f.delete()) {
                    String msg = "temp file " + f + " deleted";
                    LogWriter deleteEnv = Logger.logger;
                    AppUtils.logInfo("AsyncInitTask", msg);
                } else {
                    Logger.logError("AsyncInitTask", "unable to delete temp file " + f);
                }
            }
        }

        AppContext app = AppContext.instance;
        // The assignment inside the log string also sets the static networkAvailable field for
        // other code to read.
        AppUtils.logInfo("AsyncInitTask", "isNetworkAvailable:" + (networkAvailable = NetworkUtils.isAvailable(app.context)));

        LogWriter.initStartupInfo();

        File feedbackDir = new File(app.context.getExternalFilesDir(null), "feedback");
        if (feedbackDir.exists()) {
            // The contents are deleted first because File.delete removes only an empty folder.
            Closeables.deleteContents(feedbackDir);
            feedbackDir.delete();
        }

        CrashLogUploader uploader = CrashLogUploader.INSTANCE;
        CoroutineLauncher.launch(AppScope.instance, StringFormat.contextOf(3, Dispatchers.IO),
                (Function2) (scope, continuation) -> new PendingCrashSubmitter().submit((Continuation) continuation), 2);

        AppSettings store = AppSettings.lazyPrefs;
        String key = "last_opt_logdir_time";
        // The value is -1 when no run has been stored, which makes the gap below larger than six
        // days and starts the first trim.
        long lastOptTime = AppSettings.getStore().getLong(key, -1L);
        if (System.currentTimeMillis() - lastOptTime > TimeUnit.DAYS.toMillis(6L)) {
            LogWriter optEnv = Logger.logger;
            AppUtils.logInfo("AsyncInitTask", "start opt log dir");
            // Example: a stored run 7 days ago is past 6 days (518,400,000 ms), so a LogDirTask
            // with opt 0 runs 6 seconds later and writes the new time under the same key.
            EventBus.schedule(new LogDirTask(key, 0), 6_000L, 2);
        }
    }

    public static boolean networkAvailable;
}
