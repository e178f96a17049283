/*
 * Bottom dialog for choosing the loop setting: either full loop (count 0) or a custom count
 * adjusted with minus and plus steppers. The constructor binds the layout, loads the two tint
 * colors, seeds loopCount from a positive initialCount and calls bindEvents. bindEvents shows the
 * initial state through refreshSelection and attaches listeners. Each stepper has its own
 * LongPressTouchListener, shared with its click listener. show() pauses the activity's sample
 * presentation and closeDialog() resumes it. A setup failure sets initFailed and makes later
 * show() calls do nothing.
 */
package app.ellavan;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import font.FontLoader;
import app.media.Logger;
import app.systembar.DialogBuilder;
import app.util2.AppUtils;
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity;
import com.synonex.videoinspector.databinding.PostDevSampleloopChooseDialogBinding;
import com.synonex.videoinspector.view.BottomShowRoundAngleLinearLayout;
import com.synonex.videoinspector.view.YYRelativeLayout;
import com.synonex.videoinspector.view.YYTextView;
import kotlin.jvm.functions.Function1;

/**
 * 后开发阶段的循环次数选择弹窗。
 *
 * <p>负责管理后开发页循环次数的“全循环 / 自定义循环次数”切换、步进器交互与初始化回显。
 */
public final class LoopChooserDialog extends Dialog {

    public static final int DEFAULT_COUNT = 0;

    public final Function1 listener;

    public final PostDevSampleloopChooseDialogBinding binding;
    public final ArtworkPostDevActivity activity;
    /**
     * The value the caller opened the dialog with; 0 is shown as the full-loop option.
     */
    public final int initialCount;

    public boolean initFailed;
    /**
     * The option currently shown as selected. refreshSelection writes it, and 0 means full loop.
     */
    public int selectedCount;
    /**
     * The custom count that drives the stepper tints. It starts at 1 unless initialCount is
     * positive.
     */
    public int loopCount = 1;
    /**
     * Tint for a stepper that can still move. It is read in refreshSelection, so it has to be
     * loaded before bindEvents runs.
     */
    public int selectedColor;
    public int unselectedColor;

