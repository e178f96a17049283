/*
 * Handles the answer from the sample popup. Either answer clears the activity's popup flag.
 * onCancel also deletes the current sample and shows the item that takes its place.
 */
package app.cylera;

import com.synonex.videoinspector.compress.CyleRaActivity;

import java.util.ArrayList;

import collections.CollectionUtils;

import app.dialog.ConfirmCallback;

import app.common.StringFormat;

import app.logging.LogWriter;

import app.media.Logger;

import app.util2.AppUtils;

public final class RemovePresentCallback implements ConfirmCallback {
    public final CyleRaActivity activity;
    public final SamplePresenter presenter;
    public final SampleInfo sample;

    public RemovePresentCallback(CyleRaActivity activity, SamplePresenter presenter, SampleInfo sample) {
        this.activity = activity;
        this.presenter = presenter;
        this.sample = sample;
    }

    @Override
    public void onConfirm(boolean isClick) {
        activity.samplePopupShowing = false;
    }

    @Override
    public void onCancel() {
        this.activity.samplePopupShowing = false;
        SamplePresenter p = this.presenter;
        // Removes by index. The list shifts left, so currentIndex now names the following item if
        // there is one.
        p.items.remove(p.currentIndex);

        String msg = StringFormat.builderOf("removed[", p.currentIndex, "]:").append(this.sample).toString();
        LogWriter env = Logger.logger;
        AppUtils.logInfo("SamplePresentCtrl", msg);

        ArrayList items = p.items;
        // Example: with items A, B, C and currentIndex 2, C is removed, getOrNull(2) is null, and
        // B is shown at 1. With currentIndex 1, B is removed and C is shown at 1.
        SampleInfo removed = (SampleInfo) CollectionUtils.getOrNull(p.currentIndex, items);

        // the removed item was the last one, so step back to the previous item
        if (removed == null) {
            p.showItem((SampleInfo) items.get(p.currentIndex - 1), p.currentIndex - 1);
        } else {
            p.showItem(removed, p.currentIndex);
        }
    }
}
