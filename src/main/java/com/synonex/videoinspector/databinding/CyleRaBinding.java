package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.artwork.ellavan.DimensionSeekBar;
import com.synonex.videoinspector.compress.GifPresentViewForCompress;
import com.synonex.videoinspector.compress.MostHeightTextView;
import com.synonex.videoinspector.view.SealDragSeekBar;
import com.synonex.videoinspector.view.YYLinearLayout;
import com.synonex.videoinspector.view.YYView;

import app.cylera.SamplePanelView;

/**
 * Binding for gif_compress, the compress screen: the presenter with sample navigation, and the
 * colour count, compress level and dimension sliders with their titles and values, the size and
 * quality lines and the compress button.
 */
public final class CyleRaBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatImageView sampleReplayButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView compressButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView previewButton;

  @NonNull
  public final AppCompatImageButton samplePrevButton;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final AppCompatImageButton sampleNextButton;

  @NonNull
  public final YYView dimensionDivider;

  @NonNull
  public final GifPresentViewForCompress gifPresentView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ImageView dimensionMinusButton;

  @NonNull
  public final ImageView dimensionPlusButton;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final YYLinearLayout dimensionLayout;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final SealDragSeekBar progressSeekBar;

  @NonNull
  public final DimensionSeekBar colorCountSeekBar;

  @NonNull
  public final DimensionSeekBar compressLevelSeekBar;

  @NonNull
  public final DimensionSeekBar dimensionSeekBar;

  @NonNull
  public final View statusBarSpace;

  @NonNull
  public final TextView colorCountText;

  @NonNull
  public final MostHeightTextView sizeText;

  @NonNull
  public final TextView colorTitleText;

  @NonNull
  public final TextView compressLevelText;

  @NonNull
  public final TextView compressTitleText;

  @NonNull
  public final TextView dimensionTitleText;

  @NonNull
  public final TextView dimensionValueText;

  @NonNull
  public final TextView qualityText;

  @NonNull
  public final MostHeightTextView mostHeightTextView2;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final YYView yyView2;

  /** Left and right marks of the sample navigation (SamplePresenter.indicators). */
  @NonNull
  public final ImageView prevIndicator;

  @NonNull
  public final ImageView nextIndicator;

  /** "n/total" of the sample on display. */
  @NonNull
  public final TextView sampleCountText;

  /** Output width, height and scale of the dimension line (SampleMaker.showProgress). */
  @NonNull
  public final TextView widthText;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView ratioText;

  /** The compress settings panel and the sample bar. */
  @NonNull
  public final SamplePanelView panel;

  @NonNull
  public final SamplePanelView sampleBar;

  /** The tip overlay with its text and the make-sample button (the zoom-in page shows it). */
  @NonNull
  public final LinearLayout tipView;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView sampleButton;

  /** The option, setting and action groups the zoom-in page hides until a sample is made. */
  @NonNull
  public final LinearLayout optionsPanel;

  @NonNull
  public final LinearLayout settingsPanel;

  @NonNull
  public final LinearLayout actionsPanel;

  public CyleRaBinding(@NonNull ScrollView rootView, @NonNull AppCompatImageView sampleReplayButton,
      @NonNull LinearLayout container, @NonNull TextView compressButton,
      @NonNull TextView titleText, @NonNull AppCompatImageView previewButton,
      @NonNull AppCompatImageButton samplePrevButton, @NonNull LinearLayout linearLayout1,
      @NonNull AppCompatImageButton sampleNextButton, @NonNull YYView dimensionDivider,
      @NonNull GifPresentViewForCompress gifPresentView, @NonNull AppCompatImageView backButton,
      @NonNull ImageView dimensionMinusButton, @NonNull ImageView dimensionPlusButton,
      @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout relativeLayout2,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull ViewSwitcher switcher, @NonNull YYLinearLayout dimensionLayout,
      @NonNull RelativeLayout relativeLayout3, @NonNull SealDragSeekBar progressSeekBar,
      @NonNull DimensionSeekBar colorCountSeekBar, @NonNull DimensionSeekBar compressLevelSeekBar,
      @NonNull DimensionSeekBar dimensionSeekBar, @NonNull View statusBarSpace,
      @NonNull TextView colorCountText, @NonNull MostHeightTextView sizeText,
      @NonNull TextView colorTitleText, @NonNull TextView compressLevelText,
      @NonNull TextView compressTitleText, @NonNull TextView dimensionTitleText,
      @NonNull TextView dimensionValueText, @NonNull TextView qualityText,
      @NonNull MostHeightTextView mostHeightTextView2, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull YYView yyView2) {
    this.rootView = rootView;
    this.sampleReplayButton = sampleReplayButton;
    this.container = container;
    this.compressButton = compressButton;
    this.titleText = titleText;
    this.previewButton = previewButton;
    this.samplePrevButton = samplePrevButton;
    this.linearLayout1 = linearLayout1;
    this.sampleNextButton = sampleNextButton;
    this.dimensionDivider = dimensionDivider;
    this.gifPresentView = gifPresentView;
    this.backButton = backButton;
    this.dimensionMinusButton = dimensionMinusButton;
    this.dimensionPlusButton = dimensionPlusButton;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.switcher = switcher;
    this.dimensionLayout = dimensionLayout;
    this.relativeLayout3 = relativeLayout3;
    this.progressSeekBar = progressSeekBar;
    this.colorCountSeekBar = colorCountSeekBar;
    this.compressLevelSeekBar = compressLevelSeekBar;
    this.dimensionSeekBar = dimensionSeekBar;
    this.statusBarSpace = statusBarSpace;
    this.colorCountText = colorCountText;
    this.sizeText = sizeText;
    this.colorTitleText = colorTitleText;
    this.compressLevelText = compressLevelText;
    this.compressTitleText = compressTitleText;
    this.dimensionTitleText = dimensionTitleText;
    this.dimensionValueText = dimensionValueText;
    this.qualityText = qualityText;
    this.mostHeightTextView2 = mostHeightTextView2;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.yyView2 = yyView2;
    // Looked up here rather than passed in, so that bind() and ViewBindingFactory's call of this
    // constructor both get them.
    this.prevIndicator = requireView(rootView, R.id.prevIndicator);
    this.nextIndicator = requireView(rootView, R.id.nextIndicator);
    this.sampleCountText = requireView(rootView, R.id.sampleCountText);
    this.widthText = requireView(rootView, R.id.widthText);
    this.heightText = requireView(rootView, R.id.heightText);
    this.ratioText = requireView(rootView, R.id.ratioText);
    this.panel = requireView(rootView, R.id.panel);
    this.sampleBar = requireView(rootView, R.id.sampleBar);
    this.tipView = requireView(rootView, R.id.tipView);
    this.tipText = requireView(rootView, R.id.tipText);
    this.sampleButton = requireView(rootView, R.id.sampleButton);
    this.optionsPanel = requireView(rootView, R.id.optionsPanel);
    this.settingsPanel = requireView(rootView, R.id.settingsPanel);
    this.actionsPanel = requireView(rootView, R.id.actionsPanel);
  }

  @NonNull
  private static <T extends View> T requireView(@NonNull View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CyleRaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CyleRaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.gif_compress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CyleRaBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.imageView2_98;
      AppCompatImageView sampleReplayButton = ViewBindings.findChildViewById(rootView, id);
      if (sampleReplayButton == null) {
        break missingId;
      }

      id = R.id.container_9a;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      TextView compressButton = ViewBindings.findChildViewById(rootView, id);
      if (compressButton == null) {
        break missingId;
      }

      id = R.id.textView1_ad;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.imageView3;
      AppCompatImageView previewButton = ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      AppCompatImageButton samplePrevButton = ViewBindings.findChildViewById(rootView, id);
      if (samplePrevButton == null) {
        break missingId;
      }

      id = R.id.linearLayout1_d9;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      AppCompatImageButton sampleNextButton = ViewBindings.findChildViewById(rootView, id);
      if (sampleNextButton == null) {
        break missingId;
      }

      id = R.id.linearLayout_148;
      LinearLayout linearLayout148 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout148 == null) {
        break missingId;
      }

      id = R.id.relativeLayout_160;
      RelativeLayout relativeLayout160 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout160 == null) {
        break missingId;
      }

      id = R.id.yyView1;
      YYView dimensionDivider = ViewBindings.findChildViewById(rootView, id);
      if (dimensionDivider == null) {
        break missingId;
      }

      id = R.id.gifPresentView;
      GifPresentViewForCompress gifPresentView = ViewBindings.findChildViewById(rootView, id);
      if (gifPresentView == null) {
        break missingId;
      }

      id = R.id.imageView_1ee;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.imageView1_206;
      ImageView dimensionMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (dimensionMinusButton == null) {
        break missingId;
      }

      id = R.id.imageView2_207;
      ImageView dimensionPlusButton = ViewBindings.findChildViewById(rootView, id);
      if (dimensionPlusButton == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout2_25a;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3_286;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.linearLayout4_2b9;
      YYLinearLayout dimensionLayout = ViewBindings.findChildViewById(rootView, id);
      if (dimensionLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.sealDragSeekBar_377;
      SealDragSeekBar progressSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (progressSeekBar == null) {
        break missingId;
      }

      id = R.id.dimensionSeekBar1;
      DimensionSeekBar colorCountSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (colorCountSeekBar == null) {
        break missingId;
      }

      id = R.id.dimensionSeekBar2;
      DimensionSeekBar compressLevelSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (compressLevelSeekBar == null) {
        break missingId;
      }

      id = R.id.firstDimensionBar;
      DimensionSeekBar dimensionSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (dimensionSeekBar == null) {
        break missingId;
      }

      id = R.id.view_3cd;
      View statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.textView3_44f;
      TextView colorCountText = ViewBindings.findChildViewById(rootView, id);
      if (colorCountText == null) {
        break missingId;
      }

      id = R.id.textView1_450;
      MostHeightTextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.textView4_454;
      TextView colorTitleText = ViewBindings.findChildViewById(rootView, id);
      if (colorTitleText == null) {
        break missingId;
      }

      id = R.id.fifthText_45e;
      TextView compressLevelText = ViewBindings.findChildViewById(rootView, id);
      if (compressLevelText == null) {
        break missingId;
      }

      id = R.id.sixthText;
      TextView compressTitleText = ViewBindings.findChildViewById(rootView, id);
      if (compressTitleText == null) {
        break missingId;
      }

      id = R.id.textView5_467;
      TextView dimensionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dimensionTitleText == null) {
        break missingId;
      }

      id = R.id.textView8_498;
      TextView dimensionValueText = ViewBindings.findChildViewById(rootView, id);
      if (dimensionValueText == null) {
        break missingId;
      }

      id = R.id.ninthText;
      TextView qualityText = ViewBindings.findChildViewById(rootView, id);
      if (qualityText == null) {
        break missingId;
      }

      id = R.id.mostHeightTextView2;
      MostHeightTextView mostHeightTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (mostHeightTextView2 == null) {
        break missingId;
      }

      id = R.id.textView10_4be;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView6_4bf;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.yyView2;
      YYView yyView2 = ViewBindings.findChildViewById(rootView, id);
      if (yyView2 == null) {
        break missingId;
      }

      return new CyleRaBinding((ScrollView) rootView, sampleReplayButton, container, compressButton,
          titleText, previewButton, samplePrevButton, linearLayout1, sampleNextButton,
          dimensionDivider, gifPresentView, backButton, dimensionMinusButton, dimensionPlusButton,
          relativeLayout1, relativeLayout2, linearLayout2, linearLayout3, switcher, dimensionLayout,
          relativeLayout3, progressSeekBar, colorCountSeekBar, compressLevelSeekBar,
          dimensionSeekBar, statusBarSpace, colorCountText, sizeText, colorTitleText,
          compressLevelText, compressTitleText, dimensionTitleText, dimensionValueText, qualityText,
          mostHeightTextView2, textView10, textView11, yyView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
