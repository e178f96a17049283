/*
 * Coroutine body that wires up the GIF to video page: the repeat seek bar, the three play mode
 * labels, fonts, the source button, and the dimension arrows and seek bar. It then scans encoders
 * for one that can run AVC at 80 fps at both the smallest and the largest output size. The width
 * range starts at 0.2x to 2x of the GIF width and is narrowed until both ends pass. The chosen
 * codec goes to the activity; without one, a fixed fallback range and hint are used. The width
 * listener is attached last, after the range is settled.
 */
package app.norlavo.convert;

import android.graphics.Typeface;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.Range;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.artwork.CaseClickHandler;
import app.artwork.ClickHandler;
import app.artwork.dimension.DimensionColorUpdater;
import app.artwork.dimension.DimensionSeekBarClickListener;
import app.common.StringFormat;
import font.FontLoader;
import app.media.Logger;
import app.ellavan.ValueChangeListener;
import app.ellavan.LongPressTouchListener;
import app.util2.AppUtils;
import app.util2.ProgressLogger;

import com.bumptech.glide.d_2;
import com.synonex.videoinspector.artwork.ellavan.DimensionSeekBar;
import com.synonex.videoinspector.gif.GifPresentView;
import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.norlavo.GifToVideoActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;

/// Sets up the GIF to video page controls and picks an AVC encoder that supports the output size range.
public final class GifCodecSetup extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the CoroutineScope passed to create; invokeSuspend does not read it.
     */
    public Object L$0;

    public final GifToVideoActivity activity;

    public final PickFile file;

    public final GifPresentView presentView;

    public GifCodecSetup(Continuation continuation, GifToVideoActivity activity, PickFile file, GifPresentView presentView) {
        super(2, continuation);
        this.activity = activity;
        this.file = file;
        this.presentView = presentView;
    }

    /**
     * Builds a fresh instance for each run, carrying over the activity, file and view and storing
     * the new scope.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        GifCodecSetup invokeSuspend = new GifCodecSetup(completion, activity, file, presentView);
        invokeSuspend.L$0 = value;
        return invokeSuspend;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        GifCodecSetup setup = (GifCodecSetup) create((CoroutineScope) arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        setup.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        activity.updateRepeatText();
        DimensionSeekBar seekBar = activity.getBinding().repeatSeekBar;
        // The repeat count ranges from 1 to 30.
        seekBar.initRange(1.0f, 30.0f, 1.0f);
        seekBar.setOnProgressChangedListener(new ValueChangeListener(activity, 3));
        TextView headPlay = activity.getBinding().headModeText;
        TextView reversePlay = activity.getBinding().reverseModeText;
        TextView headReversePlay = activity.getBinding().headReverseModeText;
        TextView[] list = new TextView[] { headPlay, reversePlay, headReversePlay};
        // All three handlers receive the same array of labels, and each gets its own label and
        // mode key.
        d_2.o(headPlay, new CaseClickHandler(activity, "head", list, headPlay, 5));
        d_2.o(reversePlay, new CaseClickHandler(activity, "reverse", list, reversePlay, 5));
        d_2.o(headReversePlay, new CaseClickHandler(activity, "head_reverse", list, headReversePlay, 5));
        // Starts with only the head mode selected.
        for (TextView textView : list) {
            textView.setSelected(false);
        }
        headPlay.setSelected(true);
        Typeface typeface = FontLoader.getTypeface();
        // Fonts are applied only when FontLoader returns a typeface; otherwise the labels keep
        // their defaults.
        if (typeface != null) {
            activity.getBinding().u.setTypeface(typeface);
            activity.getBinding().sizeText.setTypeface(typeface);
            activity.getBinding().t.setTypeface(typeface);
            activity.getBinding().modeText.setTypeface(typeface);
            activity.getBinding().dimensionText.setTypeface(typeface);
            activity.getBinding().frameRateText.setTypeface(typeface);
        }
        d_2.o(activity.getBinding().sourceButton, new ClickHandler(26, activity, file));
        // The GIF's own pixel size is the base for every width and height computed below.
        int width = presentView.getGifWidth();
        int height = presentView.getGifHeight();
        final int normalColor = activity.getColor(2131099980);
        final int disableColor = activity.getColor(2131099707);
        final DimensionSeekBar dimensionSeekBar = activity.getBinding().dimensionSeekBar;
        AppCompatImageView leftBtn = activity.getBinding().leftButton;
        AppCompatImageView rightBtn = activity.getBinding().rightButton;
        // One updater is shared by both arrow buttons and, further down, by the width listener, so
        // it runs after every width change.
        DimensionColorUpdater updateColor = new DimensionColorUpdater(leftBtn, dimensionSeekBar, normalColor, disableColor, rightBtn, 2);
        // Each arrow has its own LongPressTouchListener, which serves both as the button's touch
        // listener and as an input to its click handler.
        LongPressTouchListener longPressLeft = new LongPressTouchListener();
        d_2.o(leftBtn, new DimensionSeekBarClickListener(dimensionSeekBar, updateColor, longPressLeft, 4));
        leftBtn.setOnTouchListener(longPressLeft);
        LongPressTouchListener longPressRight = new LongPressTouchListener();
        d_2.o(rightBtn, new DimensionSeekBarClickListener(dimensionSeekBar, updateColor, longPressRight, 5));
        rightBtn.setOnTouchListener(longPressRight);
        AppUtils.logInfo("GifToVideoPage", "init dimension:" + width + "x" + height);
        float baseWidth = width;
        // totalFrames receives the GIF width, and the no-codec fallback below reads it back when
        // it sets the seek bar range.
        this.activity.totalFrames = baseWidth;
        this.activity.updateProgress(width, height);

        // Looks for an AVC encoder that supports 80 fps at both ends of the width range,
        // narrowing the range from 0.2x..2x of the GIF width until both ends fit.
        MediaCodecInfo codecInfo = null;
        // REGULAR_CODECS limits the list to codecs suitable for regular buffer-to-buffer encoding
        // and decoding.
        MediaCodecList mcl = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        MediaCodecInfo[] codecInfos = mcl.getCodecInfos();
        search:
        for (MediaCodecInfo codecInfo1 : codecInfos) {
            // Decoders are skipped. Encoders are tried in list order, and the first one that
            // passes ends the search.
            if (!codecInfo1.isEncoder()) {
                continue;
            }
            MediaCodecInfo.VideoCapabilities videoInfo;
            // getCapabilitiesForType throws IllegalArgumentException for a codec without AVC
            // support. That exception, any other exception, and missing video capabilities all
            // skip the encoder.
            try {
                videoInfo = codecInfo1.getCapabilitiesForType("video/avc").getVideoCapabilities();
                if (videoInfo == null) {
                    continue;
                }
            } catch (Exception e) {
                continue;
            }
            String str = "name:" + codecInfo1.getName() + " rate max:80.0 range:" + videoInfo.getSupportedFrameRates();
            AppUtils.logInfo("GifToVideoPage", str);

            // Encoded sizes must be multiples of these alignments, so each width and height below
            // is rounded up to one.
            int widthAlign = videoInfo.getWidthAlignment();
            int heightAlign = videoInfo.getHeightAlignment();
            ProgressLogger.log("alignment:", widthAlign, "x", heightAlign, "GifToVideoPage");
            float minRatio = 0.2f;
            float maxRatio = 2.0f;
            do {
                // Rounds up with (x + a - 1) / a * a, and each height is derived from its aligned
                // width. For example, 500x300 with alignments 16 and 2 gives a minimum of 100 →
                // 112 by 67 → 68 and a maximum of 1000 → 1008 by 604 → 604.
                int minWidth = (int) (baseWidth * minRatio);
                minWidth = (minWidth + widthAlign - 1) / widthAlign * widthAlign;
                float minWidthValue = minWidth;
                float heightValue = height;
                int minHeight = (int) (minWidthValue / baseWidth * heightValue);
                minHeight = (minHeight + heightAlign - 1) / heightAlign * heightAlign;
                int maxWidth = (int) (baseWidth * maxRatio);
                maxWidth = (maxWidth + widthAlign - 1) / widthAlign * widthAlign;
                float maxWidthValue = maxWidth;
                int maxHeight = (int) (heightValue * (maxWidthValue / baseWidth));
                maxHeight = (maxHeight + heightAlign - 1) / heightAlign * heightAlign;
                AppUtils.logInfo("GifToVideoPage",
                        StringFormat.builder("min:", minWidth, "x", minHeight, " max:").append(maxWidth).append("x").append(maxHeight).toString());
                // Both ends must encode at 80 fps, the same ceiling GifSpeedOptionsBuilder applies
                // to its faster options.
                boolean supportedMin = videoInfo.areSizeAndRateSupported(minWidth, minHeight, 80.0);
                boolean supportedMax = videoInfo.areSizeAndRateSupported(maxWidth, maxHeight, 80.0);
                AppUtils.logInfo("GifToVideoPage", "supported min:" + supportedMin + " max:" + supportedMax);
                if (supportedMin && supportedMax) {
                    try {
                        // The seek bar gets the two aligned widths as its range, plus the GIF
                        // width.
                        dimensionSeekBar.initRange(minWidthValue, maxWidthValue, baseWidth);
                        Range<Integer> widthRange = videoInfo.getSupportedWidths();
                        Range<Integer> heightRange = videoInfo.getSupportedHeights();
                        String info = "range of width:" + widthRange + " height:" + heightRange;
                        AppUtils.logInfo("GifToVideoPage", info);
                        codecInfo = codecInfo1;
                        break search;
                    } catch (IllegalStateException e) {
                        // If initRange throws IllegalStateException, this encoder is dropped and
                        // the search moves on to the next one.
                        continue search;
                    }
                }
                // Each failing end moves 0.1 toward the other, so only the failing side narrows.
                // Once minRatio reaches maxRatio, the loop ends and the next encoder is tried.
                if (!supportedMin) {
                    AppUtils.logInfo("GifToVideoPage", "increase min rate");
                    minRatio += 0.1f;
                }
                if (!supportedMax) {
                    AppUtils.logInfo("GifToVideoPage", "decrease max rate");
                    maxRatio -= 0.1f;
                }
            } while (!(minRatio >= maxRatio));
            AppUtils.logInfo("GifToVideoPage", "min max rate met");
        }
        // Null when no encoder passed.
        activity.codecInfo = codecInfo;
        if (codecInfo == null) {
            Logger.logError("GifToVideoPage", "Unable to find an appropriate codec");
            // Fallback: a fixed frameIntervalMs, the unaligned 0.2x to 2x range around the GIF
            // width, hint text from a string resource, and the encoder option passed to d_2.A
            // instead of getting a click handler.
            activity.frameIntervalMs = 111;
            dimensionSeekBar.initRange(baseWidth * 0.2f, baseWidth * 2.0f, this.activity.totalFrames);
            activity.getBinding().encoderHintText.setText(2131820641);
            d_2.A(activity.getBinding().encoderOption);
        } else {
            TextView encoderHint = activity.getBinding().encoderHintText;
            // With a codec found, the encoder option gets a click handler that also receives the
            // hint text view.
            d_2.o(activity.getBinding().encoderOption, new ClickHandler(27, activity, encoderHint));
        }

        // Attached only after the range is settled. It uses the GIF's original width and height
        // for the aspect ratio.
        dimensionSeekBar.setOnProgressChangedListener(new DimensionChangeListener(width, height, activity, updateColor));
        return Unit.INSTANCE;
    }

}
