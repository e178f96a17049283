/*
 * Shows a horizontal, single-row list of aspect-ratio choices and keeps track of which one is
 * selected. The constructor reads the row height and two colors from styled attributes, creates
 * the adapter and wires up its click handler. populateAspectRatios then fills the adapter's list
 * with a fixed set of ratio items and marks the caller's ratio through selectItem. selectedIndex
 * is the shared state: selectItem keeps it in step with the isSelected flags on the items, and
 * getSelectedAspectRatio reads it back. onMeasure ignores content size and always uses the styled
 * height.
 */
package com.synonex.videoinspector.artwork.aspectratio;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.media3.common.util.c_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.aspect.AspectRatio;
import app.aspect.AspectRatioItem;
import kotlin.jvm.functions.Function1;
import app.media.Logger;
import app.util2.AppUtils;
import app.aspectratio.AspectRatioItemViewState;
import app.intent.ClickHandlerLambda;

import com.synonex.videoinspector.R;

import java.util.List;

public final class AspectRatioRecyclerView extends RecyclerView {
    /**
     * Fixed row height in pixels, read from styleable index 1. It is 0 when the attribute is
     * absent, and onMeasure uses it as the whole measured height.
     */
    public final int height;
    /**
     * The colors come from styleable indexes 0 and 2, and both are copied into every item that
     * populateAspectRatios builds.
     */
    public final int borderColor;
    public final int highlightColor;
    public final AspectRatioListAdapter adapter;
    /**
     * Position of the selected item in the adapter list, or -1 before any selection. Only
     * selectItem writes it.
     */
    public int selectedIndex = -1;
    public Function1 itemSelectedListener;

