package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.artwork.ArtworkPlayView;
import com.synonex.videoinspector.artwork.PlaySpeedSeekBar;
import com.synonex.videoinspector.view.BounceScrollView;
import com.synonex.videoinspector.view.SealDragSeekBar;
import com.synonex.videoinspector.view.YYLinearLayout;

/**
 * Binding for art_work_main_panel, the GIF editor's main page (it includes art_work_title_bar,
 * bound from the same view): play view, speed and progress bars and the tool entries. The fields
 * keep the short names b to t the editor uses, in constructor order.
 */
public final class ArtWorkMainPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView c;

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
  public final AppCompatTextView i;

  @NonNull
  public final YYLinearLayout j;

  @NonNull
  public final ArtworkPlayView k;

  @NonNull
  public final ImageView l;

  @NonNull
  public final LinearLayout m;

  @NonNull
  public final SealDragSeekBar n;

  @NonNull
  public final PlaySpeedSeekBar o;

  @NonNull
  public final View p;

  @NonNull
  public final FrameLayout q;

  @NonNull
  public final View r;

  @NonNull
  public final BounceScrollView s;

  @NonNull
  public final TextView t;

  public ArtWorkMainPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView b,
      @NonNull TextView c, @NonNull AppCompatImageView d, @NonNull TextView e, @NonNull TextView f,
      @NonNull TextView g, @NonNull TextView h, @NonNull AppCompatTextView i,
      @NonNull YYLinearLayout j, @NonNull ArtworkPlayView k, @NonNull ImageView l,
      @NonNull LinearLayout m, @NonNull SealDragSeekBar n, @NonNull PlaySpeedSeekBar o,
      @NonNull View p, @NonNull FrameLayout q, @NonNull View r, @NonNull BounceScrollView s,
      @NonNull TextView t) {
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtWorkMainPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtWorkMainPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.art_work_main_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtWorkMainPanelBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.textView1_97;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.imageView1_ab;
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

      id = R.id.textView7_fb;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.appCompatTextView;
      AppCompatTextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.yyLinearLayout;
      YYLinearLayout j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.scanPlayView;
      ArtworkPlayView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.imageView_1dc;
      ImageView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.constraintLayout2_31e;
      LinearLayout m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.sealDragSeekBar;
      SealDragSeekBar n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.linearLayout_338;
      LinearLayout linearLayout338 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout338 == null) {
        break missingId;
      }

      id = R.id.speedSeekBar;
      PlaySpeedSeekBar o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.nextStep;
      View p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.fr;
      FrameLayout q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.view2;
      View r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.scrollView;
      BounceScrollView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.textView7_460;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.view_506;
      View view506 = ViewBindings.findChildViewById(rootView, id);
      if (view506 == null) {
        break missingId;
      }

      return new ArtWorkMainPanelBinding((LinearLayout) rootView, b, c, d, e, f, g, h, i, j, k, l,
          m, n, o, p, q, r, s, t);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
