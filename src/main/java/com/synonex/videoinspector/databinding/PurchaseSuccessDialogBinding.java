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

/**
 * Binding for purchase_success_dialog, shown after a purchase: the thank-you texts, the benefit
 * icons and the close icon.
 */
public final class PurchaseSuccessDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final AppCompatImageView compatImage;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  public PurchaseSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull AppCompatImageView compatImage, @NonNull ImageView firstImage,
      @NonNull TextView thirdText, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull TextView sixthText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.compatImage = compatImage;
    this.firstImage = firstImage;
    this.thirdText = thirdText;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseSuccessDialogBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.compatImage;
      AppCompatImageView compatImage = ViewBindings.findChildViewById(rootView, id);
      if (compatImage == null) {
        break missingId;
      }

      id = R.id.view_25e;
      View view25e = ViewBindings.findChildViewById(rootView, id);
      if (view25e == null) {
        break missingId;
      }

      id = R.id.view_336;
      View view336 = ViewBindings.findChildViewById(rootView, id);
      if (view336 == null) {
        break missingId;
      }

      id = R.id.firstImage_351;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.imageView_352;
      ImageView imageView352 = ViewBindings.findChildViewById(rootView, id);
      if (imageView352 == null) {
        break missingId;
      }

      id = R.id.constraintLayout_353;
      ConstraintLayout constraintLayout353 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout353 == null) {
        break missingId;
      }

      id = R.id.thirdText_354;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.secondImage_355;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.thirdImage_356;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fourthText_43e;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifthText_48a;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.sixthText_48b;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.textView_4b1;
      TextView textView4b1 = ViewBindings.findChildViewById(rootView, id);
      if (textView4b1 == null) {
        break missingId;
      }

      return new PurchaseSuccessDialogBinding((ConstraintLayout) rootView, firstText, secondText,
          compatImage, firstImage, thirdText, secondImage, thirdImage, fourthText, fifthText,
          sixthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
