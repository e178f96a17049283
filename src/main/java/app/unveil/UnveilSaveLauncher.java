package app.unveil;

import android.os.SystemClock;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.intent.ErrorHandlerDispatch;
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity;

import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;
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
}
