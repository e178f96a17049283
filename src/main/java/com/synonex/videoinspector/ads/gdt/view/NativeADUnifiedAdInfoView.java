package com.synonex.videoinspector.ads.gdt.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.ArrayList;
import java.util.List;

import adview.ViewAnimatorListener;

/**
 * Call-to-action card laid over a GDT self-rendered feed ad (gdt_cta in gdt_fs_feed): the ad's
 * picture, title and description, and an action label. The card is hidden until the entry
 * animation has run; then ViewAnimatorListener code 0 shows it and, after 1.7 s, turns the card
 * from a faint white to the accent blue to draw the eye. The views are built in code, so the card
 * needs no layout of its own.
 */
public class NativeADUnifiedAdInfoView extends FrameLayout {

    private static final int CARD_ACCENT = Color.parseColor("#3185FC");

    /** The rounded card that holds the info row; its background colour is animated. */
    public final CardView cardView;

    /** The row inside the card: picture, texts and action label. */
    public final LinearLayout infoView;

    /** The ad's picture; AdBitmapLoader puts the loaded bitmap here. */
    public final ImageView imageView;

    /** Frame drawn over the picture once the bitmap is in. */
    public final View overlay;

    /** Card colour animation, built once by ViewAnimatorListener and restarted after that. */
    public ValueAnimator colorAnimator;

    private final TextView titleView;
    private final TextView descView;
    private final TextView actionView;

    /** True once the entry animation has been started for the current ad. */
    private boolean revealed;

    public NativeADUnifiedAdInfoView(Context context) {
        this(context, null);
    }

    public NativeADUnifiedAdInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeADUnifiedAdInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (10 * density);
        int iconSize = (int) (44 * density);

        cardView = new CardView(context);
        cardView.setRadius(8 * density);
        cardView.setCardElevation(0f);
        cardView.setCardBackgroundColor(Color.parseColor("#19ffffff"));
        cardView.setVisibility(INVISIBLE);

        infoView = new LinearLayout(context);
        infoView.setOrientation(LinearLayout.HORIZONTAL);
        infoView.setGravity(Gravity.CENTER_VERTICAL);
        infoView.setPadding(pad, pad, pad, pad);
        infoView.setVisibility(INVISIBLE);

        FrameLayout iconFrame = new FrameLayout(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iconFrame.addView(imageView, new LayoutParams(iconSize, iconSize));
        overlay = new View(context);
        overlay.setBackgroundColor(Color.parseColor("#14000000"));
        overlay.setVisibility(GONE);
        iconFrame.addView(overlay, new LayoutParams(iconSize, iconSize));
        infoView.addView(iconFrame, new LinearLayout.LayoutParams(iconSize, iconSize));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(15);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        descView = new TextView(context);
        descView.setTextColor(Color.parseColor("#B3FFFFFF"));
        descView.setTextSize(12);
        descView.setMaxLines(2);
        descView.setEllipsize(TextUtils.TruncateAt.END);
        texts.addView(titleView);
        texts.addView(descView);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        textParams.leftMargin = pad;
        textParams.rightMargin = pad;
        infoView.addView(texts, textParams);

        actionView = new TextView(context);
        actionView.setTextColor(Color.WHITE);
        actionView.setTextSize(14);
        actionView.setGravity(Gravity.CENTER);
        actionView.setPadding(pad, pad / 2, pad, pad / 2);
        infoView.addView(actionView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        cardView.addView(infoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(cardView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Fills the card from the ad and starts the entry animation. A picture ad (pattern 1 or 4)
     * shows its card at once; a video ad waits for its video to start.
     */
    public void setAdInfo(NativeUnifiedADData data) {
        titleView.setText(data.getTitle());
        descView.setText(data.getDesc());
        updateAdStatus(data);
        revealed = false;
        if (colorAnimator != null) {
            colorAnimator.cancel();
        }
        cardView.setCardBackgroundColor(Color.parseColor("#19ffffff"));
        cardView.setVisibility(INVISIBLE);
        infoView.setVisibility(INVISIBLE);
        if (data.getAdPatternType() != 2) {
            reveal();
        }
    }

    /** Views whose clicks open the ad: the whole card and its action label. */
    public List<View> getClickableViews() {
        List<View> views = new ArrayList<>(2);
        views.add(cardView);
        views.add(actionView);
        return views;
    }

    /** Refreshes the action label: an app ad offers a download, any other ad its details. */
    public void updateAdStatus(NativeUnifiedADData data) {
        actionView.setText(data.isAppAd() ? "立即下载" : "查看详情");
    }

    /** The ad's video began: the card comes in over it. */
    public void onVideoStarted() {
        reveal();
    }

    /** The ad's video ended: the card stays, in its accent colour, without further animation. */
    public void onVideoCompleted() {
        reveal();
        ValueAnimator animator = colorAnimator;
        if (animator != null && animator.isRunning()) {
            animator.end();
        } else {
            cardView.setCardBackgroundColor(CARD_ACCENT);
        }
    }

    /**
     * Slides the card up from below while fading it in; at its end ViewAnimatorListener code 0
     * makes the card and row visible and runs the colour change. Runs once per ad.
     */
    private void reveal() {
        if (revealed) {
            return;
        }
        revealed = true;
        float offset = 24 * getResources().getDisplayMetrics().density;
        ObjectAnimator slide = ObjectAnimator.ofFloat(cardView, View.TRANSLATION_Y, offset, 0f);
        slide.setDuration(300);
        slide.addListener(new ViewAnimatorListener(this, 0));
        slide.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        ValueAnimator animator = colorAnimator;
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
