/*
 * A single CoroutineExceptionHandler class carries the failure reaction for seven screens. Each
 * constructor registers under CoroutineExceptionHandler.Key, fixes kind at a value from 0 to 6 and
 * stores the screen plus one helper object, and handleException switches on kind to cast them
 * back. Every branch logs through Logger.logErrorArgs. Kinds 1, 2 and 6 call c_2.z only while a
 * helper flag is still false and then set that flag, while the other kinds call c_2.z on every
 * failure. Kind 0 launches DelayedFinishCoroutineB on the page's lifecycle scope instead of
 * changing any views.
 */
package app.intent;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.clip.ClipImageState;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlin.coroutines.AbstractCoroutineContextElement;
import app.gif2.GifExportController;
import app.lambdas.CoroutineLauncher;
import kotlinx.coroutines.CoroutineExceptionHandler;
import app.media.Logger;
import app.result.ExportController;
import app.unveil.UnveilSaveLauncher;

import com.synonex.videoinspector.activity.IntentReceiverActivity;
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity;
import com.synonex.videoinspector.gif.GifResultActivity;
import com.synonex.videoinspector.photopick.ui.PreviewGifDetailFragment;
import com.synonex.videoinspector.photopick.ui.PreviewPagerFragment;
import com.synonex.videoinspector.quateto.tweak.PictureTweakPopupDialog;
import com.synonex.videoinspector.video.result.VideoResultActivity;

import app.lambdas.Dispatchers;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine exception handler; kind selects which page's error handling runs.
 */
