/*
 * Backs a three-column grid of WorkFileInfo items, each item's type serving as its view type and
 * choosing its holder. Title, loading and spacing types, and any item whose isExtendedType() is
 * true, take the full row. Other items take one column. Before the list is shown,
 * computeChangedPositions writes each item's column (selectedIndex) and its pinned and hidden
 * flags, which SpaceDecoration reads for spacing. It returns the positions whose flags changed, so
 * the caller can refresh just those. Holder attach and detach events are forwarded to
 * BindableViewHolder.
 */
package com.synonex.videoinspector.work;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import activityresult.AppContext;
import app.work.WorkFileInfo;

import com.bumptech.glide.c_2;
import com.synonex.videoinspector.R;
import com.synonex.videoinspector.databinding.AdItemBinding;
import com.synonex.videoinspector.databinding.ItemSpacingBinding;
import com.synonex.videoinspector.databinding.MyWorkImageItemBinding;
import com.synonex.videoinspector.databinding.MyWorkTipsItemBinding;
import com.synonex.videoinspector.databinding.MyWorkTitleItemBinding;
import com.synonex.videoinspector.pelsalor.NavigationBarSpacingViewHolder;
import com.synonex.videoinspector.view.BindableViewHolder;
import com.synonex.videoinspector.work.vh.FloorWorkImageViewHolder;
import com.synonex.videoinspector.work.vh.FloorWorkLoadingViewHolder;
import com.synonex.videoinspector.work.vh.FloorWorkTitleViewHolder;
import com.synonex.videoinspector.work.vh.GDTAdViewHolder;
import com.synonex.videoinspector.work.vh.MyWorkImageViewHolder;
import com.synonex.videoinspector.work.vh.MyWorkLoadingViewHolder;
import com.synonex.videoinspector.work.vh.MyWorkTitleViewHolder;
import com.synonex.videoinspector.work.view.BaseAdapter;

import font.FontLoader;

import collections.CollectionUtils;

import java.util.HashSet;

public class WorkContentListAdapter extends BaseAdapter {
    /**
     * Pixel sizes are derived from density once, when the class loads, so AppContext.instance must
     * be ready by then. At density 3, gridSpacing is 9 and thinSpacing is 4 (4.5 truncated).
     */
    public static final int gridSpacing = (int) (3 * AppContext.instance.context.getResources().getDisplayMetrics().density); // 间距
    public static final int itemSpacing = (int) (3 * AppContext.instance.context.getResources().getDisplayMetrics().density);
    public static final int thinSpacing = (int) (1.5f * AppContext.instance.context.getResources().getDisplayMetrics().density);
    public final MyWorkActivity activity;

