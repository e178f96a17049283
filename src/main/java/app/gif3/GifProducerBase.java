/*
 * Purchase controller that, once a purchase completes, shows a processing dialog and launches GIF
 * production as a coroutine on the IO dispatcher in the activity's lifecycle scope. Subclasses
 * supply createJob and getKeyPrefix. funcName, getEncoder and getParams give the purchase
 * identity: the key prefix plus the picked file, keyed by its uri or path. job holds the running
 * GifMakeJob, and cancelJob detaches and destroys it.
 */
package app.gif3;

import android.content.Intent;

import androidx.lifecycle.LifecycleOwnerKt;

import app.jallerio.BasePurchaseController;
import app.lambdas.CoroutineLauncher;
import kotlin.NotImplementedError;
import app.notify.ProducingNotifier;

import com.synonex.videoinspector.gif.GifResultActivity;
import com.synonex.videoinspector.gif.MakeFile;
import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.norlavo.GifProcessingPopupDialog;
import com.synonex.videoinspector.reart.BaseProducingActivity;
import app.lambdas.Dispatchers;
import app.producing.ParamsEncoder;
import app.producing.ProducingPurchaseController;

public abstract class GifProducerBase extends BasePurchaseController implements ProducingPurchaseController {
    public final BaseProducingActivity producingActivity;

    public final PickFile pickFile;;
    public final String prefix;

    /**
     * Current build, if any; cancelJob is the path that clears and destroys it.
     */
    public GifMakeJob job;

    public GifProducerBase(BaseProducingActivity activity, PickFile file, String tag) {
        super(activity, tag);
        this.producingActivity = activity;
        this.pickFile = file;
        this.prefix = tag;
    }

    // 抽象方法，由子类来实现
    public abstract GifMakeJob createJob();

    @Override
    public void onPurchaseDone() {
        // Reference to onDestroy, used by the dialog when it is cancelled
        RetryProducingRef ref = new RetryProducingRef(this);
        final GifProcessingPopupDialog dialog = new GifProcessingPopupDialog(producingActivity, 2131493135, ref);
        dialog.show(dialog.context.getSupportFragmentManager(), "GifProcDialog");
        final ProducingNotifier maker = new ProducingNotifier(producingActivity);
        // StartProducingContinuation does the work off the main thread and reports to the dialog
        // and the notifier.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(producingActivity), Dispatchers.IO, new StartProducingContinuation(this, dialog, maker, null), 2);
    }

    /**
     * putExtra with a MakeFile compiles only because MakeFile is Serializable or Parcelable;
     * GifResultActivity reads it under "make_file".
     */
    public void openResult(MakeFile outFile) {
        Intent intent = new Intent(this.producingActivity, GifResultActivity.class);
        intent.putExtra("make_file", outFile);
        this.producingActivity.startActivity(intent);
    }

    public String getKeyPrefix() {
        // Subclasses must override this, or funcName throws.
        throw new NotImplementedError("no key prefix impls");
    }

    /** The function's name in purchase keys: its key prefix. */
    @Override
    public String funcName() {
        return getKeyPrefix();
    }

    /** The picked input, by where it is read from (uri, else path). */
    @Override
    public ParamsEncoder getEncoder() {
        // A file with a uri is keyed by the uri string, so the same content picked twice maps to
        // the same key; a file without one falls back to absolutePath.
        return params -> {
            PickFile file = (PickFile) params;
            return file.uri != null ? file.uri.toString() : String.valueOf(file.absolutePath);
        };
    }

    @Override
    public Object getParams() {
        return pickFile;
    }

    /** The purchase identity of what the activity produces: the producer it runs, else this one. */
    public ProducingPurchaseController getPurchaseInfo(BaseProducingActivity activity) {
        return activity.producer != null ? activity.producer : this;
    }

    public final void cancelJob() {
        GifMakeJob current = this.job;
        if (current != null) {
            // Cleared before destroy so a second cancelJob finds no job and does nothing.
            this.job = (GifMakeJob) null;
            current.destroy();
        }
    }

}
