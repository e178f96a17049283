/*
 * AppLogger that fills in the base hooks. Errors are reported by a CrashReportLauncher on the IO
 * dispatcher in the app-wide scope, and each activity start launches an OaidFetchTask. getOaid
 * returns the cached or stored device id.
 */
package app.init;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.lambdas.Dispatchers;
import app.lambdas.AppScope;
import app.lambdas.CoroutineLauncher;

import app.crash.CrashReportLauncher;

import app.common.StringFormat;

import app.prefs.AppSettings;

import oaid.OaidFetchTask;
import oaid.OaidHelper;



public final class OaidAwareLogger extends AppLogger {
    @Override
    public void reportError(String message, Throwable throwable) {
        CoroutineLauncher.launch(AppScope.instance, StringFormat.contextOf(4, Dispatchers.IO),
                new CrashReportLauncher(message, throwable, null, null), 2);
    }

    @Override
    public void onActivityStart(AppCompatActivity activity) {
        OaidHelper helper = OaidHelper.INSTANCE;
        // Tied to the activity's lifecycle scope, so the fetch is cancelled if the activity is
        // destroyed first.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.IO,
                new OaidFetchTask(activity, null), 2);
    }

    @Override
    public String getOaid() {
        String key = "perst_oaid";
        String oaid;
        // A non-empty in-memory id (oaidCache) takes priority. Otherwise the stored "perst_oaid" is used, with
        // null turned into "", so this never returns null.
        if (OaidHelper.oaidCache.length() == 0) {
            AppSettings store = AppSettings.lazyPrefs;
            oaid = AppSettings.getStore().getString(key);
            if (oaid == null || oaid.length() == 0) {
                oaid = "";
            }
        } else {
            oaid = OaidHelper.oaidCache;
        }
        return oaid;
    }
}
