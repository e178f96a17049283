/*
 * Fills one purchase-record row from the RecordInfo at a given list position. Fonts and a
 * click-ignore callback are set once when the holder is created, while bind runs on every reuse.
 * Because holders are recycled, bind sets every field on each call, including the colour and icon,
 * so values from an earlier record never remain.
 */
package com.synonex.videoinspector.membership.open.record;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.d_2;
import com.synonex.videoinspector.R;
import com.synonex.videoinspector.databinding.BuyRecordItemBinding;
import com.synonex.videoinspector.view.BindableViewHolder;

import font.FontLoader;

import app.membership.buyrecord.RecordInfo;
import app.membership.buyrecord.ViewIgnoreCallback;

public final class RecordViewHolder extends BindableViewHolder {
    public final RecordAdapter adapter;
    public final BuyRecordItemBinding binding;

    public RecordViewHolder(RecordAdapter recordAdapter, BuyRecordItemBinding buyRecordItemBinding) {
        super(buyRecordItemBinding);
        this.adapter = recordAdapter;
        this.binding = buyRecordItemBinding;
        // The typeface is set once per holder rather than per bind; when the loader returns null,
        // the three text fields keep the layout's font.
        Typeface typeface = FontLoader.getTypeface();
        if (typeface != null) {
            buyRecordItemBinding.tvPrice.setTypeface(typeface);
            buyRecordItemBinding.tvOrderTime.setTypeface(typeface);
            buyRecordItemBinding.tvFinishTime.setTypeface(typeface);
        }
        d_2.o(buyRecordItemBinding.rootView, ViewIgnoreCallback.INSTANCE);
    }

    @Override
    public final void bind(int i) {
        RecordInfo recordInfo = (RecordInfo) this.adapter.items.get(i);
        BuyRecordItemBinding buyRecordItemBinding = this.binding;
        buyRecordItemBinding.tvName.setText(recordInfo.getDesc());
        buyRecordItemBinding.tvPrice.setText(recordInfo.getPrice() + "元");
        TextView textView = buyRecordItemBinding.tvStatus;
        int status = recordInfo.getStatus();
        // Status codes 0 to 5 and 7 each map to a fixed label, and any other value, including 6,
        // gets the unknown-status label.
        textView.setText(status != 0 ? status != 1 ? status != 2 ? status != 3 ? status != 4 ? status != 5 ? status != 7 ? "未知状态" : "超时未支付" : "主动取消" : "支付失败" : "已关闭" : "转入退款" : "支付成功" : "待完结");
        // Only status 1 is drawn in the theme colour; each other status resets to the dark text
        // colour so a recycled row doesn't keep it.
        if (recordInfo.getStatus() == 1) {
            textView.setTextColor(textView.getContext().getColor(R.color.lib_app_theme_color));
        } else {
            textView.setTextColor(textView.getContext().getColor(R.color.text_color_dark));
        }
        buyRecordItemBinding.tvOrderTime.setText("下单时间：" + recordInfo.getOrderTime());
        CharSequence notifyTime = recordInfo.getNotifyTime();
        // A null or empty notify time shows the not-finished label rather than an empty suffix
        // after the prefix.
        if (notifyTime == null || notifyTime.length() == 0) {
            buyRecordItemBinding.tvFinishTime.setText("结单时间：未完结");
        } else {
            buyRecordItemBinding.tvFinishTime.setText("结单时间：" + recordInfo.getNotifyTime());
        }
        ImageView imageView = buyRecordItemBinding.ivLogo;
        if (recordInfo.getPayType() == 1) {
            imageView.setImageResource(R.drawable.pay_method_wechat);
        } else if (recordInfo.getPayType() == 2) {
            imageView.setImageResource(R.drawable.pay_method_alipay);
        } else {
            // Any pay type other than 1 or 2 clears the icon, so a recycled row doesn't keep the
            // previous record's logo.
            imageView.setImageDrawable(null);
        }
    }
}