    public LoopChooserDialog(@NonNull ArtworkPostDevActivity activity, int initialCount,
                             @NonNull Function1 listener) {
        super(activity, 2131886329);
        this.activity = activity;
        this.initialCount = initialCount;
        this.listener = listener;

        View root = LayoutInflater.from(getContext()).inflate(2131493128, null, false);
        // 逐个查找必需的子视图，缺失时抛出带资源名的异常
        int missingId = 2131296393;
        Button btnCancel = ViewBindings.findChildViewById(root, 2131296393);
        if (btnCancel != null) {
            missingId = 2131296395;
            Button btnConfirm = ViewBindings.findChildViewById(root, 2131296395);
            if (btnConfirm != null) {
                missingId = 2131296408;
                AppCompatImageView ivMinus = ViewBindings.findChildViewById(root, 2131296408);
                if (ivMinus != null) {
                    missingId = 2131296457;
                    AppCompatImageView ivPlus = ViewBindings.findChildViewById(root, 2131296457);
                    if (ivPlus != null) {
                        missingId = 2131296461;
                        YYTextView tvFullLoop = ViewBindings.findChildViewById(root, 2131296461);
                        if (tvFullLoop != null) {
                            missingId = 2131296463;
                            YYRelativeLayout layoutCustomCount = ViewBindings.findChildViewById(root, 2131296463);
                            if (layoutCustomCount != null) {
                                missingId = 2131296580;
                                BottomShowRoundAngleLinearLayout contentLayout =
                                        ViewBindings.findChildViewById(root, 2131296580);
                                if (contentLayout != null) {
                                    missingId = 2131297415;
                                    TextView tvLoopCount = ViewBindings.findChildViewById(root, 2131297415);
                                    if (tvLoopCount != null) {
                                        FrameLayout rootLayout = (FrameLayout) root;
                                        binding = new PostDevSampleloopChooseDialogBinding(rootLayout, btnCancel,
                                                btnConfirm, ivMinus, ivPlus, tvFullLoop, layoutCustomCount,
                                                contentLayout, tvLoopCount);

                                        AppUtils.logInfo("PostdevLoopChooser", "init dialog");
                                        setContentView(rootLayout);
                                        // Failures after binding are logged, reported with a
                                        // toast, and close the dialog instead of being thrown.
                                        try {
                                            // Loaded before bindEvents, because refreshSelection
                                            // reads these colors; without them both steppers would
                                            // be tinted with 0.
                                            selectedColor = getContext().getColor(2131099736);
                                            unselectedColor = getContext().getColor(2131099812);
                                            // A count of 0 or less keeps the default of 1, so the
                                            // stepper starts from a valid custom value even when
                                            // full loop is selected.
                                            if (initialCount > 0) {
                                                loopCount = initialCount;
                                            }
                                            bindEvents();

                                            Window window = getWindow();
                                            if (window != null) {
                                                app.solbevel.Logger.setupWindow(window);
                                            }
                                        } catch (Exception e) {
                                            this.initFailed = true;
                                            Logger.logThrowable("PostdevLoopChooser", e);
                                            this.activity.showToast(2131820644);
                                            closeDialog();
                                        }
                                        // Returning here skips the missing-view exception below,
                                        // which is reached only when one of the lookups returned
                                        // null.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    public final void bindEvents() {
        // Shows the caller's choice before any listener is attached, which also sets selectedCount
        // to initialCount.
        refreshSelection(initialCount);
        PostDevSampleloopChooseDialogBinding binding = this.binding;
        com.bumptech.glide.d_2.o(binding.tvFullLoop, new LoopChooserClickListener(this, 0));
        TextView countText = binding.tvLoopCount;
        com.bumptech.glide.d_2.o(countText, new LoopChooserClickListener(this, 1));
        // The font is applied to the count text after its click listener is set.
        FontLoader.applyFont(countText);

        // Each stepper gets its own touch listener, so pressing one button never cancels the
        // other's pending callbacks. The same instance is also handed to that button's click
        // listener.
        LongPressTouchListener subtractTouchListener = new LongPressTouchListener();
        View minusView = binding.ivMinus;
        com.bumptech.glide.d_2.o(minusView, new StepperClickListener(this, subtractTouchListener, 0));
        // Set after the click listener. onTouch returns false, so taps still reach the click
        // handling.
        minusView.setOnTouchListener(subtractTouchListener);

        LongPressTouchListener addTouchListener = new LongPressTouchListener();
        View plusView = binding.ivPlus;
        com.bumptech.glide.d_2.o(plusView, new StepperClickListener(this, addTouchListener, 1));
        plusView.setOnTouchListener(addTouchListener);

        com.bumptech.glide.d_2.o(binding.getRoot(), new LoopChooserClickListener(this, 2));
        com.bumptech.glide.d_2.o(binding.btnCancel, new LoopChooserClickListener(this, 3));
        com.bumptech.glide.d_2.o(binding.btnConfirm, new LoopChooserClickListener(this, 4));
        // The content panel gets a shared handler instance, separate from the root view's
        // listener.
        com.bumptech.glide.d_2.o(binding.contentLayout, IgnoreViewPress.INSTANCE);
    }

    /**
     * Calls Dialog's dismiss directly, bypassing the animated override, then undoes the pause
     * applied in show(). An IllegalArgumentException is logged instead of thrown, and sample
     * updates are still resumed.
     */
    public final void closeDialog() {
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            Logger.logThrowable("PostdevLoopChooser", e);
        }
        activity.getSamplePresentController().resumeSampleUpdates();
    }

    /**
     * Switches which option looks selected and updates the stepper tints. Any nonzero count is
     * written into the custom field. Example: refreshSelection(3) highlights the custom group and
     * shows 3. refreshSelection(0) highlights full loop and leaves the custom text unchanged.
     */
    public final void refreshSelection(int count) {
        PostDevSampleloopChooseDialogBinding binding = this.binding;
        YYTextView fullLoopText = binding.tvFullLoop;
        TextView customInputText = binding.tvLoopCount;
        View customInputGroup = binding.layoutCustomCount;

        if (count == 0) {
            fullLoopText.setTextColor(activity.getColor(2131099736));
            fullLoopText.setSelected(true);
            customInputText.setTextColor(activity.getColor(2131099979));
            customInputGroup.setSelected(false);
        } else {
            fullLoopText.setTextColor(activity.getColor(2131099979));
            fullLoopText.setSelected(false);
            customInputText.setTextColor(activity.getColor(2131099736));
            customInputText.setText(String.valueOf(count));
            customInputGroup.setSelected(true);
        }

        ImageView subtractView = binding.ivMinus;
        // The tints follow loopCount, not the count argument. Minus is dimmed at 1 and plus is
        // dimmed at 50, so a loopCount of 50 greys out plus.
        subtractView.setColorFilter(loopCount > 1 ? selectedColor : unselectedColor);
        binding.ivPlus.setColorFilter(loopCount < 50 ? selectedColor : unselectedColor);
        AppUtils.logInfo("PostdevLoopChooser", "choosed loopCount:" + count);
        // Stored last, so selectedCount always matches what was just displayed.
        selectedCount = count;
    }

    @Override
    public final void dismiss() {
        // Runs the content panel's hide animation, passing a callback object built from this
        // dialog, instead of closing at once.
        binding.contentLayout.animateHide(new androidx.lifecycle.b(9, this));
    }

    @Override
    public final void show() {
        // Setup already failed and the dialog was closed in the constructor, so it is not shown.
        if (initFailed) {
            return;
        }
        super.show();
        binding.contentLayout.showImmediately();
        DialogBuilder builder = DialogBuilder.create(activity, this, "PostdevLoopChooser");
        builder.options.gravity = 0;
        builder.options.flagD = false;
        builder.navigationBarColor(2131099914);
        builder.init();
        // Paired with resumeSampleUpdates in closeDialog.
        activity.getSamplePresentController().pauseSampleUpdates();
        AppUtils.logInfo("PostdevLoopChooser", "show dialog");
    }
}
