/*
 * Turns a progress value into width and height readouts. It scales the value by the ratio of the
 * two stored sizes, passes both to SampleMaker.showProgress and then runs onDone on every change.
 * The first constructor argument is stored as sourceSize and the second as targetSize.
 */
package app.cylera;

import kotlin.jvm.functions.Function0;
import app.ellavan.ValueListener;
import app.util2.AppUtils;
import com.synonex.videoinspector.compress.CyleRaActivity;

public final class CompressProgressListener implements ValueListener {
    public final CyleRaActivity activity;
    public final Function0 onDone;
    public final SampleMaker maker;
    public final int targetSize;
    public final int sourceSize;

    public CompressProgressListener(int size, int sourceSize, SampleMaker maker, CyleRaActivity activity, Function0 onDone) {
        this.sourceSize = size;
        this.targetSize = sourceSize;
        this.maker = maker;
        this.activity = activity;
        this.onDone = onDone;
    }

    @Override
    public final void onValueChanged(float f) {
        int progress = AppUtils.roundToInt(f);
        // With f 200, sourceSize 400 and targetSize 300, this gives 200 / 400 * 300 = 150.
        int height = AppUtils.roundToInt(((f / this.sourceSize) * this.targetSize));
        this.maker.showProgress(this.activity, progress, height);
        this.onDone.invoke();
    }
}
