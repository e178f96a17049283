/*
 * Single-row strip showing the variants of the listener's currently selected color. refreshItems
 * recycles the container's child views: it hides every existing child, then walks the variant
 * array. At each index it reuses the child there or inflates and tags a new one, and binds the
 * color through the holder kept in the view tag. releaseAll releases those holders.
 */
package com.synonex.videoinspector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import color.BaseColorList;
import app.colorpick.ColorArrays;
import color.ColorItemBinder;
import color.ColorItemHolder;
import color.ColorSource;

public final class ColorListHorizontalView2 extends BaseColorList {
    public final LinearLayout itemContainer;

    public ColorListHorizontalView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        LinearLayout linearLayout = new LinearLayout(context);
        this.itemContainer = linearLayout;
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(2131165291);
        int dimensionPixelSize2 = context.getResources().getDimensionPixelSize(2131165293);
        linearLayout.setPadding(dimensionPixelSize, dimensionPixelSize2, dimensionPixelSize, dimensionPixelSize2);
        addView(linearLayout, new FrameLayout.LayoutParams(-1, -2));
    }

    /**
     * Must run after a listener is set, since it asks getListener() for the selected color.
     */
    public final void refreshItems() {
        LinearLayout linearLayout = this.itemContainer;
        View childAt = linearLayout.getChildAt(0);
        if (childAt != null) {
            // The first child is made INVISIBLE rather than GONE, so the row keeps its height even
            // when there are no variants to show.
            childAt.setVisibility(4);
        }
        int childCount = linearLayout.getChildCount();
        for (int i = 1; i < childCount; i++) {
            View childAt2 = linearLayout.getChildAt(i);
            if (childAt2 != null) {
                // Remaining children are GONE; only as many as there are variants are made visible
                // again below, so a shorter list leaves the tail hidden.
                childAt2.setVisibility(8);
            }
        }
        int[] colors = ColorArrays.variantsOf(getListener().selectedColor());
        boolean z = false;
        if (colors.length == 0) {
            z = true;
        }
        if (!z) {
            LayoutInflater from = LayoutInflater.from(getContext());
            int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(2131165293);
            int i2 = 0;
            for (int i3 : colors) {
                int i4 = i2 + 1;
                View childAt3 = linearLayout.getChildAt(i2);
                ColorItemHolder viewholder;
                // Example: with three children and five variants, indexes 0 to 2 are reused, and 3
                // and 4 are inflated and appended.
                if (childAt3 == null) {
                    childAt3 = from.inflate(2131492938, null);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                    // The first item gets no left margin; later ones are spaced by the same
                    // dimension used for the vertical padding.
                    if (i2 > 0) {
                        layoutParams.leftMargin = dimensionPixelSize;
                    }
                    linearLayout.addView(childAt3, layoutParams);
                    ColorSource listener = getListener();
                    viewholder = new ColorItemBinder(childAt3, this, listener);
                    childAt3.setTag(viewholder);
                } else {
                    childAt3.setVisibility(0);
                    viewholder = (ColorItemHolder) childAt3.getTag();
                }
                if (viewholder.bind(i3)) {
                    setScrollToChild(childAt3);
                }
                i2 = i4;
            }
        }
    }

    @Override
    public final void releaseAll() {
        LinearLayout linearLayout = this.itemContainer;
        int childCount = linearLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            Object tag = linearLayout.getChildAt(i).getTag();
            if (tag instanceof ColorItemHolder) {
                ((ColorItemHolder) tag).release();
            }
        }
    }
}