public final class ErrorHandlerDispatch extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * Set only by the chosen constructor, so it always matches the runtime classes of target and
     * extra; kind 6 is handled by the default branch.
     */
    public final int kind;
    public final Object target;
    /**
     * The second object a branch needs: another activity, a save or export helper whose flag gates
     * reporting, a Context, a FragmentActivity or a dialog to dismiss.
     */
    public final Object extra;

    public ErrorHandlerDispatch(IntentReceiverActivity page,
                                 IntentReceiverActivity finishTarget) {
        // Registering under the handler key lets a coroutine context find this element as its
        // exception handler.
        super(CoroutineExceptionHandler.Key);
        this.kind = 0;
        this.target = page;
        // Passed to DelayedFinishCoroutineB together with page when an error is handled.
        this.extra = finishTarget;
    }

    public ErrorHandlerDispatch(ProductUnveilActivity page,
                                 UnveilSaveLauncher saver) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 1;
        this.target = page;
        this.extra = saver;
    }

    public ErrorHandlerDispatch(GifResultActivity page,
                                 GifExportController controller) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 2;
        this.target = page;
        this.extra = controller;
    }

    public ErrorHandlerDispatch(PreviewGifDetailFragment page, Context ctx) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 3;
        this.target = page;
        this.extra = ctx;
    }

    public ErrorHandlerDispatch(PreviewPagerFragment page, FragmentActivity activity) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 4;
        this.target = page;
        this.extra = activity;
    }

    public ErrorHandlerDispatch(ClipImageState page, PictureTweakPopupDialog dialog) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 5;
        this.target = page;
        this.extra = dialog;
    }

    public ErrorHandlerDispatch(VideoResultActivity page, ExportController controller) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 6;
        this.target = page;
        this.extra = controller;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable ex) {
        switch (kind) {
            case 0: {
                Logger.logErrorArgs("IntentReceiverPage", "process uri error", ex);
                androidx.media3.common.util.c_2.z("process uri error:", ex.getMessage(), ex, null);
                IntentReceiverActivity page = (IntentReceiverActivity) target;
                // lifecycleScope ties the launched coroutine to the page's lifecycle, so it is
                // cancelled if the page is destroyed first.
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(page);
                CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                // The lambda ignores its scope argument and builds a fresh DelayedFinishCoroutineB
                // on each invocation, running it with the supplied continuation on the main
                // dispatcher.
                CoroutineLauncher.launch(scope, MainDispatcherLoader.dispatcher,
                    (Function2<CoroutineScope, Continuation<Object>, Object>) (coroutineScope, cont) -> new DelayedFinishCoroutineB(page, (IntentReceiverActivity) extra).run(cont), 2);
                break;
            }
            case 1: {
                Logger.logErrorArgs("ProductUnveilPage", "save gallery error", ex);
                ProductUnveilActivity page = (ProductUnveilActivity) target;
                // Error UI: one binding view is made visible, another is passed to d_2.A, and a
                // text view gets a string resource and is shown.
                page.getBinding$app_commMrktArmeabi_v7aWithadRelease().v.setVisibility(0);
                com.bumptech.glide.d_2.A(page.getBinding$app_commMrktArmeabi_v7aWithadRelease().o);
                page.getBinding$app_commMrktArmeabi_v7aWithadRelease().t.setText(2131820873);
                page.getBinding$app_commMrktArmeabi_v7aWithadRelease().t.setVisibility(0);
                UnveilSaveLauncher saver = (UnveilSaveLauncher) extra;
                // inProgress acts as a latch. The first error calls c_2.z and sets it, and later
                // errors on the same saver skip that call but still repeat the UI updates above.
                // For example, two failures in a row set the text twice but call c_2.z once.
                if (!saver.inProgress) {
                    androidx.media3.common.util.c_2.z("save gallery error:", ex.getMessage(), ex, null);
                    saver.inProgress = true;
                }
                break;
            }
            case 2: {
                GifResultActivity page = (GifResultActivity) target;
                // The text is set on every failure, before logging and regardless of the latch
                // below.
                page.getBinding$app_commMrktArmeabi_v7aWithadRelease().firstCompatText.setText(2131820873);
                Logger.logErrorArgs("GifExptGalyCtrl", "export gallery failed", ex);
                GifExportController controller = (GifExportController) extra;
                // The same latch pattern applies on isExporting: while it is false, this failure
                // reaches c_2.z and then sets it to true, so later failures skip that call.
                if (!controller.isExporting) {
                    androidx.media3.common.util.c_2.z("export gallery failed:", ex.getMessage(), ex, null);
                    controller.isExporting = true;
                }
                break;
            }
            case 3: {
                Logger.logErrorArgs("PreviewGifFrgmt", "retry failed", ex);
                androidx.media3.common.util.c_2.z("retry by uri failed:", ex.getMessage(), ex, null);
                PreviewGifDetailFragment page = (PreviewGifDetailFragment) target;
                // showError receives the Context captured at construction, not one read from the
                // fragment now.
                page.getBinding().gifView.showError((Context) extra);
                break;
            }
            case 4: {
                Logger.logErrorArgs("PreviewPagerFragment", "handle selected items error", ex);
                androidx.media3.common.util.c_2.z("handle selected items error:", ex.getMessage(), ex, null);
                PreviewPagerFragment page = (PreviewPagerFragment) target;
                FragmentActivity activity = (FragmentActivity) extra;
                PreviewPagerFragment.Companion companion = PreviewPagerFragment.Companion;
                page.getClass();
                // The load error is shown through the companion using the FragmentActivity
                // captured at construction.
                companion.showLoadError(activity);
                break;
            }
            case 5: {
                Logger.logErrorArgs("ClipImagePresent", "load image failed", ex);
                ClipImageState presenter = (ClipImageState) target;
                presenter.activity.showToast("很抱歉，加载图片失败");
                // The dialog is dismissed last, with the allowing-state-loss variant, so dismissal
                // does not throw if the host's state was already saved.
                androidx.media3.common.util.c_2.z("load clip image failed:", ex.getMessage(), ex, null);
                ((PictureTweakPopupDialog) extra).dismissAllowingStateLoss();
                break;
            }
            default: {
                VideoResultActivity page = (VideoResultActivity) target;
                page.getBinding$app_commMrktArmeabi_v7aWithadRelease().exportHint.setText(2131820873);
                Logger.logErrorArgs("ExptGalyCtrl", "export gallery failed", ex);
                ExportController controller = (ExportController) extra;
                // Same once-only gate as the GIF branch, using exporting on the video
                // ExportController.
                if (!controller.exporting) {
                    androidx.media3.common.util.c_2.z("export gallery failed:", ex.getMessage(), ex, null);
                    controller.exporting = true;
                }
                break;
            }
        }
    }
}
