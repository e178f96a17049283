/*
 * Lets the user choose a page background mode and color while previewing it, then either commits
 * the choice to the activity or reverts the preview. The constructor inflates and checks the
 * layout, copies the activity's current mode and color into initialMode/initialColor, and
 * schedules bindListeners. The picker adapter then edits the working mode and color and pushes
 * previews through the page controller. applyColor writes the working values into the activity.
 * dismiss animates the sheet away, lets BgDialogTask do the real close, and restores the initial
 * preview color if nothing was committed.
 */
package app.beltalor;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import app.colorpick.ColorArrays;
import app.media.Logger;
import app.systembar.DialogBuilder;
import app.util2.AppUtils;
import com.synonex.videoinspector.R;
import com.synonex.videoinspector.concat.BeltaLorActivity;
import com.synonex.videoinspector.databinding.BeltaLorBackgroundChooseDialogBinding;
import com.synonex.videoinspector.view.BottomShowRoundAngleLinearLayout;
import com.synonex.videoinspector.view.ColorPickerView;

public final class BackgroundChooseDialog extends Dialog {
    public final BeltaLorBackgroundChooseDialogBinding binding;
    public final BeltaLorActivity activity;
    /**
     * Taken from the activity at construction and compared against mode and color to decide
     * whether anything changed.
     */
    public final int initialMode;
    public final int initialColor;
    /**
     * While true, dismiss reverts the preview to initialColor; tryDismiss clears it just before
     * committing so the committed color is not undone.
     */
    public boolean applyOnDismiss;
    /**
     * Working copies, written by ColorPickerAdapter as the user picks and read by applyColor.
     */
    public int mode;
    public int color;

