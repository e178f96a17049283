/*
 * Bottom popup dialog for a WorkDetailActivity that shows size, duration and dimension texts and
 * eighteen row layouts for the activity's picked file. The constructor inflates the layout, checks
 * every required child view and builds the binding. It then launches two jobs in the activity's
 * lifecycle scope: FileInfoLoader on the IO dispatcher, which fills the three texts, and
 * PanelBindJob on the main dispatcher. show animates the panel in and styles the bars. dismiss
 * animates it out and, through DismissTask, reaches dismissPanel, which closes the window and may
 * resume gif playback.
 */
package app.workpanel;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import app.logging.LogWriter;
import app.media.Logger;


import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.databinding.LayoutWorkOpPanelBinding;
import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.view.BottomShowRoundAngleLinearLayout;
import com.synonex.videoinspector.work.WorkDetailActivity;

import app.systembar.DialogBuilder;
import app.systembar.ViewOptions;

/// Bottom popup dialog with the operations available for a work.

public final class WorkPanelPopupDialog extends Dialog {
    /**
     * Owning activity; its lifecycle scope runs the dialog's jobs, and its gif view is resumed on
     * dismiss.
     */
    public final WorkDetailActivity activity;
    /**
     * When true, dismissPanel closes the window but leaves the activity's gif playback and
     * isFinished flag untouched.
     */
    public boolean resto;
    /**
     * Assigned only when every required child view is found; otherwise the constructor throws
     * before this is set.
     */
    public final LayoutWorkOpPanelBinding binding;
    public static final int DEFAULT_FLAG = 0;

    public WorkPanelPopupDialog(WorkDetailActivity wac) {
        super(wac, 2131886329);
        activity = wac;

        // Inflated with no parent and attachToRoot false; the view joins the window later through
        // setContentView.
        View root = LayoutInflater.from(this.getContext()).inflate(2131493045, null, false);
        // The first required child that is missing is reported after this block.
        int missingId;
        // Each step stores its ID in missingId before the lookup, so any break leaves the ID of
        // the view that was not found for the exception below.
        requiredViews:
        {
            missingId = 2131296393;
            TextView labelText = ViewBindings.findChildViewById(root, 2131296393);
            if (labelText == null) break requiredViews;
            missingId = 2131296580;
            BottomShowRoundAngleLinearLayout panelContainer = ViewBindings.findChildViewById(root, 2131296580);
            if (panelContainer == null) break requiredViews;
            missingId = 2131296853;
            LinearLayout row1 = ViewBindings.findChildViewById(root, 2131296853);
            if (row1 == null) break requiredViews;
            missingId = 2131296869;
            LinearLayout row2 = ViewBindings.findChildViewById(root, 2131296869);
            if (row2 == null) break requiredViews;
            missingId = 2131296873;
            LinearLayout row3 = ViewBindings.findChildViewById(root, 2131296873);
            if (row3 == null) break requiredViews;
            missingId = 2131296876;
            LinearLayout row4 = ViewBindings.findChildViewById(root, 2131296876);
            if (row4 == null) break requiredViews;
            missingId = 2131296877;
            LinearLayout row5 = ViewBindings.findChildViewById(root, 2131296877);
            if (row5 == null) break requiredViews;
            missingId = 2131296878;
            LinearLayout row6 = ViewBindings.findChildViewById(root, 2131296878);
            if (row6 == null) break requiredViews;
            missingId = 2131296879;
            LinearLayout row7 = ViewBindings.findChildViewById(root, 2131296879);
            if (row7 == null) break requiredViews;
            missingId = 2131296883;
            LinearLayout row8 = ViewBindings.findChildViewById(root, 2131296883);
            if (row8 == null) break requiredViews;
            missingId = 2131296884;
            LinearLayout row9 = ViewBindings.findChildViewById(root, 2131296884);
            if (row9 == null) break requiredViews;
            missingId = 2131296885;
            LinearLayout row10 = ViewBindings.findChildViewById(root, 2131296885);
            if (row10 == null) break requiredViews;
            missingId = 2131296886;
            LinearLayout row11 = ViewBindings.findChildViewById(root, 2131296886);
            if (row11 == null) break requiredViews;
            missingId = 2131296887;
            LinearLayout row12 = ViewBindings.findChildViewById(root, 2131296887);
            if (row12 == null) break requiredViews;
            missingId = 2131296888;
            LinearLayout row13 = ViewBindings.findChildViewById(root, 2131296888);
            if (row13 == null) break requiredViews;
            missingId = 2131296889;
            LinearLayout row14 = ViewBindings.findChildViewById(root, 2131296889);
            if (row14 == null) break requiredViews;
            missingId = 2131296890;
            LinearLayout row15 = ViewBindings.findChildViewById(root, 2131296890);
            if (row15 == null) break requiredViews;
            missingId = 2131296891;
            LinearLayout row16 = ViewBindings.findChildViewById(root, 2131296891);
            if (row16 == null) break requiredViews;
            missingId = 2131296939;
            LinearLayout row17 = ViewBindings.findChildViewById(root, 2131296939);
            if (row17 == null) break requiredViews;
            missingId = 2131296955;
            LinearLayout row18 = ViewBindings.findChildViewById(root, 2131296955);
            if (row18 == null) break requiredViews;
            missingId = 2131297388;
            TextView dimensionText = ViewBindings.findChildViewById(root, 2131297388);
            if (dimensionText == null) break requiredViews;
            missingId = 2131297389;
            TextView durationText = ViewBindings.findChildViewById(root, 2131297389);
            if (durationText == null) break requiredViews;
            missingId = 2131297390;
            TextView sizeText = ViewBindings.findChildViewById(root, 2131297390);
            if (sizeText == null) break requiredViews;
            missingId = 2131297500;
            TextView extraText = ViewBindings.findChildViewById(root, 2131297500);
            if (extraText == null) break requiredViews;
            missingId = 2131297521;
            View spacer = ViewBindings.findChildViewById(root, 2131297521);
            if (spacer == null) break requiredViews;

            // The layout root must be a FrameLayout; any other type makes this cast throw
            // ClassCastException.
            FrameLayout rootLayout = (FrameLayout) root;
            this.binding = new LayoutWorkOpPanelBinding(rootLayout, labelText, panelContainer, row1,
                    row2, row3, row4, row5, row6, row7,
                    row8, row9, row10, row11, row12,
                    row13, row14, row15, row16, row17,
                    row18,
                    dimensionText, durationText, sizeText);
            LogWriter printer = Logger.logger;
            Logger.logInfo("WorkPanelPopupDialog", "init dialog");
            // Content is set before the jobs start, so the views they update are already part of
            // this dialog.
            setContentView(rootLayout);
            PickFile vfile = wac.pickFile;
            // Both jobs use the activity's lifecycle scope rather than the dialog's. They are
            // cancelled when the activity is destroyed and can keep running after the dialog is
            // dismissed.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(wac), Dispatchers.IO, new FileInfoLoader(vfile, this, null), 2);
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(wac), MainDispatcherLoader.dispatcher, new PanelBindJob(80L, null, this, vfile), 2);
            // Returning here skips the exception that follows the block.
            return;
        }
        // Reached only through a break; getResourceName turns the missing ID into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }


