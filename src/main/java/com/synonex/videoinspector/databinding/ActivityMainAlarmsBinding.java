package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.view.AutoResizeTextView;
import com.synonex.videoinspector.view.YYLinearLayout;

/**
 * Binding for activity_main_alarms, the notices above the home tiles: the notification
 * permission banner, the cache cleanup alarm, the purchased notice and the unfinished-work notice.
 * All of them start hidden; the home controllers show one at a time.
 */
public final class ActivityMainAlarmsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView cacheCleanButton;

  @NonNull
  public final TextView permGrantButton;

  @NonNull
  public final AppCompatImageView permCloseButton;

  @NonNull
  public final YYLinearLayout permBanner;

  @NonNull
  public final ConstraintLayout alarmContainer;

  @NonNull
  public final ConstraintLayout unfinishedLayout;

  @NonNull
  public final AutoResizeTextView cacheAlarmText;

  @NonNull
  public final TextView purchasedAlarm;

  @NonNull
  public final TextView unfinishedMessage;

  public ActivityMainAlarmsBinding(@NonNull View rootView, @NonNull TextView btnClear,
      @NonNull TextView btnContinue, @NonNull TextView cacheCleanButton,
      @NonNull TextView permGrantButton, @NonNull AppCompatImageView permCloseButton,
      @NonNull YYLinearLayout permBanner, @NonNull ConstraintLayout alarmContainer,
      @NonNull ConstraintLayout unfinishedLayout, @NonNull AutoResizeTextView cacheAlarmText,
      @NonNull TextView purchasedAlarm, @NonNull TextView unfinishedMessage) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnContinue = btnContinue;
    this.cacheCleanButton = cacheCleanButton;
    this.permGrantButton = permGrantButton;
    this.permCloseButton = permCloseButton;
    this.permBanner = permBanner;
    this.alarmContainer = alarmContainer;
    this.unfinishedLayout = unfinishedLayout;
    this.cacheAlarmText = cacheAlarmText;
    this.purchasedAlarm = purchasedAlarm;
    this.unfinishedMessage = unfinishedMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainAlarmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainAlarmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_alarms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainAlarmsBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.textView1_8e;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.textView2_c5;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.textView3_c6;
      TextView cacheCleanButton = ViewBindings.findChildViewById(rootView, id);
      if (cacheCleanButton == null) {
        break missingId;
      }

      id = R.id.textView4_c7;
      TextView permGrantButton = ViewBindings.findChildViewById(rootView, id);
      if (permGrantButton == null) {
        break missingId;
      }

      id = R.id.cacheAlarmIcon;
      ImageView cacheAlarmIcon = ViewBindings.findChildViewById(rootView, id);
      if (cacheAlarmIcon == null) {
        break missingId;
      }

      id = R.id.imageView_1f1;
      AppCompatImageView permCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (permCloseButton == null) {
        break missingId;
      }

      id = R.id.yyLinearLayout_248;
      YYLinearLayout permBanner = ViewBindings.findChildViewById(rootView, id);
      if (permBanner == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      ConstraintLayout alarmContainer = ViewBindings.findChildViewById(rootView, id);
      if (alarmContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout unfinishedLayout = ViewBindings.findChildViewById(rootView, id);
      if (unfinishedLayout == null) {
        break missingId;
      }

      id = R.id.autoResizeTextView;
      AutoResizeTextView cacheAlarmText = ViewBindings.findChildViewById(rootView, id);
      if (cacheAlarmText == null) {
        break missingId;
      }

      id = R.id.unfinishedTitle;
      TextView unfinishedTitle = ViewBindings.findChildViewById(rootView, id);
      if (unfinishedTitle == null) {
        break missingId;
      }

      id = R.id.textView5_4b2;
      TextView purchasedAlarm = ViewBindings.findChildViewById(rootView, id);
      if (purchasedAlarm == null) {
        break missingId;
      }

      id = R.id.textView6_4de;
      TextView unfinishedMessage = ViewBindings.findChildViewById(rootView, id);
      if (unfinishedMessage == null) {
        break missingId;
      }

      return new ActivityMainAlarmsBinding(rootView, btnClear, btnContinue, cacheCleanButton,
          permGrantButton, permCloseButton, permBanner, alarmContainer, unfinishedLayout,
          cacheAlarmText, purchasedAlarm, unfinishedMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
