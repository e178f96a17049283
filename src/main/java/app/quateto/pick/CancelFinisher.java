/*
 * Dialog cancel listener that logs the cancellation and, only when built with finishOnCancel set,
 * closes the given picture-pick activity; otherwise the activity stays open behind the dismissed
 * dialog.
 */
package app.quateto.pick;

import android.content.DialogInterface;

import com.synonex.videoinspector.quateto.BasePicturesPickActivity;

import app.util2.AppUtils;

public final class CancelFinisher implements DialogInterface.OnCancelListener {

    public final BasePicturesPickActivity activity;
    /**
     * Fixed at construction; false makes onCancel only log.
     */
    public final boolean finishOnCancel;

    public CancelFinisher(boolean finishOnCancel, BasePicturesPickActivity activity) {
        this.finishOnCancel = finishOnCancel;
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        int i = BasePicturesPickActivity.initialState;
        AppUtils.logInfo("", "cancel due to progress dialog");
        if (this.finishOnCancel) {
            activity.finish();
        }
    }
}