    /**
     * Does nothing when the activity's click guard reports a double click; otherwise it starts
     * klass from the activity with data under the "pick_file" extra.
     */
    public final void launchActivity(Class klass, PickFile data) {
        WorkDetailActivity detail = this.activity;
        if (detail.getClickGuard().isDoubleClick())
            return;
        Intent intent = new Intent(detail, klass);
        intent.putExtra("pick_file", data);
        detail.startActivity(intent);
    }

    public final void dismissPanel() {

        // Calls Dialog.dismiss directly, because this class's dismiss only starts the hide
        // animation and would loop back here. Android throws IllegalArgumentException when the
        // dialog's window is no longer attached, so the exception is logged and the remaining
        // steps still run.
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            Logger.logThrowable("WorkPanelPopupDialog", e);
        }
        // With resto set, the method ends once the window is closed.
        if (resto) return;
        WorkDetailActivity detail = this.activity;
        // Resumes playback on the activity's presentView gif view and then clears the activity's
        // isFinished flag.
        detail.getBinding$app_commMrktArmeabi_v7aWithadRelease().presentView.binding.gifView.resumePlay();
        detail.isFinished = false;
    }

    @Override
    public final void dismiss() {
        // Any caller asking to dismiss gets the hide animation first; the window itself closes
        // when the DismissTask runs dismissPanel.
        binding.panelContainer.animateHide(new DismissTask(this, 0));
    }

    @Override
    public final void show() {
        // The dialog is shown before the panel animation and bar styling start.
        super.show();
        binding.panelContainer.animateShow();
        DialogBuilder bar = DialogBuilder.with(this.activity, this, "WorkPanelPopupDialog");
        ViewOptions options = bar.options;
        // Options are set on the builder before setBarColor and apply are called.
        options.gravity = 0;
        options.flagD = false;
        bar.setBarColor(R.color.bg_app_dark);
        bar.apply();
        LogWriter printer = Logger.logger;
        Logger.logInfo("WorkPanelPopupDialog", "show dialog");
    }
}
