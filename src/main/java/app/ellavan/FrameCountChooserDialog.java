/*
 * Bottom dialog for choosing how many sample frames to use, limited by the size of
 * ArtworkState.redoList. The constructor inflates and binds the layout, then setupSeekBar clamps
 * the starting count, shows it with its percentage through updateCountText, and wires up the seek
 * bar and the touch targets. show() pauses the activity's sample presentation and closeDialog()
 * resumes it. If setup throws, initFailed makes any later show() call do nothing.
 */
package app.ellavan;

import android.app.Dialog;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import activityresult.AppContext;
import app.artwork.ArtworkState;
import app.artwork.ClickHandler;
import app.common.StringFormat;
import app.media.GifMediaUtil;
import app.media.Logger;
import app.systembar.DialogBuilder;
import app.util2.AppUtils;
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity;
import com.synonex.videoinspector.artwork.ellavan.DimensionSeekBar;
import com.synonex.videoinspector.databinding.PostDevSamplefrmcntChooseDialogBinding;
import com.synonex.videoinspector.view.BottomShowRoundAngleLinearLayout;
import kotlin.jvm.functions.Function1;

/**
 * 后开发阶段的样例帧数选择弹窗。
 *
 * <p>负责展示样例帧数的选择进度、可调范围和确认/取消/关闭交互。
 */
public final class FrameCountChooserDialog extends Dialog {

    public static final int DEFAULT_VALUE = 0;

    public final Function1 listener;

    public final PostDevSamplefrmcntChooseDialogBinding binding;
    public final ArtworkPostDevActivity activity;
    /**
     * Starts as the caller's value and is clamped into the seek bar range by setupSeekBar before
     * it is displayed.
     */
    public int selectedCount;

    /**
     * Upper bound taken from ArtworkState.redoList when the dialog is built. It is the denominator
     * of the percentage shown in updateCountText.
     */
    public final int maxFrameCount;
    /**
     * Set when setup throws after the content view is attached. show() checks it so a dialog that
     * has already been closed is never shown.
     */
    public boolean initFailed;

