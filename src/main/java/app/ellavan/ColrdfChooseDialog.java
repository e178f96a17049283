/*
 * Dialog that lets the user pick a strength value on a DimensionSeekBar in the 0.4 to 6.0 range
 * and shows it as text. The constructor inflates the layout, looks up each required child view,
 * builds the binding and wires the listeners; a missing view ends in a NullPointerException naming
 * it. Showing styles the window and pauses sample updates in the owning activity. dismiss animates
 * the button layout out, while dismissSafely closes at once and resumes sample updates.
 * initFailed, set when setup throws, turns later show calls into no-ops.
 */
package app.ellavan;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import activityresult.AppContext;
import app.artwork.ClickHandler;
import kotlin.jvm.functions.Function1;
import app.cylera.SpeedFormatter;
import app.media.GifMediaUtil;
import app.media.Logger;
import app.systembar.DialogBuilder;
import app.util2.AppUtils;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity;
import com.synonex.videoinspector.artwork.ellavan.DimensionSeekBar;
import com.synonex.videoinspector.databinding.PostDevColrdfChooseDialogBinding;
import com.synonex.videoinspector.view.BottomShowRoundAngleLinearLayout;

public final class ColrdfChooseDialog extends Dialog {

    public final Function1 listener;
    /**
     * Set when setupListeners or window setup throws; show returns early while it is true.
     */
    public boolean initFailed;
    /**
     * Shown in the labels first and passed to initRange as the seek bar's starting value.
     */
    public final float initialDltE;

    public final ArtworkPostDevActivity mActivity;
    public final PostDevColrdfChooseDialogBinding binding;

    public ColrdfChooseDialog(ArtworkPostDevActivity activity, float initialDltE, Function1 listener) {
        super(activity, R.style.StandAloneDialog);
        this.mActivity = activity;
        this.initialDltE = initialDltE;
        this.listener = listener;
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.post_dev_colrdf_choose_dialog, null, false);
        // i always holds the ID of the view about to be looked up, so the exception at the end
        // names the one that failed: if btn_pos is missing, i is btn_pos.
        int i = R.id.btn_neg;
        Button negBtn = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_neg);
        if (negBtn != null) {
            i = R.id.btn_pos;
            Button posBtn = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_pos);
            if (posBtn != null) {
                i = R.id.btnLayout;
                BottomShowRoundAngleLinearLayout btnLayout = (BottomShowRoundAngleLinearLayout) ViewBindings.findChildViewById(inflate, R.id.btnLayout);
                if (btnLayout != null) {
                    i = R.id.colrdf_seek_bar;
                    DimensionSeekBar seekBar = (DimensionSeekBar) ViewBindings.findChildViewById(inflate, R.id.colrdf_seek_bar);
                    if(seekBar != null) {
                        i = R.id.speedInfo;
                        TextView speedPromptText = (TextView) ViewBindings.findChildViewById(inflate, R.id.speedInfo);
                        if (speedPromptText != null) {
                            i = R.id.speedValue;
                            TextView speedValueText = (TextView) ViewBindings.findChildViewById(inflate, R.id.speedValue);
                            if(speedValueText != null){
                                // Built only after all six child views are found; the root is the
                                // inflated view cast to FrameLayout.
                                this.binding = new PostDevColrdfChooseDialogBinding(
                                    (FrameLayout) inflate,
                                        negBtn,
                                        posBtn,
                                        btnLayout,
                                        seekBar,
                                        speedPromptText,
                                        speedValueText
                                );
                                app.solbevel.Logger logger = Logger.logger;
                                AppUtils.logInfo("ColrdfChooser", "init dialog");
                                setContentView(this.binding.getRoot());
                                // Failures here do not propagate: the dialog marks itself failed,
                                // shows a throttled toast and closes through dismissSafely,
                                // skipping the hide animation.
                                try {
                                    setupListeners();
                                    Window window = getWindow();
                                    if(window != null)
                                        app.solbevel.Logger.setupWindow(window);
                                } catch (Exception e){
                                    this.initFailed = true;
                                    Logger.logThrowable("ColrdfChooser",e);
                                    GifMediaUtil.showToastThrottled(AppContext.AppContextHolder.context.getString(R.string.check_artwork_info_failed_tips), 0L, 0, 14);
                                    dismissSafely();
                                }
                                // Both success and caught failure return here, so the
                                // NullPointerException below is reached only when a lookup fails.
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * The labels are filled from initialDltE before the seek bar is set up. Each view gets its own
     * handler: ColorChooserClickListener mode 0 for the root, mode 1 for the negative button, a
     * ClickHandler holding the seek bar for the positive button, and EmptyViewAction for the
     * button layout.
     */
    public final void setupListeners(){
        updateValueLabels(initialDltE);
        binding.colrdfSeekBar.initRange(0.4F, 6.0F, initialDltE);
        binding.colrdfSeekBar.setOnProgressChangedListener(new ValueChangeListener(this, 0));
        com.bumptech.glide.d_2.o(binding.rootView, new ColorChooserClickListener(this, 0));
        com.bumptech.glide.d_2.o(binding.btnNeg, new ColorChooserClickListener(this, 1));
        com.bumptech.glide.d_2.o(binding.btnPos, new ClickHandler(6, this, binding.colrdfSeekBar));
        com.bumptech.glide.d_2.o(binding.btnLayout, EmptyViewAction.INSTANCE);
    }

    /**
     * Calls super.dismiss directly, skipping the animated dismiss() override. The
     * IllegalArgumentException Dialog.dismiss throws when the window is no longer attached is
     * logged. Sample playback resumes either way.
     */
    public final void dismissSafely() {
        try{
            super.dismiss();
        } catch (IllegalArgumentException e) {
            Logger.logThrowable("ColrdfChooser",e);
        }
        mActivity.getSamplePresentController().resumeSampleUpdates();
    }

    /**
     * speedInfo gets the raw float after a fixed prefix, and speedValue gets SpeedFormatter's text
     * for the same value; for 1.5 the first shows the prefix followed by 1.5.
     */
    public final void updateValueLabels(float dltE){
        binding.speedInfo.setText("力度值："+dltE);
        String speedStr = SpeedFormatter.format(dltE);
        binding.speedValue.setText(speedStr);
    }

    /**
     * Closing goes through the button layout's hide animation with a callback that receives this
     * dialog; dismissSafely is the path that calls Dialog.dismiss directly.
     */
    @Override
    public final void dismiss(){
        binding.btnLayout.animateHide(new androidx.lifecycle.b(8,this));
    }

    /**
     * After a failed construction initFailed is true, so show does nothing and sample updates are
     * not paused.
     */
    @Override
    public final void show(){
        if(initFailed)
            return;
        super.show();
        binding.btnLayout.animateShow();
        // The builder's options are set before apply, so gravity 0, flagD off and the mask status
        // bar color are in place when the window is styled.
        DialogBuilder dialogBuilder = DialogBuilder.create(mActivity, this, "ColrdfChooser");
        dialogBuilder.options.gravity = 0;
        dialogBuilder.options.flagD = false;
        dialogBuilder.setStatusBarColor(R.color.window_mask_bg);
        dialogBuilder.apply();
        // Playback is held only after the window has been styled.
        mActivity.getSamplePresentController().pauseSampleUpdates();
        app.solbevel.Logger logger = Logger.logger;
        AppUtils.logInfo("ColrdfChooser", "show dialog");
    }

    public static final int DEFAULT_STATE = 0;

}
