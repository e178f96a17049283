/*
 * Shows the discard policies as rows and highlights the one whose value equals selectedIndex.
 * onCreateViewHolder binds each row's layout by hand. onBindViewHolder then sets the row's label,
 * its selected or unselected styling, and a ViewClickHandler that captures the item, holder and
 * position. This adapter never changes selectedIndex; it only reads it while binding, so the
 * highlight moves only when the field is set elsewhere and the rows are bound again.
 */
package com.synonex.videoinspector.pelsalor;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.d_2;
import com.synonex.videoinspector.R;
import com.synonex.videoinspector.databinding.DiscardFramePolicyItem2Binding;
import com.synonex.videoinspector.view.YYImageView;

import app.clicks.ViewClickHandler;
import app.pelsalor.PolicyItem;

import java.util.ArrayList;
import java.util.List;

public final class DiscardFramePolicyAdapter extends RecyclerView.Adapter<PolicyItemViewHolder> {

  public final List<PolicyItem> items;
  public final GifPelsaLorActivity activity;

  // 当前选中的策略值，-1 表示未选中
  public int selectedIndex = -1;
  public int pendingPosition;

  public DiscardFramePolicyAdapter(ArrayList<PolicyItem> items, GifPelsaLorActivity activity) {
    this.items = items;
    this.activity = activity;
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  @Override
  public final void onBindViewHolder(PolicyItemViewHolder holder, int position) {
    PolicyItem item = items.get(position);
    holder.binding.titleView.setText(item.label);

    // This compares against item.value, not the position. With the values 1 to 5 that FrameAdapter
    // supplies, a selectedIndex of 3 highlights the third row (position 2), and the default -1
    // matches no row.
    if (selectedIndex == item.value) {
      holder.binding.titleView.setTextColor(holder.binding.titleView.getContext().getColor(2131099735));
      Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
      holder.binding.titleView.setTypeface(typeface);
      holder.binding.iconView.setVisibility(View.VISIBLE);
      holder.binding.rootView.setBackground(AppCompatResources.getDrawable(activity, 2131230838));
    } else {
      // Every branch sets the color, typeface and background explicitly because holders are
      // recycled, and this row may last have been bound as the selected one.
      holder.binding.titleView.setTextColor(activity.getColor(2131099738));
      Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
      holder.binding.titleView.setTypeface(typeface);
      holder.binding.rootView.setBackground(AppCompatResources.getDrawable(activity, 2131230871));
      d_2.A(holder.binding.iconView);
    }
    // A new handler is created on each bind so that it holds this bind's item, holder and position
    // rather than those of an earlier bind of the same recycled holder.
    d_2.o(holder.binding.rootView, new ViewClickHandler(item, holder, position, 5));
  }

  @Override
  public final PolicyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(activity).inflate(R.layout.discard_frame_policy_item2, parent, false);
    // missingId follows which lookup is in progress, so the exception names the first required
    // child that is absent: the icon if it is missing, otherwise the title.
    int missingId = 2131296776;
    YYImageView iconView = ViewBindings.findChildViewById(view, 2131296776);
    if (iconView != null) {
      missingId = 2131297451;
      TextView titleView = ViewBindings.findChildViewById(view, 2131297451);
      if (titleView != null) {
        // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
        RelativeLayout rootView = (RelativeLayout) view;
        DiscardFramePolicyItem2Binding binding = new DiscardFramePolicyItem2Binding(rootView, iconView, titleView);
        return new PolicyItemViewHolder(this, binding);
      }
    }
    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
    // When a required child is absent, this fails at creation with that child's resource name
    // instead of returning a holder with a null view.
    throw new NullPointerException(message);
  }
}