    public FrameCountChooserDialog(@NonNull ArtworkPostDevActivity activity,
                                   int selectedCount,
                                   @NonNull Function1 listener) {
        super(activity, 2131886329);
        this.activity = activity;
        this.selectedCount = selectedCount;
        this.listener = listener;

        View root = LayoutInflater.from(getContext()).inflate(2131493127, null, false);
        // 逐个查找必需的子视图，缺失时抛出带资源名的异常
        int missingId = 2131296393;
        Button btnCancel = ViewBindings.findChildViewById(root, 2131296393);
        if (btnCancel != null) {
            missingId = 2131296395;
            Button btnConfirm = ViewBindings.findChildViewById(root, 2131296395);
            if (btnConfirm != null) {
                missingId = 2131296580;
                BottomShowRoundAngleLinearLayout contentLayout = ViewBindings.findChildViewById(root, 2131296580);
                if (contentLayout != null) {
                    missingId = 2131297174;
                    DimensionSeekBar seekBar = ViewBindings.findChildViewById(root, 2131297174);
                    if (seekBar != null) {
                        missingId = 2131297472;
                        TextView tvFrameCount = ViewBindings.findChildViewById(root, 2131297472);
                        if (tvFrameCount != null) {
                            FrameLayout rootLayout = (FrameLayout) root;
                            binding = new PostDevSamplefrmcntChooseDialogBinding(rootLayout, btnCancel, btnConfirm,
                                    contentLayout, seekBar, tvFrameCount);

                            // Must be assigned before setupSeekBar runs, because both the range
                            // and the percentage are computed from it.
                            maxFrameCount = ArtworkState.redoList.size();
                            AppUtils.logInfo("FrmCntChooser", "init dialog");
                            setContentView(rootLayout);
                            // Failures from here on happen after binding succeeded, so they are
                            // logged and reported with a throttled toast instead of being thrown
                            // to the caller.
                            try {
                                setupSeekBar();

                                Window window = getWindow();
                                if (window != null) {
                                    app.solbevel.Logger.setupWindow(window);
                                }
                            } catch (Exception e) {
                                this.initFailed = true;
                                Logger.logThrowable("FrmCntChooser", e);
                                GifMediaUtil.showToastThrottled(AppContext.instance.context.getString(2131820644), 0L, 0, 14);
                                // Closes through Dialog's own dismiss and resumes sample updates,
                                // skipping the animated hide.
                                closeDialog();
                            }
                            // Returning here skips the missing-view exception below, which is
                            // reached only when one of the lookups returned null.
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Computes the allowed range and clamps selectedCount into it. The range is 30 to 200 frames,
     * capped by the available frames, and halved while ArtworkState.busy is set. Example: 300
     * frames while busy gives adjustedMax 150, so min 30 and max 150, and a requested 10 becomes
     * 30. With only 20 frames, min and max are both 20.
     */
    public final void setupSeekBar() {
        Uri uri = ArtworkState.videoUri;
        boolean isDoingWork = ArtworkState.busy;
        int adjustedMax = isDoingWork ? maxFrameCount / 2 : maxFrameCount;
        int min = Math.min(30, adjustedMax);
        int max = Math.min(200, adjustedMax);

        // The lower bound is checked first, so if min ever exceeded max the upper clamp would win.
        if (selectedCount < min) {
            selectedCount = min;
        }
        if (selectedCount > max) {
            selectedCount = max;
        }

        updateCountText(selectedCount);

        PostDevSamplefrmcntChooseDialogBinding binding = this.binding;
        DimensionSeekBar dimensionSeekBar = binding.seekBar;
        // The seek bar gets the already clamped value, which keeps the text and the thumb in step.
        dimensionSeekBar.initRange(min, max, selectedCount);
        dimensionSeekBar.setOnProgressChangedListener(new ValueChangeListener(this, 1));
        com.bumptech.glide.d_2.o(binding.getRoot(), new FrmCntChooserClickListener(this, 0));
        com.bumptech.glide.d_2.o(binding.btnCancel, new FrmCntChooserClickListener(this, 1));
        com.bumptech.glide.d_2.o(binding.btnConfirm, new ClickHandler(9, this, dimensionSeekBar));
        // Listeners are set on the root, the cancel and confirm buttons, and the content panel,
        // which gets its own shared handler instance.
        com.bumptech.glide.d_2.o(binding.contentLayout, IgnoreViewHold.INSTANCE);
    }

    /**
     * Calls Dialog's dismiss directly, bypassing the animated override below, and then undoes the
     * pause applied in show(). An IllegalArgumentException from dismissing is logged instead of
     * thrown, and sample updates are still resumed.
     */
    public final void closeDialog() {
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            Logger.logThrowable("FrmCntChooser", e);
        }
        activity.getSamplePresentController().resumeSampleUpdates();
    }

    /**
     * 将选中帧数格式化为包含占总帧数百分比的文案。
     *
     * @param count 当前选中的帧数。
     */
    public final void updateCountText(int count) {
        // The percentage is relative to the full maxFrameCount, not to the busy-halved maximum.
        // Example: 45 of 150 frames gives 30.0, which rounds to 30%.
        int percentage = AppUtils.roundToInt((float) count / maxFrameCount * 100);
        String prefix = StringFormat.format("\u6837\u4f8b\u5e27\u6570\uff1a", count);
        SpannableStringBuilder span = new SpannableStringBuilder();
        String fullText = prefix + " (" + percentage + "%)";
        span.append(fullText);
        // Only the " (NN%)" suffix is colored: the span runs from the end of the prefix to the end
        // of the full text.
        span.setSpan(new ForegroundColorSpan(getContext().getColor(2131099738)), prefix.length(), fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvFrameCount.setText(span);
    }

    @Override
    public final void dismiss() {
        // Runs the content panel's hide animation, passing a callback object built from this
        // dialog, instead of closing at once.
        binding.contentLayout.animateHide(new androidx.lifecycle.b(10, this));
    }

    @Override
    public final void show() {
        // Setup already failed and the dialog was closed in the constructor, so it is not shown.
        if (initFailed) {
            return;
        }
        super.show();
        // Shows the panel without animation and then applies the window options through
        // DialogBuilder.
        binding.contentLayout.showImmediately();
        DialogBuilder builder = DialogBuilder.create(activity, this, "FrmCntChooser");
        builder.options.gravity = 0;
        builder.options.flagD = false;
        builder.navigationBarColor(2131099914);
        builder.init();
        // Paired with resumeSampleUpdates in closeDialog.
        activity.getSamplePresentController().pauseSampleUpdates();
        AppUtils.logInfo("FrmCntChooser", "show dialog");
    }
}
