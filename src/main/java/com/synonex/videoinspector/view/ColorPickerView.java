/*
 * Color picker made of a two-strip palette and a strip of color variants. bindColors splits the
 * given colors across the palette's strips. It then refreshes the variant strip for the selected
 * color and scrolls each strip to its selected item.
 */
package com.synonex.videoinspector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import color.ColorPickerListener;
import color.ColorSource;

import app.beltalor.ColorPickerAdapter;

public final class ColorPickerView extends LinearLayout {
    public final ColorListHorizontalView primaryList;
    public final ColorListHorizontalView2 secondaryList;

    public ColorPickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setOrientation(1);
        LayoutInflater.from(context).inflate(2131492936, this);
        View findViewById = findViewById(2131297096);
        this.primaryList = (ColorListHorizontalView) findViewById;
        View findViewById2 = findViewById(2131297184);
        this.secondaryList = (ColorListHorizontalView2) findViewById2;
    }

    public final void bindColors(int[] iArr, ColorPickerAdapter colorPickerAdapter) {
        // The palette gets a listener wrapping the adapter and this view, while the variant strip
        // gets the adapter itself.
        ColorSource listener = new ColorPickerListener(colorPickerAdapter, this);
        ColorListHorizontalView colorListHorizontalView = this.primaryList;
        colorListHorizontalView.setListener(listener);
        // Index of the last item in the first strip: for 7 colors it is 3, giving 4 items above
        // and 3 below; for 1 color it is 0 and the second strip stays empty.
        int i = (int) ((iArr.length - 1) / 2.0F);
        LayoutInflater from = LayoutInflater.from(colorListHorizontalView.getContext());
        // Overrides the spacing before items are added, so item margins use this dimension while
        // the padding keeps the constructor's.
        colorListHorizontalView.itemSpacing = colorListHorizontalView.getContext().getResources().getDimensionPixelSize(2131165293);
        if (i >= 0) {
            int i2 = 0;
            while (true) {
                colorListHorizontalView.addItem(from, colorListHorizontalView.firstRow, iArr[i2], i2 > 0);
                if (i2 == i) {
                    break;
                } else {
                    i2++;
                }
            }
        }
        int i3 = i + 1;
        int length = iArr.length;
        for (int i4 = i3; i4 < length; i4++) {
            colorListHorizontalView.addItem(from, colorListHorizontalView.secondRow, iArr[i4], i4 > i3);
        }
        colorListHorizontalView.scrollToSelected();
        ColorListHorizontalView2 colorListHorizontalView2 = this.secondaryList;
        colorListHorizontalView2.setListener(colorPickerAdapter);
        colorListHorizontalView2.refreshItems();
        colorListHorizontalView2.scrollToSelected();
    }
}
