/*
 * Permission callback for the identifier SDK. A grant is logged and starts an OaidGrantedLogger
 * coroutine on IO in the activity's lifecycle scope. A denial, or a refusal to be asked again, is
 * logged as an error and reported through a CrashReportLauncher coroutine in the app-wide
 * AppScope.
 */
package oaid;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.common.StringFormat;
import app.crash.CrashReportLauncher;
import app.lambdas.AppScope;
import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;
import app.media.Logger;
import app.util2.AppUtils;

import com.bun.miitmdid.interfaces.IPermissionCallbackListener;

import java.util.Arrays;
import java.util.List;

public final class OaidPermissionListener implements IPermissionCallbackListener {

    public final AppCompatActivity activity;

    public OaidPermissionListener(final AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDenied(List<String> permissions) {
        Logger.logError("OaidHelper", "on denied:" + permissions);
        // The exception is not thrown here; it carries the stack at this call into the report.
        final Exception ex = new Exception();
        CoroutineLauncher.launch(AppScope.INSTANCE,
                StringFormat.contextWith(4, Dispatchers.IO),
                new CrashReportLauncher("oaid perm denied", ex, null, null), 2);
    }

    @Override
    public final void onGranted(String[] permissions) {
        AppUtils.logInfo("OaidHelper", "on granted:" + Arrays.toString(permissions));
        // Because it runs in the activity's lifecycle scope, the coroutine is cancelled when the
        // activity is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity),
                Dispatchers.IO, new OaidGrantedLogger(2, null), 2);
    }

    @Override
    public final void onAskAgain(List<String> permissions) {
        Logger.logError("OaidHelper", "denied and refuse ask again:" + permissions);

        final Exception ex = new Exception();
        CoroutineLauncher.launch(AppScope.INSTANCE,
                StringFormat.contextWith(4, Dispatchers.IO),
                new CrashReportLauncher("oaid perm ask again", ex, null, null), 2);
    }
}