    public AspectRatioRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioRecyclerView, defStyleAttr, 0);
        // The styleable is read by raw index, so these reads depend on the attribute order in
        // R.styleable.AspectRatioRecyclerView. Any missing attribute falls back to 0.
        height = a.getDimensionPixelSize(1, 0);
        borderColor = a.getColor(0, 0);
        highlightColor = a.getColor(2, 0);
        a.recycle();

        adapter = new AspectRatioListAdapter();
        setAdapter(adapter);

        // The listener field is read at click time, so a listener set after construction still
        // gets clicks. A tap selects the item (through selectItem), then forwards it.
        adapter.setItemClickListener(new ClickHandlerLambda(4, this));
    }

    /**
     * Appends ratio items to the adapter's list in a fixed order: the optional full item, then
     * free, 1:1, 2:3, 3:2, 9:16, 16:9, 3:4, 4:3 and A4. That is nine items, or ten with the full
     * item. The list is not cleared first, and the closing insert notification covers the whole
     * list from position 0, so the call expects an empty list. imageWidth and imageHeight matter
     * only when showFullRatio is true.
     */
    public final void populateAspectRatios(AspectRatio selectedAspectRatio, boolean showFullRatio, int imageWidth, int imageHeight) {
        List<AspectRatioItemViewState> items = adapter.getItems();
        int borderColor = this.borderColor;
        int highlightColor = this.highlightColor;
        Resources resources = getContext().getResources();

        int fullItemWidth = resources.getDimensionPixelSize(2131165740);
        if (showFullRatio) { // Add "full" ratio item
            // Casting imageHeight first makes this a float division. For a 1920x1080 image the
            // ratio is 1080/1920 = 0.5625.
            float fullRatioValue = (float) imageHeight / imageWidth;
            AspectRatio ASPECT_FULL = AspectRatio.ASPECT_FULL;
            // This mutates the shared ASPECT_FULL constant, so every holder of it sees the
            // proportion of the last image populated. Width is fixed at 1 and height carries the
            // image's proportion.
            ASPECT_FULL.widthRatio = 1F;
            ASPECT_FULL.heightRatio = fullRatioValue;
            String message = c_2.p("full ratio ", fullRatioValue);
            Logger logger = Logger.logger;
            AppUtils.logInfo("", message);
            int itemWidth = fullItemWidth;
            // The preview keeps the image's shape at the common item width. With fullItemWidth at
            // 100 px and a ratio of 0.5625, the item is 56 px tall after truncation.
            int itemHeight = (int) (fullItemWidth * fullRatioValue);
            int fullRatioIconId = 0;
            int fullRatioTextId = 2131820593;
            AspectRatioItem item = new AspectRatioItem(itemWidth, itemHeight, fullRatioIconId, fullRatioTextId,
                    borderColor, highlightColor, ASPECT_FULL, 196);
            AspectRatioItemViewState viewState = new AspectRatioItemViewState(item);
            items.add(viewState);
        }

        // Free aspect ratio
        int freeItemWidth = resources.getDimensionPixelSize(2131165747);
        int freeItemHeight = resources.getDimensionPixelSize(2131165404);
        int itemIconId = 2131230912;
        int freeRatioTextId = 2131820592;
        AspectRatio ASPECT_FREE = AspectRatio.ASPECT_FREE;
        AspectRatioItem freeItem = new AspectRatioItem(freeItemWidth, freeItemHeight, itemIconId, freeRatioTextId,
                borderColor, highlightColor, ASPECT_FREE, 192);
        items.add(new AspectRatioItemViewState(freeItem));

        // 1x1
        int normalItemWidth = fullItemWidth;
        int normalItem1x1Bounds = resources.getDimensionPixelSize(2131165397);
        int item1x1ResId = 2131820585;
        AspectRatio ratio1x1 = AspectRatio.ASPECT_1_1;
        AspectRatioItem item1x1 = new AspectRatioItem(normalItemWidth, normalItem1x1Bounds, 0, item1x1ResId,
                borderColor, highlightColor, ratio1x1, 196);
        items.add(new AspectRatioItemViewState(item1x1));

        // 2x3
        int normalItem2x3Width = resources.getDimensionPixelSize(2131165741);
        int normalItem2x3Height = resources.getDimensionPixelSize(2131165398);
        int item2x3ResId = 2131820586;
        AspectRatio ratio2x3 = AspectRatio.ASPECT_2_3;
        AspectRatioItem item2x3 = new AspectRatioItem(normalItem2x3Width, normalItem2x3Height, 0, item2x3ResId,
                borderColor, highlightColor, ratio2x3, 196);
        items.add(new AspectRatioItemViewState(item2x3));

        // 3x2
        int normalItem3x2Width = resources.getDimensionPixelSize(2131165742);
        int normalItem3x2Height = resources.getDimensionPixelSize(2131165399);
        int item3x2ResId = 2131820587;
        AspectRatio ratio3x2 = AspectRatio.ASPECT_3_2;
        AspectRatioItem item3x2 = new AspectRatioItem(normalItem3x2Width, normalItem3x2Height, 0, item3x2ResId,
                borderColor, highlightColor, ratio3x2, 196);
        items.add(new AspectRatioItemViewState(item3x2));

        // 9x16
        int normalItem9x16Width = resources.getDimensionPixelSize(2131165745);
        int normalItem9x16Height = resources.getDimensionPixelSize(2131165402);
        int item9x16ResId = 2131820590;
        AspectRatio ratio9x16 = AspectRatio.ASPECT_9_16;
        AspectRatioItem item9x16 = new AspectRatioItem(normalItem9x16Width, normalItem9x16Height, 0, item9x16ResId,
                borderColor, highlightColor, ratio9x16, 196);
        items.add(new AspectRatioItemViewState(item9x16));

        // 16x9
        int normalItem16x9Width = resources.getDimensionPixelSize(2131165739);
        int normalItem16x9Height = resources.getDimensionPixelSize(2131165396);
        int item16x9ResId = 2131820584;
        AspectRatio ratio16x9 = AspectRatio.ASPECT_16_9;
        AspectRatioItem item16x9 = new AspectRatioItem(normalItem16x9Width, normalItem16x9Height, 0, item16x9ResId,
                borderColor, highlightColor, ratio16x9, 196);
        items.add(new AspectRatioItemViewState(item16x9));

        // 3x4
        int normalItem3x4Width = resources.getDimensionPixelSize(2131165743);
        int normalItem3x4Height = resources.getDimensionPixelSize(2131165400);
        int item3x4ResId = 2131820588;
        AspectRatio ratio3x4 = AspectRatio.ASPECT_3_4;
        AspectRatioItem item3x4 = new AspectRatioItem(normalItem3x4Width, normalItem3x4Height, 0, item3x4ResId,
                borderColor, highlightColor, ratio3x4, 196);
        items.add(new AspectRatioItemViewState(item3x4));

        // 4x3
        int normalItem4x3Width = resources.getDimensionPixelSize(2131165744);
        int normalItem4x3Height = resources.getDimensionPixelSize(2131165401);
        int item4x3ResId = 2131820589;
        AspectRatio ratio4x3 = AspectRatio.ASPECT_4_3;
        AspectRatioItem item4x3 = new AspectRatioItem(normalItem4x3Width, normalItem4x3Height, 0, item4x3ResId,
                borderColor, highlightColor, ratio4x3, 196);
        items.add(new AspectRatioItemViewState(item4x3));

        // A4
        int normalItemA4Width = resources.getDimensionPixelSize(2131165746);
        int normalItemA4Height = resources.getDimensionPixelSize(2131165403);
        int itemA4ResId = 2131820591;
        AspectRatio ratioA4 = AspectRatio.ASPECT_A_4;
        AspectRatioItem itemA4 = new AspectRatioItem(normalItemA4Width, normalItemA4Height, 0, itemA4ResId,
                borderColor, highlightColor, ratioA4, 196);
        items.add(new AspectRatioItemViewState(itemA4));

        // Matching is by identity against the AspectRatio constants. The first hit wins, and the
        // index stays -1 when nothing matches.
        int selectedIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            AspectRatioItemViewState viewState = items.get(i);
            if (viewState.aspectRatioItem.aspectRatio == selectedAspectRatio) {
                selectedIndex = i;
                break;
            }
        }
        // If the index is -1 and nothing was selected yet, selectItem returns at its first check
        // and no item is marked. If an item was selected before, -1 is clamped to 0 and the first
        // item in the list is chosen.
        selectItem(selectedIndex);

        // The notification is sent after selection, so the selection flags are already set when
        // the rows first bind.
        adapter.notifyItemRangeInserted(0, items.size());
    }

    /**
     * Marks exactly one item as selected and refreshes the rows that changed. Calling with the
     * current index does nothing, a negative position selects index 0, and a position at or past
     * the list size is not guarded.
     */
    public final void selectItem(int position) {
        if (selectedIndex == position) {
            return;
        }

        if (position < 0) {
            position = 0;
        }

        // Clearing every flag, not just the old one, leaves a single selected item even if the
        // flags and selectedIndex had drifted apart.
        for (AspectRatioItemViewState item : adapter.getItems()) {
            item.isSelected = false;
        }

        AspectRatioItemViewState item = adapter.getItems().get(position);
        item.isSelected = true;

        // Both the new and the old row are notified so each rebinds with its new flag.
        // selectedIndex is updated only afterwards because its old value is still needed here.
        adapter.notifyItemChanged(position);
        if (selectedIndex >= 0) {
            adapter.notifyItemChanged(selectedIndex);
        }
        selectedIndex = position;
    }

    public final AspectRatio getSelectedAspectRatio() {
        int index = selectedIndex;
        if (index >= 0) {
            AspectRatioItemViewState itemState = adapter.getItems().get(index);
            return itemState.aspectRatioItem.aspectRatio;
        }
        // With no selection, the free ratio is reported instead of failing.
        return AspectRatio.ASPECT_FREE;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int myWidth = MeasureSpec.getSize(widthMeasureSpec);
        int myHeight = height;
        setMeasuredDimension(myWidth, myHeight);
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    public final void setItemSelectedListener(Function1 listener) {
        itemSelectedListener = listener;
    }
}
