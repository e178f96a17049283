package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.artwork.ellavan.product.ProductGifPresentView;
import com.synonex.videoinspector.view.BouncyHScrollView;
import com.synonex.videoinspector.view.SealDragSeekBar;
import com.synonex.videoinspector.view.spinkit.SpinKitView;

/**
 * Binding for activity_product_unveil, the finished GIF: preview, size slider, file facts and the
 * save and share buttons. The fields keep the short names b to v the screen uses, in constructor
 * order.
 */
public final class ActivityProductUnveilBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final FrameLayout f;

  @NonNull
  public final AppCompatImageView g;

  @NonNull
  public final AppCompatImageView h;

  @NonNull
  public final AppCompatImageView i;

  @NonNull
  public final AppCompatImageView j;

  @NonNull
  public final AppCompatImageView k;

  @NonNull
  public final LinearLayout l;

  @NonNull
  public final SealDragSeekBar m;

  @NonNull
  public final ProductGifPresentView n;

  @NonNull
  public final SpinKitView o;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView u;

  @NonNull
  public final TextView v;

  @NonNull
  public final TextView w;

  /** The names the unveil page's Java jobs use for the same views (q, r, s are the number-font texts). */
  public final LinearLayout fileInfoLayout;
  public final TextView tvFileDimension;
  public final TextView tvFileSize;
  public final TextView permissionButton;
  public final TextView permissionGuide;
  public final SpinKitView loadingView;

  public ActivityProductUnveilBinding(@NonNull NestedScrollView rootView, @NonNull TextView b,
      @NonNull TextView c, @NonNull TextView d, @NonNull TextView e, @NonNull FrameLayout f,
      @NonNull AppCompatImageView g, @NonNull AppCompatImageView h, @NonNull AppCompatImageView i,
      @NonNull AppCompatImageView j, @NonNull AppCompatImageView k, @NonNull LinearLayout l,
      @NonNull SealDragSeekBar m, @NonNull ProductGifPresentView n, @NonNull SpinKitView o,
      @NonNull TextView p, @NonNull TextView q, @NonNull TextView r, @NonNull TextView s,
      @NonNull TextView t, @NonNull TextView u, @NonNull TextView v, @NonNull TextView w) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.fileInfoLayout = l;
    this.tvFileDimension = r;
    this.tvFileSize = s;
    this.permissionButton = v;
    this.permissionGuide = t;
    this.loadingView = o;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductUnveilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductUnveilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_unveil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductUnveilBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.textView1;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.frameLayout_fc;
      FrameLayout f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.imageView1_1ed;
      AppCompatImageView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.imageView2_203;
      AppCompatImageView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.imageView3_204;
      AppCompatImageView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.imageView4;
      AppCompatImageView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.imageView5;
      AppCompatImageView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.linearLayout_270;
      LinearLayout l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.bouncyHScrollView_272;
      BouncyHScrollView bouncyHScrollView272 = ViewBindings.findChildViewById(rootView, id);
      if (bouncyHScrollView272 == null) {
        break missingId;
      }

      id = R.id.constraintLayout_2b0;
      ConstraintLayout constraintLayout2b0 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2b0 == null) {
        break missingId;
      }

      id = R.id.linearLayout_2bf;
      LinearLayout linearLayout2bf = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2bf == null) {
        break missingId;
      }

      id = R.id.resultSizeSeekBar;
      SealDragSeekBar m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.gifPresentView_34c;
      ProductGifPresentView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.spinKitView_37a;
      SpinKitView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.textView5_442;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.textView_44c;
      TextView textView44c = ViewBindings.findChildViewById(rootView, id);
      if (textView44c == null) {
        break missingId;
      }

      id = R.id.textView_462;
      TextView textView462 = ViewBindings.findChildViewById(rootView, id);
      if (textView462 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView_46c;
      TextView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.appCompatTextView2;
      TextView r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.appCompatTextView3;
      TextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.textView9_47f;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.textView10_4b0;
      TextView u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = R.id.textView11_4c4;
      TextView v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.textView12_4c5;
      TextView w = ViewBindings.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }

      return new ActivityProductUnveilBinding((NestedScrollView) rootView, b, c, d, e, f, g, h, i,
          j, k, l, m, n, o, p, q, r, s, t, u, v, w);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
