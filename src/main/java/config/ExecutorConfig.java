package config;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Size;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.media.Closeables;
import app.prefs.AppSettings;
import kotlin.Pair;
import threading.ThreadConstants;

/**
 * Shortcuts to the shared {@link AppSettings}, size fitting for previews, and showing and hiding
 * the one-time tip bubbles. An instance is only a tagged option value for thread factories
 * ({@link ThreadConstants#DEFAULT}).
 */
public final class ExecutorConfig implements ThreadConstants {

    /** App version code that tip records are tagged with, as in {@link Closeables#readTipsState}. */
    private static final String TIPS_VERSION = "100303";

    /** A tip bubble goes away by itself after this many milliseconds. */
    private static final long TIP_SHOW_MILLIS = 5_000L;

    public final int kind;

    public ExecutorConfig(int kind) {
        this.kind = kind;
    }

    public static AppSettings getInstance() {
        return AppSettings.store();
    }

    public static AppSettings instance() {
        return AppSettings.store();
    }

    public static AppSettings store() {
        return AppSettings.store();
    }

    public static AppSettings editor() {
        return AppSettings.store();
    }

    public static AppSettings prefsEditor() {
        return AppSettings.store();
    }

    /**
     * The largest size with the source's aspect ratio that fits in maxWidth x maxHeight, scaling up
     * or down. For example 1920x1080 in 1000x1000 gives 1000x562. A zero or negative size gives
     * the bounds unchanged.
     */
    public static Size fitSize(int width, int height, int maxWidth, int maxHeight) {
        if (width <= 0 || height <= 0 || maxWidth <= 0 || maxHeight <= 0) {
            return new Size(Math.max(maxWidth, 0), Math.max(maxHeight, 0));
        }
        // Compare width/height with maxWidth/maxHeight without dividing.
        if ((long) width * maxHeight >= (long) height * maxWidth) {
            return new Size(maxWidth, Math.max(1, (int) ((long) maxWidth * height / width)));
        }
        return new Size(Math.max(1, (int) ((long) maxHeight * width / height)), maxHeight);
    }

    /**
     * Hides a revealed tip view: it shrinks and fades out over 250 ms, the reverse of its reveal,
     * and is then gone, with scale and alpha reset for a later reveal.
     */
    public static void releaseView(final View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, view.getScaleX(), 0.0f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, view.getScaleY(), 0.0f),
                ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), 0.0f));
        set.setDuration(250L);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                view.setAlpha(1.0f);
            }
        });
        set.start();
    }

    /**
     * Shows the tip named by key as a bubble below the anchor, unless it has been shown enough
     * times in this app version (see {@link Closeables#readTipsState}). The text is the string
     * resource of the same name as the key; without one nothing is shown. The showing is recorded
     * like the other tips ("100303_&lt;times&gt;" and the "_glcnt" counter), and the bubble closes
     * on a tap or after five seconds.
     */
    public static void showTip(final Activity activity, final View anchor, String key) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Pair<Integer, Boolean> state = Closeables.readTipsState(key);
        if (state.getSecond()) {
            return;
        }
        int textId = activity.getResources().getIdentifier(key, "string", activity.getPackageName());
        if (textId == 0) {
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        TextView bubble = new TextView(activity);
        bubble.setText(textId);
        bubble.setTextColor(Color.WHITE);
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
        int padH = (int) (12 * density);
        int padV = (int) (8 * density);
        bubble.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        bubble.setBackground(background);

        final PopupWindow popup = new PopupWindow(bubble,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        bubble.setOnClickListener(v -> popup.dismiss());

        final int offsetY = (int) (2 * density);
        anchor.post(() -> {
            if (!activity.isFinishing() && !activity.isDestroyed() && anchor.getWindowToken() != null) {
                popup.showAsDropDown(anchor, 0, offsetY);
                anchor.postDelayed(popup::dismiss, TIP_SHOW_MILLIS);
            }
        });

        AppSettings settings = AppSettings.store();
        settings.putString(key, TIPS_VERSION + "_" + (state.getFirst() + 1));
        String countKey = key + "_glcnt";
        settings.putInt(countKey, settings.getInt(countKey, 0) + 1);
    }
}
