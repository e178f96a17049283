/*
 * Binds a list of PolicyItem entries into RecyclerView rows, each showing a title, a tag and frame
 * counts taken from the shared ArtworkState. onCreateViewHolder inflates the row layout and wraps
 * its child views in a binding held by PolicyItemViewHolder, and onBindViewHolder fills that
 * binding for one position. A row gets its highlighted style only when ArtworkState.pickMode
 * equals the item's frames value, so every row's look depends on that shared state at bind time.
 * Clicks on a row go to a ViewClickHandler built from the item, the holder and the bind position.
 */
package com.synonex.videoinspector.artwork.discardframe;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.artwork.ArtworkState;
import app.artwork.ClickHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.clicks.PolicyItem;
import app.clicks.ViewClickHandler;
import com.bumptech.glide.d_2;
import com.synonex.videoinspector.R;
import com.synonex.videoinspector.databinding.DiscardFramePolicyItemBinding;
import com.synonex.videoinspector.view.YYImageView;
import com.synonex.videoinspector.view.YYRelativeLayout;
import app.upgrade.TaggedAction;

import java.util.ArrayList;
import java.util.List;

public final class DiscardFramePolicyAdapter extends RecyclerView.Adapter {
    /**
     * Kept exactly as passed to the constructor; getItemCount and onBindViewHolder both index into
     * it, so adapter positions follow its order.
     */
    public final List items;
    public final Function0 listener;
    public final Function1 callback;

    public DiscardFramePolicyAdapter(ArrayList arrayList, TaggedAction taggedAction, ClickHandler clickHandler) {
        this.items = arrayList;
        this.listener = taggedAction;
        this.callback = clickHandler;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        PolicyItemViewHolder policyItemViewHolder = (PolicyItemViewHolder) viewHolder;
        PolicyItem policyItem = (PolicyItem) this.items.get(n);
        // text starts as the size of ArtworkState.frameList and ends up in the total view unless
        // the item has a nonzero remainingFrmCnt.
        String text = String.valueOf(ArtworkState.frameList.size());
        DiscardFramePolicyItemBinding binding = policyItemViewHolder.binding;
        binding.title.setText(policyItem.title);
        binding.tag.setText(policyItem.tag);
        TextView option = binding.option;
        int count = policyItem.remainingFrmCnt;
        // A zero count leaves text as the frame-list size, so 30 frames give total "30". A count
        // of 12 instead gives option "30" and total "12".
        if (count == 0) {
            d_2.A(option);
        } else {
            // the option shows the full frame count, the total shows the policy's count
            option.setText(text);
            // Visibility is set on every bind because RecyclerView reuses row views across items,
            // and a reused view keeps whatever state an earlier bind left on it.
            option.setVisibility(View.VISIBLE);
            text = String.valueOf(count);
        }
        TextView total = binding.total;
        total.setText(text);
        YYImageView btnSelected = binding.btnSelected;
        TextView title = binding.title;
        View root = binding.rootView;
        // Both branches set every styled property (two text colors, two typefaces, the background
        // and the selection mark), so a reused row never keeps the look of its previous item.
        if (ArtworkState.pickMode == policyItem.frames) {
            title.setTextColor(title.getContext().getColor(2131099733));
            // Style 1 is Typeface.BOLD. The other branch passes 0, which is Typeface.NORMAL.
            title.setTypeface(Typeface.defaultFromStyle(1));
            total.setTextColor(total.getContext().getColor(2131099733));
            total.setTypeface(Typeface.defaultFromStyle(1));
            btnSelected.setVisibility(View.VISIBLE);
            root.setBackground(AppCompatResources.getDrawable(root.getContext(), 2131230838));
        } else {
            title.setTextColor(root.getContext().getColor(2131099736));
            title.setTypeface(Typeface.defaultFromStyle(0));
            total.setTextColor(root.getContext().getColor(2131099696));
            total.setTypeface(Typeface.defaultFromStyle(0));
            root.setBackground(AppCompatResources.getDrawable(root.getContext(), 2131230889));
            d_2.A(btnSelected);
        }
        // The handler captures position n at bind time, so it stays correct only until the list
        // changes and the row is bound again.
        d_2.o(root, new ViewClickHandler(policyItem, policyItemViewHolder, n, 0));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.discard_frame_policy_item, viewGroup, false);
        // n2 always holds the id being looked up, so the exception below names the first child
        // view that is missing from the layout.
        int n2 = R.id.btn_selected;
        YYImageView yYImageView = (YYImageView) ViewBindings.findChildViewById(view, R.id.btn_selected);
        if (yYImageView != null) {
            n2 = R.id.option;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.option);
            if (textView != null) {
                n2 = R.id.tag;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tag);
                if (textView2 != null) {
                    n2 = R.id.title;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (textView3 != null) {
                        n2 = R.id.total;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.total);
                        if (textView4 != null) {
                            // The layout's root view must be a YYRelativeLayout for this cast to
                            // succeed.
                            return new PolicyItemViewHolder(this, new DiscardFramePolicyItemBinding((YYRelativeLayout) view, yYImageView, textView, textView2, textView3, textView4));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n2)));
    }
}