    public BackgroundChooseDialog(BeltaLorActivity activity) {
        super(activity, 2131886329);
        this.activity = activity;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(2131492979, null, false);
        View none = ViewBindings.findChildViewById(view, R.id.none);
        // Each required child is looked up, and a missing one aborts construction with a
        // NullPointerException naming its resource; the casts that follow assume the layout
        // declares these view types.
        if (none == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.none)));
        }
        final Button none2 = (Button) none;

        View color = ViewBindings.findChildViewById(view, R.id.color);
        if (color == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.color)));
        }
        final Button color2 = (Button) color;

        View view3 = ViewBindings.findChildViewById(view, R.id.color_pick_view);
        if (view3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.color_pick_view)));
        }
        final ColorPickerView colorPickView = (ColorPickerView) view3;

        View view4 = ViewBindings.findChildViewById(view, R.id.root);
        if (view4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.root)));
        }
        final BottomShowRoundAngleLinearLayout root = (BottomShowRoundAngleLinearLayout) view4;

        // The inflated root must be a FrameLayout for this cast to succeed.
        this.binding = new BeltaLorBackgroundChooseDialogBinding((FrameLayout) view, none2, color2, colorPickView, root);
        AppUtils.logInfo("BgChooser", "init");

        setContentView(view);
        Window window = getWindow();
        // getWindow may return null, in which case window setup is skipped.
        if (window != null) {
            app.solbevel.Logger.setupWindow(window);
        }

        // Listener binding runs about 100 ms later through BgDialogTask kind 0, which closes the
        // dialog with a toast if binding throws.
        view.postDelayed(new BgDialogTask(this, 0), 100L);
        this.applyOnDismiss = true;
        // Mode and color start equal to the copied values, so dismiss reverts nothing until a pick
        // changes one of them.
        this.initialMode = activity.getBgMode();
        this.initialColor = activity.backgroundColor;
        this.mode = this.initialMode;
        this.color = this.initialColor;
    }

    // Applies the picked color and closes, unless the color did not change
    public static final void tryDismiss(BackgroundChooseDialog dialog) {
        // Example: with initialColor and color both 0xFF0000FF, this only shows a toast and the
        // dialog stays open; if color is 0xFFFF0000, applyOnDismiss is cleared first, then the
        // color is committed and dismiss runs.
        if (dialog.initialColor == dialog.color) {
            dialog.activity.showToast(2131820615);
        } else {
            dialog.applyOnDismiss = false;
            dialog.applyColor();
            dialog.dismiss();
        }
    }

    public final void bindListeners() {
        AppUtils.logInfo("BgChooser", "init color pick");
        BeltaLorBackgroundChooseDialogBinding binding = this.binding;
        // The picker gets the preset palette and a kind-0 adapter, which reads and writes this
        // dialog's mode and color.
        binding.colorPickView.bindColors(ColorArrays.PRESET, new ColorPickerAdapter(this, 0));

        final BackgroundChooseDialog dialog = this;

        // The root view, the none button and the color button each get their own
        // BgChooserClickHandler, told apart by kinds 0, 1 and 2; the inner root gets the shared
        // NoOpViewListener instance.
        final BgChooserClickHandler handler1 = new BgChooserClickHandler(dialog, 0);
        com.bumptech.glide.d_2.o(binding.rootView, handler1);

        final BgChooserClickHandler handler2 = new BgChooserClickHandler(dialog, 1);
        com.bumptech.glide.d_2.o(binding.none, handler2);

        final BgChooserClickHandler handler3 = new BgChooserClickHandler(dialog, 2);
        com.bumptech.glide.d_2.o(binding.color, handler3);

        final NoOpViewListener closeHandler = NoOpViewListener.INSTANCE;
        com.bumptech.glide.d_2.o(binding.root, closeHandler);
    }

    public final void applyColor() {
        AppUtils.logInfo("BgChooser", "on color selected:" + this.color);
        // The values are written through the page controller's activity, not through this.activity
        // directly.
        final ConcatPageController controller = this.activity.pageController;
        final int mode = this.mode;
        int previewColor;
        // Mode 0 stores 0 whatever color is selected: mode 0 with color 0xFF00FF00 gives
        // previewColor 0, while mode 1 keeps 0xFF00FF00.
        if (mode == 0) {
            previewColor = 0;
        } else {
            previewColor = this.color;
        }
        AppUtils.logInfo("ConcatPgCtrl", "on color changed:" + previewColor);
        final BeltaLorActivity pageActivity = controller.activity;
        pageActivity.getBinding().colorPanel.setColor(previewColor);
        pageActivity.setBgMode(mode);
        pageActivity.backgroundColor = previewColor;

        // When a frame source exists and the canvas's activity now has a nonzero background color,
        // the canvas tile bitmap is cleared; a zero color leaves it in place.
        final ConcatFrameSource fs = pageActivity.getBinding().presentView.getFrameSource();
        if (fs != null) {
            final TransparencyCanvas canvas = fs.getSource();
            if (canvas.getActivity().backgroundColor != 0) {
                canvas.setTileBitmap(null);
            }
        }
    }

    public final void safeDismiss() {
        try {
            // Calls Dialog.dismiss directly, skipping this class's animated override; an
            // IllegalArgumentException from it is logged instead of propagated.
            super.dismiss();
        } catch (IllegalArgumentException e) {
            Logger.logThrowable("BgChooser", e);
        }
    }

    @Override
    public final void dismiss() {
        // The real close happens only when the hide animation runs BgDialogTask kind 1; the revert
        // check below runs at once, before that callback.
        this.binding.root.animateHide(new BgDialogTask(this, 1));
        if (this.applyOnDismiss && !(this.mode == this.initialMode && this.color == this.initialColor)) {
            this.activity.pageController.setPreviewColor(this.initialColor);
        }
    }

    @Override
    public final void show() {
        // After the window is shown, the root is displayed through showImmediately and the system
        // bars are set up through DialogBuilder with flagF off, gravity 0 and a color resource.
        super.show();
        this.binding.root.showImmediately();
        DialogBuilder builder = DialogBuilder.with(this.activity, this, "BgChooser");
        builder.options.flagF = false;
        builder.options.gravity = 0;
        builder.setBarColor(2131099914);
        builder.apply();
    }
}
