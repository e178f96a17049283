/*
 * Packs one deferred step, chosen by an int, into a single Runnable so callers can post it to a
 * handler or view. Most branches first check that the host activity is not destroyed and do
 * nothing if it is, because the work touches dialogs, views or adapters. All state lives on the
 * objects passed in: dialogs, the sample adapter, the preference store, the ad loader and the
 * animator. Only values 6 to 12 have their own case; every other value of a, including 0 to 5,
 * runs the default ad-timeout branch.
 */
package androidx.media3.common.util;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.SparseArrayKt;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import kotlin.jvm.functions.Function0;

import app.ad.AdInstance;
import app.ad.BaseAdLoader;

import app.animation.FullScreenAdController;

import app.artwork.ArtworkLambda;

import com.synonex.videoinspector.artwork.ArtworkActivity;
import com.synonex.videoinspector.artwork.ArtworkMainFragment;
import com.synonex.videoinspector.artwork.SampleProcessingPopupDialog;
import com.synonex.videoinspector.artwork.fentador.AnimatableFrameView;
import com.synonex.videoinspector.artwork.fentador.DisplaySettledPhotoView;
import com.synonex.videoinspector.artwork.fentador.FentaDorActivity;
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity;
import com.synonex.videoinspector.artwork.ellavan.OveralllProcessingPopupDialog;
import com.synonex.videoinspector.artwork.ellavan.SampleAdapter;
import com.synonex.videoinspector.view.YYRelativeLayout;

import app.common.StringFormat;

import cache.CertificateResolver;

import app.fentador.FentaDorAnimator;
import app.fentador.PageOwner;
import app.fentador.PageRef;

import app.ad.fullscreen.FullscreenAdLoader;

import kotlin.collections.IntIterator;

import app.media.FileUtil;
import app.media.Logger;

import app.membership2.FuncUsageRepo;

import app.notify.ProducingNotifier;

import app.ellavan.EmptyAction;
import app.ellavan.SampleInfo;

import app.prefs.AppSettings;



import app.text.StringSearchUtil;

import app.gif3.FreeTrialGate;

import app.util2.AppUtils;

import java.util.Set;

/**
 * One Runnable type serves many deferred actions. a selects the action, and b, c and d hold its
 * arguments, whose types depend on a. Any a outside 0–12 runs the full-screen ad timeout branch.
 */
