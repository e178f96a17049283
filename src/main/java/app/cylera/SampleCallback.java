/*
 * Receives the result of the sample popup. Confirming only clears the activity's
 * samplePopupShowing flag. Cancelling also clears it and then starts the full compression without
 * a sample.
 */
package app.cylera;

import app.dialog.ConfirmCallback;
import app.util2.AppUtils;
import com.synonex.videoinspector.compress.CyleRaActivity;
import com.synonex.videoinspector.gif.PickFile;
import gif.parse.GifDescriptor;

public final class SampleCallback implements ConfirmCallback {
    public final CyleRaActivity activity;
    public final SampleMaker maker;
    public final GifDescriptor settings;
    public final PickFile file;

    public SampleCallback(CyleRaActivity activity, SampleMaker maker, GifDescriptor settings, PickFile desc) {
        this.activity = activity;
        this.maker = maker;
        this.settings = settings;
        this.file = desc;
    }

    @Override
    public final void onConfirm(boolean confirmed) {
        this.activity.samplePopupShowing = false;
    }

    @Override
    public final void onCancel() {
        this.activity.samplePopupShowing = false;
        AppUtils.logInfo("SampleMakerCtrl", "perform overall with no sample");
        // The output size, quality and colour amount are read from the maker's fields at this
        // moment, so the outputSize last stored by showProgress is used.
        this.maker.startCompression(this.activity, this.settings, this.file, this.maker.outputSize, this.maker.quality, this.maker.colorAmount);
    }
}
