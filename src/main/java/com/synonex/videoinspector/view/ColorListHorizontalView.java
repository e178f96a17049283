/*
 * Color palette laid out as two horizontal strips stacked vertically. The constructor builds the
 * strips, separates them with a zero-width spacer and pads them with itemSpacing. The caller fills
 * them through addItem, which inflates one item view, stores its ColorItemHolder in the view tag
 * and binds a color to it. releaseAll later finds those holders through the tags in both strips.
 */
package com.synonex.videoinspector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import color.BaseColorList;
import color.ColorItemHolder;

public final class ColorListHorizontalView extends BaseColorList {
    public final LinearLayout firstRow;
    /**
     * Left margin between items, and also the horizontal padding. The padding is applied once in
     * the constructor, so reassigning this afterwards changes only the margins of items added
     * later.
     */
    public int itemSpacing;
    public final LinearLayout secondRow;

    public ColorListHorizontalView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.itemSpacing = context.getResources().getDimensionPixelSize(2131165291);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(1);
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(2131165292);
        LinearLayout firstStrip = new LinearLayout(context);
        this.firstRow = firstStrip;
        linearLayout.addView(firstStrip, new FrameLayout.LayoutParams(-2, dimensionPixelSize));
        int dimensionPixelSize2 = context.getResources().getDimensionPixelSize(2131165293);
        // Zero-width view used only for its height, which puts a vertical gap between the two
        // strips.
        linearLayout.addView(new View(context), new FrameLayout.LayoutParams(0, dimensionPixelSize2));
        LinearLayout secondStrip = new LinearLayout(context);
        this.secondRow = secondStrip;
        linearLayout.addView(secondStrip, new FrameLayout.LayoutParams(-2, dimensionPixelSize));
        int i = this.itemSpacing;
        linearLayout.setPadding(i, dimensionPixelSize2, i, dimensionPixelSize2);
        addView(linearLayout, new FrameLayout.LayoutParams(-1, -2));
    }

    /**
     * z is false for the first item of a strip so it sits flush against the padding; later items
     * get itemSpacing to their left.
     */
    public final void addItem(LayoutInflater layoutInflater, LinearLayout linearLayout, int i, boolean z) {
        View inflate = layoutInflater.inflate(2131492938, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        if (z) {
            layoutParams.leftMargin = this.itemSpacing;
        }
        linearLayout.addView(inflate, layoutParams);
        ColorItemHolder listener = new ColorItemHolder(inflate, getListener(), this);
        inflate.setTag(listener);
        // A true result from bind marks this item as the child to scroll to.
        if (listener.bind(i)) {
            setScrollToChild(inflate);
        }
    }

    @Override
    public final void releaseAll() {
        LinearLayout linearLayout = this.firstRow;
        int childCount = linearLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            Object tag = linearLayout.getChildAt(i).getTag();
            if (tag instanceof ColorItemHolder) {
                ((ColorItemHolder) tag).release();
            }
        }
        LinearLayout linearLayout2 = this.secondRow;
        int childCount2 = linearLayout2.getChildCount();
        for (int i2 = 0; i2 < childCount2; i2++) {
            Object tag2 = linearLayout2.getChildAt(i2).getTag();
            if (tag2 instanceof ColorItemHolder) {
                ((ColorItemHolder) tag2).release();
            }
        }
    }
}
