package com.synonex.videoinspector.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synonex.videoinspector.common.databinding.HpLayoutProgressDialogBinding;
import com.synonex.videoinspector.view.BottomShowRoundAngleLinearLayout;

/**
 * Views of the purchase-record dialog (layout buy_record_dialog). BuyRecordDialog looks the views
 * up itself and builds this binding through the constructor; loadingLayout is the included
 * progress view.
 */
public final class BuyRecordDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final BottomShowRoundAngleLinearLayout container;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final HpLayoutProgressDialogBinding loadingLayout;

  @NonNull
  public final RecyclerView records;

  @NonNull
  public final TextView umBuyRecord;

  @NonNull
  public final TextView title;

  public BuyRecordDialogBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView close,
      @NonNull BottomShowRoundAngleLinearLayout container, @NonNull LinearLayout emptyLayout,
      @NonNull HpLayoutProgressDialogBinding loadingLayout, @NonNull RecyclerView records,
      @NonNull TextView umBuyRecord, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.emptyLayout = emptyLayout;
    this.loadingLayout = loadingLayout;
    this.records = records;
    this.umBuyRecord = umBuyRecord;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