    public WorkContentListAdapter(MyWorkActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onViewAttachedToWindow(BindableViewHolder holder) {
        holder.onAttach();
    }

    @Override
    public final void onViewDetachedFromWindow(BindableViewHolder holder) {
        holder.onDetach();
    }

    @Override
    public final void onRecycled() {

    }

    /**
     * The full-row value 3 matches the three columns assumed in computeChangedPositions; types not
     * listed span 3 only if isExtendedType() is true.
     */
    public final int getSpanSizeAt(int position) {
        WorkFileInfo item = (WorkFileInfo) items.get(position);
        switch (item.type) {
            default:
                return item.isExtendedType() ? 3 : 1;
            case 10:
            case 12:
            case 20:
            case 22:
            case 23:
                return 3;
        }
    }

    /**
     * The item type doubles as the view type, so the cases in onCreateViewHolder use the same
     * numbers.
     */
    @Override
    public final int getItemViewType(int position) {
        return ((WorkFileInfo) items.get(position)).type;
    }

    /**
     * 计算需要更新的位置
     */
    public final HashSet<Integer> computeChangedPositions() {
        HashSet<Integer> changedPositions = new HashSet<>();

        int n = 0;
        // Number of columns already filled in the current row, from 0 to 2.
        int column = 0;
        for (Object obj : items) {
            final int i = n++;
            if (i < 0) {
                c_2.S();
                throw null;
            }

            WorkFileInfo cItem = (WorkFileInfo) obj;
            final int spanCount;
            final int spanPosition;
            // A full-row item has selectedIndex 0 and resets the row. It uses span position 1 for
            // the lookback, and checks only the next item for the bottom flag.
            if (getSpanSizeAt(i) == 3) {
                spanCount = 1;
                cItem.selectedIndex = 0; // SpanSize=3，独占一排
                column = 0;
                spanPosition = 1;
            } else {
                // 本行剩余的列数（含当前条目）
                spanCount = 3 - column;
                spanPosition = column + 1;
                cItem.selectedIndex = spanPosition;
                column = spanPosition == 3 ? 0 : spanPosition;
            }

            boolean oldPinned = cItem.pinned;
            // Looks at the item just before this row's start: index 4 at position 2 checks index
            // 2. pinned holds only when that item exists and is an extended type.
            WorkFileInfo item2 = (WorkFileInfo) CollectionUtils.getOrNull(i - spanPosition, items);
            boolean pinned = item2 != null && item2.isExtendedType();
            cItem.pinned = pinned;
            if (oldPinned != pinned) changedPositions.add(i); // 如果不相等，需要更新当前位置

            // 修复bottom spacing
            boolean oldHasSpacing = cItem.hidden;
            cItem.hidden = false;
            for (int k = 1; k <= spanCount; k++) {
                int nextPosition = i + k;
                if (nextPosition >= items.size()) break;
                if (((WorkFileInfo) items.get(nextPosition)).isExtendedType()) {
                    cItem.hidden = true;
                    break;
                }
                if (k == spanCount) break;
            }
            if (oldHasSpacing != cItem.hidden) changedPositions.add(i);
        }
        return changedPositions;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BindableViewHolder holder;
        MyWorkActivity activity = this.activity;
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Cases 11 and 21 also apply the loaded typeface, if any, before binding listeners.
        switch (viewType) {
            case 10: {
                MyWorkTitleItemBinding binding = MyWorkTitleItemBinding.bind(inflater.inflate(R.layout.my_work_title_item, parent, false));
                holder = new MyWorkTitleViewHolder(this.activity, this, binding);
                break;
            }
            case 11: {
                MyWorkImageViewHolder holder2 = new MyWorkImageViewHolder(this.activity, this, MyWorkImageItemBinding.inflate(inflater, parent));
                holder = holder2;
                Typeface typeface = FontLoader.getTypeface();
                if (typeface != null) {
                    holder2.binding.labelText.setTypeface(typeface);
                }
                holder2.bindListeners();
                break;
            }
            case 12:
                holder = new MyWorkLoadingViewHolder(activity, MyWorkTipsItemBinding.inflate(inflater, parent));
                break;
            case 20: {
                MyWorkTitleItemBinding binding2 = MyWorkTitleItemBinding.bind(inflater.inflate(R.layout.my_work_title_item, parent, false));
                holder = new FloorWorkTitleViewHolder(this.activity, binding2);
                break;
            }
            case 21: {
                FloorWorkImageViewHolder holder3 = new FloorWorkImageViewHolder(this.activity, this, MyWorkImageItemBinding.inflate(inflater, parent));
                holder = holder3;
                Typeface typeface = FontLoader.getTypeface();
                if (typeface != null) {
                    holder3.binding.labelText.setTypeface(typeface);
                }
                holder3.bindListeners();
                break;
            }
            case 22:
                holder = new FloorWorkLoadingViewHolder(activity, MyWorkTipsItemBinding.inflate(inflater, parent));
                break;
            case 23: {
                View view = inflater.inflate(R.layout.item_spacing, parent, false);
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                // Uses the inflated root as both the binding root and its view.
                holder = new NavigationBarSpacingViewHolder(new ItemSpacingBinding(view, view), 10);
                break;
            }
            // Every unlisted type, extended ones included, gets an ad holder using itemSpacing.
            default: {
                holder = new GDTAdViewHolder(activity, itemSpacing, AdItemBinding.inflate(inflater, parent));
                break;
            }
        }
        return holder;
    }

    /**
     * The cast holds because every holder created above is a BindableViewHolder.
     */
    @Override
    public final void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        ((BindableViewHolder) holder).onAttach();
    }

    @Override
    public final void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        ((BindableViewHolder) holder).onDetach();
    }

    @Override
    public final void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {

        BindableViewHolder holder2 = (BindableViewHolder) holder;
    }
}
