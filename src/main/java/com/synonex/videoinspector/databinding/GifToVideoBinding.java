package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.artwork.ellavan.DimensionSeekBar;
import com.synonex.videoinspector.gif.GifPresentView;
import com.synonex.videoinspector.view.SealDragSeekBar;

/**
 * Binding for gif_to_video, where a GIF becomes a video: presenter, seek bar, repeat and fps
 * sliders and the frame, percent, repeat and duration texts. The fields keep the short names b to
 * u the screen uses, in constructor order.
 */
public final class GifToVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView b;

  @NonNull
  public final AppCompatImageView c;

  @NonNull
  public final AppCompatImageView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final GifPresentView i;

  @NonNull
  public final LinearLayout j;

  @NonNull
  public final LinearLayout k;

  @NonNull
  public final SealDragSeekBar l;

  @NonNull
  public final DimensionSeekBar m;

  @NonNull
  public final DimensionSeekBar n;

  @NonNull
  public final TextView o;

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

  public GifToVideoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView b,
      @NonNull AppCompatImageView c, @NonNull AppCompatImageView d, @NonNull TextView e,
      @NonNull TextView f, @NonNull TextView g, @NonNull TextView h, @NonNull GifPresentView i,
      @NonNull LinearLayout j, @NonNull LinearLayout k, @NonNull SealDragSeekBar l,
      @NonNull DimensionSeekBar m, @NonNull DimensionSeekBar n, @NonNull TextView o,
      @NonNull TextView p, @NonNull TextView q, @NonNull TextView r, @NonNull TextView s,
      @NonNull TextView t, @NonNull TextView u) {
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifToVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifToVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gif_to_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifToVideoBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.imageView2_98;
      AppCompatImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.imageView3;
      AppCompatImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.firstText_e2;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.textView_e4;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.textView2_e6;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.textView_10b;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.presentView;
      GifPresentView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.linearLayout2_25a;
      LinearLayout linearLayout225a = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout225a == null) {
        break missingId;
      }

      id = R.id.linearLayout_25b;
      LinearLayout linearLayout25b = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout25b == null) {
        break missingId;
      }

      id = R.id.firstRow_263;
      LinearLayout j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.secondRow;
      LinearLayout k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.linearLayout_2c4;
      LinearLayout linearLayout2c4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2c4 == null) {
        break missingId;
      }

      id = R.id.sealDragSeekBar;
      SealDragSeekBar l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.firstDimensionBar;
      DimensionSeekBar m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.secondDimensionBar;
      DimensionSeekBar n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.fifthText_45e;
      TextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.sixthText;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.seventhText;
      TextView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.eighthText;
      TextView r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.ninthText;
      TextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.tenthText;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.eleventhText;
      TextView u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      return new GifToVideoBinding((LinearLayout) rootView, b, c, d, e, f, g, h, i, j, k, l, m, n,
          o, p, q, r, s, t, u);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
