/*
 * One Runnable serving two setup jobs of BackgroundPickPopupDialog, chosen by id. Id 0 wires the
 * color palette, the preview swatch and two buttons. Any other id sets up a horizontal,
 * page-snapping preview list and jumps it to the frame the activity is previewing.
 */
package app.quateto.preview;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.colorpick.ColorArrays;
import app.common.StringFormat;
import app.beltalor.ColorPickerAdapter;
import app.util2.AppUtils;

import com.synonex.videoinspector.quateto.QuateToActivity;
import com.synonex.videoinspector.quateto.attr.background.BackgroundPickPopupDialog;
import com.synonex.videoinspector.quateto.attr.background.PreviewAdapter;

public final class BackgroundPickRunnable implements Runnable {
    /**
     * Only 0 is tested; every other value runs the preview-list branch.
     */
    public final int id;
    public final BackgroundPickPopupDialog dialog;

    public BackgroundPickRunnable(BackgroundPickPopupDialog backgroundPickPopupDialog, int i) {
        this.id = i;
        this.dialog = backgroundPickPopupDialog;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                AppUtils.logInfo("BackgroundPickPopup", "init color pick");
                this.dialog.getBinding().colorPicker.bindColors(ColorArrays.PALETTE, new ColorPickerAdapter(this.dialog, 2));
                View view = this.dialog.getBinding().backgroundPreview;
                int color;
                // Only a picked color is shown when there was an original one; otherwise the default background
                if (this.dialog.getOriginalColor() != 0 && (color = this.dialog.getSelectedColor()) != 0) {
                    view.setBackgroundColor(color);
                } else {
                    view.setBackgroundResource(2131231181);
                }
                // The two text views get BackgroundPickClickHandler ids 0 and 1, so each button
                // has its own handler id.
                com.bumptech.glide.d_2.o(this.dialog.getBinding().textView2, new BackgroundPickClickHandler(this.dialog, 0));
                com.bumptech.glide.d_2.o(this.dialog.getBinding().textView, new BackgroundPickClickHandler(this.dialog, 1));
                return;
            default:
                RecyclerView recyclerView = this.dialog.getBinding().previewList;
                QuateToActivity quateToActivity = this.dialog.getActivity();
                // Orientation 0 is horizontal, not reversed; with the PagerSnapHelper a fling
                // settles on a single preview.
                recyclerView.setLayoutManager(new LinearLayoutManager(quateToActivity, 0, false));
                new PagerSnapHelper().attachToRecyclerView(recyclerView);
                recyclerView.setAdapter(new PreviewAdapter(quateToActivity));
                int index = quateToActivity.getBinding().picturePlayView.getPreviewingFrameIndex$app_commMrktArmeabi_v7aWithadRelease();
                AppUtils.logInfo("BackgroundPickPopup", StringFormat.format("scroll to ", index, " directly"));
                // The index is checked against pictures2; e.g. with 5 pictures an index of -1 or 5
                // skips the scroll and the list stays at its start.
                if (index >= 0 && index < quateToActivity.pictures2.size()) {
                    recyclerView.scrollToPosition(index);
                }
                // 0 is View.VISIBLE; the list appears only after its adapter and position are set.
                recyclerView.setVisibility(0);
                return;
        }
    }
}