public final class d_2 implements Runnable {
    public final int a;
    /**
     * b, c and d are cast inside run. A wrong type surfaces as ClassCastException when the
     * runnable executes, not when it is built.
     */
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * No validation: any int and any objects, including null, are stored as given.
     */
    public d_2(int i, Object obj, Object obj2, Object obj3) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
    }

    @Override
    public final void run() {
        // This default is the argument to getString whenever an error is, or is directly caused
        // by, OutOfMemoryError, because that path clears CertificateResolver without reassigning
        // it.
        int i = 2131820629;
        switch (this.a) {
            case 6: {
                ArtworkMainFragment artworkMainFragment = (ArtworkMainFragment) this.b;
                SampleProcessingPopupDialog sampleProcessingPopupDialog = (SampleProcessingPopupDialog) this.c;
                ProducingNotifier producingNotifier = (ProducingNotifier) this.d;
                // If the fragment's activity is gone, neither the dismiss nor the follow-up runs,
                // and the notifier never gets the callback.
                if (!AppUtils.isActivityDestroyed(artworkMainFragment.getHostActivity())) {
                    sampleProcessingPopupDialog.dismissAllowingStateLoss();
                    producingNotifier.runWhenDone(new ArtworkLambda(artworkMainFragment, 1));
                    return;
                }
                return;
            }
            case 7: {
                PageOwner pageOwner = (PageOwner) this.b;
                Bitmap bitmap = (Bitmap) this.c;
                RectF rectF = (RectF) this.d;
                int defaultState = DisplaySettledPhotoView.DEFAULT_STATE;
                // The owner must actually be a PageRef, or the cast throws before anything is
                // drawn.
                PageRef pageRef = (PageRef) pageOwner;
                float width = rectF.width();
                app.solbevel.Logger backend = Logger.logger;
                AppUtils.logInfo("FentaDorPage", "display " + rectF);
                float left = rectF.left;
                float top = rectF.top;
                FentaDorAnimator fentaDorAnimator = pageRef.page;
                // Any Throwable from the enter animation is caught, not only exceptions. The catch
                // block puts the screen into its settled state without animating: content view
                // visible, frame view emptied of its bitmap and gone, enterAnimator cleared, mask
                // fully opaque and visible, bottom bar back at zero offset, full alpha and
                // visible.
                try {
                    fentaDorAnimator.startEnterAnimation(bitmap, left, top, width);
                    return;
                } catch (Throwable error) {
                    Logger.logError("FentaDorPage", "enter error", error);
                    FentaDorActivity fentaDorActivity = fentaDorAnimator.activity;
                    fentaDorActivity.getBinding().contentView.setVisibility(0);
                    AnimatableFrameView frameView = fentaDorActivity.getBinding().frameView;
                    frameView.bitmap = null;
                    frameView.setVisibility(8);
                    fentaDorAnimator.enterAnimator = null;
                    View maskView = fentaDorActivity.getBinding().maskView;
                    maskView.setAlpha(1.0f);
                    maskView.setVisibility(0);
                    YYRelativeLayout bottomBar = fentaDorActivity.getBinding().bottomBar;
                    bottomBar.setTranslationY(0.0f);
                    bottomBar.setAlpha(1.0f);
                    bottomBar.setVisibility(0);
                    return;
                }
            }
            case 8: {
                ArtworkPostDevActivity artworkPostDevActivity = (ArtworkPostDevActivity) this.b;
                Throwable error = (Throwable) this.c;
                OveralllProcessingPopupDialog overalllProcessingPopupDialog = (OveralllProcessingPopupDialog) this.d;
                if (!AppUtils.isActivityDestroyed(artworkPostDevActivity)) {
                    // Only one level of cause is inspected, so an OutOfMemoryError nested two
                    // levels deep falls through to the no-space check.
                    if ((error instanceof OutOfMemoryError) || (error.getCause() instanceof OutOfMemoryError)) {
                        CertificateResolver.clear();
                    } else if (FileUtil.INSTANCE.isNoSpaceCause(error)) {
                        i = 2131820630;
                    } else {
                        i = 2131820632;
                    }
                    String string = artworkPostDevActivity.getString(i);
                    TextView textView = overalllProcessingPopupDialog.getBinding().d;
                    // The same color is applied to the message text and the progress indicator.
                    int color = textView.getContext().getColor(2131099682);
                    textView.setTextColor(color);
                    textView.setText(string);
                    overalllProcessingPopupDialog.getBinding().g.setProgressColor(color);
                    Dialog dialog = overalllProcessingPopupDialog.getDialog();
                    // getDialog can return null, in which case only the text and color change and
                    // the dialog stays as cancelable as before.
                    if (dialog != null) {
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setCancelable(true);
                        return;
                    }
                    return;
                }
                return;
            }
            case 9: {
                ArtworkPostDevActivity artworkPostDevActivity = (ArtworkPostDevActivity) this.b;
                SampleAdapter sampleAdapter = (SampleAdapter) this.c;
                SampleInfo sampleInfo = (SampleInfo) this.d;
                if (!AppUtils.isActivityDestroyed(artworkPostDevActivity)) {
                    // Shift every stored position by one to make room for the new first item
                    SparseArray sparseArray = new SparseArray(sampleAdapter.items.size() + 1);
                    // Example: holders stored at positions 0 and 2 move to 1 and 3. This keeps
                    // them aligned with items once the new entry sits at index 0.
                    IntIterator keyIterator = SparseArrayKt.keyIterator(sampleAdapter.boundHolders);
                    while (keyIterator.hasNext()) {
                        int nextInt = keyIterator.nextInt();
                        sparseArray.put(nextInt + 1, sampleAdapter.boundHolders.get(nextInt));
                    }
                    sampleAdapter.boundHolders = sparseArray;
                    // The list is updated before notifyItemInserted(0), so the RecyclerView sees
                    // the new item when it reacts to the notification.
                    sampleAdapter.items.add(0, sampleInfo);
                    sampleAdapter.notifyItemInserted(0);
                    return;
                }
                return;
            }
            case 10: {
                ArtworkPostDevActivity artworkPostDevActivity = (ArtworkPostDevActivity) this.b;
                Throwable error = (Throwable) this.c;
                SampleProcessingPopupDialog sampleProcessingPopupDialog = (SampleProcessingPopupDialog) this.d;
                if (!AppUtils.isActivityDestroyed(artworkPostDevActivity)) {
                    // Same error classification as case 8, but the chosen message goes to the
                    // sample dialog's showMessage rather than being styled by hand.
                    if ((error instanceof OutOfMemoryError) || (error.getCause() instanceof OutOfMemoryError)) {
                        CertificateResolver.clear();
                    } else if (FileUtil.INSTANCE.isNoSpaceCause(error)) {
                        i = 2131820630;
                    } else {
                        i = 2131820632;
                    }
                    sampleProcessingPopupDialog.showMessage(artworkPostDevActivity.getString(i));
                    return;
                }
                return;
            }
            case 11: {
                ArtworkPostDevActivity artworkPostDevActivity = (ArtworkPostDevActivity) this.b;
                SampleProcessingPopupDialog sampleProcessingPopupDialog = (SampleProcessingPopupDialog) this.c;
                ProducingNotifier producingNotifier = (ProducingNotifier) this.d;
                // Mirrors case 6 but hands the notifier EmptyAction, so nothing further runs once
                // production finishes.
                if (!AppUtils.isActivityDestroyed(artworkPostDevActivity)) {
                    sampleProcessingPopupDialog.dismissAllowingStateLoss();
                    producingNotifier.runWhenDone(EmptyAction.INSTANCE);
                    return;
                }
                return;
            }
            case 12: {
                FreeTrialGate freeTrialGate = (FreeTrialGate) this.b;
                AppSettings prefsEditor = (AppSettings) this.c;
                String purchaseKey = (String) this.d;
                String keyPrefix = freeTrialGate.getKeyPrefix();
                String logTag = freeTrialGate.logTag;
                // With a blank prefix no preferences change at all, but the usage record at the
                // end is still written.
                if (!StringSearchUtil.isBlank(keyPrefix)) {
                    Set<String> keySet = ((SharedPreferences) prefsEditor.store).getAll().keySet();
                    String message = StringFormat.concat("keys size:", keySet.size(), " prefix:", keyPrefix);
                    app.solbevel.Logger backend = Logger.logger;
                    AppUtils.logInfo(logTag, message);
                    SharedPreferences.Editor editor = ((SharedPreferences) prefsEditor.store).edit();
                    // Every stored key that starts with the prefix is removed, for example
                    // "trial_a" and "trial_b" for prefix "trial_". The removals and the purchase
                    // flag are then applied together by one synchronous commit.
                    for (String key : keySet) {
                        if (key.startsWith(keyPrefix)) {
                            AppUtils.logInfo(logTag, key.concat(" removed"));
                            editor.remove(key);
                        }
                    }
                    AppUtils.logInfo(logTag, "mark single purchased:".concat(purchaseKey));
                    editor.putString(purchaseKey, "true");
                    editor.commit();
                }
                // Runs on both paths, whether or not keys were removed.
                FuncUsageRepo.recordFuncUsage(logTag);
                return;
            }
            default: {
                FullScreenAdController fullScreenAdController = (FullScreenAdController) this.b;
                BaseAdLoader adLoaderBase = (FullscreenAdLoader) this.c;
                Function0 adSettings = (Function0) this.d;
                String message = c_2.r("ad load time out isShown:", fullScreenAdController.dismissed);
                app.solbevel.Logger backend = Logger.logger;
                AppUtils.logInfo("FullScreenAdCtrl", message);
                // When the controller is already dismissed, the timeout is only logged and the
                // loader is left untouched.
                if (!fullScreenAdController.dismissed) {
                    adLoaderBase.timedOut = true;
                    // The field is cleared before onDestroy so the loader no longer holds the
                    // instance it is tearing down.
                    AdInstance adInstance = adLoaderBase.adInstance;
                    if (adInstance != null) {
                        adLoaderBase.adInstance = null;
                        adInstance.onDestroy();
                    }
                    // Dropping both listeners removes the loader's references to them. Only then
                    // is the supplied callback invoked.
                    adLoaderBase.loadListener = null;
                    adLoaderBase.showListener = null;
                    adSettings.invoke();
                    return;
                }
                return;
            }
        }
    }

}
