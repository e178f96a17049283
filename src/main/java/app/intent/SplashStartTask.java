/*
 * A Runnable posted by the splash screen, whose kind chooses between running startup and skipping
 * the ad. For kind 0 the steps run in order on whichever thread runs the task. OAID preparation is
 * launched on the IO dispatcher without waiting for it, then ad SDKs are initialised and screen
 * metrics and the app registry are set up from the page. Only after that is jumpToMain called.
 */
package app.intent;

import android.content.Context;

import app.init.AdSdkInitializer;
import app.lambdas.AppScope;
import app.lambdas.CoroutineLauncher;
import app.media.ScreenUtil;
import oaid.OaidHelper;
import oaid.PrepareOaid;
import app.registry.AppRegistry;

import com.synonex.videoinspector.activity.SplashActivity;

import java.util.ArrayList;

import app.lambdas.Dispatchers;

/**
 * Runnable posted by SplashActivity; kind 0 runs the startup work, any other kind calls skipAd().
 */
public final class SplashStartTask implements Runnable {

    public final int kind;
    public final SplashActivity activity;

    public SplashStartTask(SplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity page = this.activity;
        switch (kind) {
            case 0: {
                OaidHelper oaidHelper = OaidHelper.INSTANCE;
                CoroutineLauncher.launch(AppScope.instance, Dispatchers.IO, new PrepareOaid(2, null), 2);
                AdSdkInitializer.initSdks();
                page.getClass();
                ScreenUtil.getInstance().getClass();
                ScreenUtil.init(page);
                Context context = page.getApplicationContext();
                ArrayList items = AppRegistry.entries;
                // Locking on AppRegistry.class serialises this init with any other code
                // synchronised on that class.
                synchronized (AppRegistry.class) {
                    AppRegistry.init(context);
                }
                page.jumpToMain();
                break;
            }
            default: {
                page.skipAd();
                break;
            }
        }
    }
}
