/*
 * Builds the rows of a purchase-record list: the adapter inflates one row layout per view holder,
 * checks that it has each child view a RecordViewHolder needs, and wraps them in a
 * BuyRecordItemBinding. The item list is handed to CommonAdapter through the constructor, and
 * RecordViewHolder later reads it by position when binding. The view holder keeps a reference back
 * to this adapter so that each bind sees the current list.
 */
package com.synonex.videoinspector.membership.open.record;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.databinding.BuyRecordItemBinding;
import com.synonex.videoinspector.view.CommonAdapter;

import java.util.List;

public final class RecordAdapter extends CommonAdapter {
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching, since the RecyclerView attaches the row itself; the parent
        // is passed only so layout params are resolved.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.buy_record_item, viewGroup, false);
        // missingId is updated before each lookup, so if a view is absent it still names that
        // view; e.g. when tv_name is missing, the loop stops with missingId equal to R.id.tv_name.
        int missingId = R.id.iv_logo;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_logo);
        if (imageView != null) {
            missingId = R.id.tv_finish_time;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_finish_time);
            if (textView != null) {
                missingId = R.id.tv_name;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_name);
                if (textView2 != null) {
                    missingId = R.id.tv_order_time;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_order_time);
                    if (textView3 != null) {
                        missingId = R.id.tv_price;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_price);
                        if (textView4 != null) {
                            missingId = R.id.tv_status;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_status);
                            if (textView5 != null) {
                                // The row's root must be a LinearLayout; any other root type fails
                                // here with a ClassCastException instead of the missing-view
                                // error.
                                LinearLayout linearLayout = (LinearLayout) inflate;
                                BuyRecordItemBinding buyRecordItemBinding = new BuyRecordItemBinding(linearLayout, imageView, textView, textView2, textView3, textView4, textView5);
                                return new RecordViewHolder(this, buyRecordItemBinding);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null, and the message gives that
        // view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public RecordAdapter(List list) {
        super(list);
    }
}
