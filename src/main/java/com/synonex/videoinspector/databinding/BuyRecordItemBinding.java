package com.synonex.videoinspector.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one purchase-record row (layout buy_record_item): pay-method logo, close time, name,
 * order time, price and status. RecordAdapter looks the views up itself and builds this binding
 * through the constructor.
 */
public final class BuyRecordItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  public BuyRecordItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvFinishTime, @NonNull TextView tvName, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPrice, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvFinishTime = tvFinishTime;
    this.tvName = tvName;
    this.tvOrderTime = tvOrderTime;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
