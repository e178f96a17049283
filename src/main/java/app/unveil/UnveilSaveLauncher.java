package app.unveil;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.intent.ErrorHandlerDispatch;
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity;

import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;
import app.util2.AppUtils;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class UnveilSaveLauncher {
    public final ProductUnveilActivity activity;
    public boolean inProgress;

    public UnveilSaveLauncher(ProductUnveilActivity productUnveilActivity) {
        this.activity = productUnveilActivity;
    }

    /**
     * The launch uptime is taken before the job starts and passed to it; errors go to
     * ErrorHandlerDispatch along with this launcher.
     */
    public static final void startSaving(UnveilSaveLauncher unveilSaveLauncher, ProductUnveilActivity productUnveilActivity) {
        long uptimeMillis = SystemClock.uptimeMillis();
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(productUnveilActivity);
        CoroutineDispatcher dispatcher = Dispatchers.DEFAULT;
        CoroutineLauncher.launch(lifecycleScope, MainDispatcherLoader.dispatcher.plus(new ErrorHandlerDispatch(productUnveilActivity, unveilSaveLauncher)), new LaunchInRuntimeJob(uptimeMillis, productUnveilActivity, unveilSaveLauncher, null), 2);
    }

    /**
     * First step of the save button: saves at once when nothing stands in the way (from API 29
     * the MediaStore insert needs no permission; older releases need WRITE_EXTERNAL_STORAGE
     * granted). Returns whether the save started; false leaves it to toLocalStorageStep2.
     */
    public final boolean saveAuto() {
        if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        startSaving(this, activity);
        return true;
    }

    /**
     * Second step, when saveAuto could not save: asks for the storage permission and saves once
     * it is granted. The launcher is registered without a lifecycle (the page is already
     * started), so it is unregistered by hand when the answer is in.
     */
    public final void toLocalStorageStep2() {
        final ActivityResultLauncher<String>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("unveil.save#storage",
                new ActivityResultContracts.RequestPermission(), granted -> {
                    launcher[0].unregister();
                    if (Boolean.TRUE.equals(granted)) {
                        startSaving(this, activity);
                    } else {
                        AppUtils.logInfo("ProductUnveilPage", "storage permission denied, not saved");
                    }
                });
        launcher[0].launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
