package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.view.SealDragSeekBar;
import com.synonex.videoinspector.view.YYLinearLayout;
import com.synonex.videoinspector.view.YYTextView;

/**
 * Binding for post_dev_summary_panel, the summary above the samples on the post-production
 * screen: the two thumbnails, the size line the large-size tip points at, and the option and
 * scale entries that open the tweak panels.
 */
public final class PostDevSummaryPanelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final YYLinearLayout tweakAnchor;

  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final LinearLayout optionEntry;

  @NonNull
  public final LinearLayout scaleEntry;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final SealDragSeekBar sealDragSeekBar;

  @NonNull
  public final TextView sizeAnchor;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final YYTextView yyTextView1;

  @NonNull
  public final YYTextView yyTextView2;

  public PostDevSummaryPanelBinding(@NonNull View rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull LinearLayout linearLayout1,
      @NonNull YYLinearLayout tweakAnchor, @NonNull ViewSwitcher switcher,
      @NonNull LinearLayout optionEntry, @NonNull LinearLayout scaleEntry,
      @NonNull LinearLayout linearLayout4, @NonNull SealDragSeekBar sealDragSeekBar,
      @NonNull TextView sizeAnchor, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull YYTextView yyTextView1, @NonNull YYTextView yyTextView2) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.linearLayout1 = linearLayout1;
    this.tweakAnchor = tweakAnchor;
    this.switcher = switcher;
    this.optionEntry = optionEntry;
    this.scaleEntry = scaleEntry;
    this.linearLayout4 = linearLayout4;
    this.sealDragSeekBar = sealDragSeekBar;
    this.sizeAnchor = sizeAnchor;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.yyTextView1 = yyTextView1;
    this.yyTextView2 = yyTextView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDevSummaryPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDevSummaryPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_dev_summary_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDevSummaryPanelBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.imageView1_206;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.imageView2_207;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.linearLayout1_266;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.yyLinearLayout_2a7;
      YYLinearLayout tweakAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tweakAnchor == null) {
        break missingId;
      }

      id = R.id.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.linearLayout2_2a9;
      LinearLayout optionEntry = ViewBindings.findChildViewById(rootView, id);
      if (optionEntry == null) {
        break missingId;
      }

      id = R.id.linearLayout3_2aa;
      LinearLayout scaleEntry = ViewBindings.findChildViewById(rootView, id);
      if (scaleEntry == null) {
        break missingId;
      }

      id = R.id.linearLayout4_2b9;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.sealDragSeekBar_377;
      SealDragSeekBar sealDragSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (sealDragSeekBar == null) {
        break missingId;
      }

      id = R.id.textView1_450;
      TextView sizeAnchor = ViewBindings.findChildViewById(rootView, id);
      if (sizeAnchor == null) {
        break missingId;
      }

      id = R.id.textView2_451;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3_459;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4_45d;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5_467;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6_4bf;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.yyTextView1;
      YYTextView yyTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (yyTextView1 == null) {
        break missingId;
      }

      id = R.id.yyTextView2;
      YYTextView yyTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (yyTextView2 == null) {
        break missingId;
      }

      return new PostDevSummaryPanelBinding(rootView, firstImage, secondImage, linearLayout1,
          tweakAnchor, switcher, optionEntry, scaleEntry, linearLayout4, sealDragSeekBar,
          sizeAnchor, textView2, textView3, textView4, textView5, textView6, yyTextView1,
          yyTextView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
