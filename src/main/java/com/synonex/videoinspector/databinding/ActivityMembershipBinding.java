package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.view.BounceScrollView;
import com.synonex.videoinspector.view.shimmer.ShimmerFrameLayout;

/**
 * Binding for activity_membership, the membership purchase page: plan list, price and benefit
 * texts, agreement row and the pay buttons. The fields keep the short names b to w the screen
 * uses, in constructor order.
 */
public final class ActivityMembershipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final LinearLayout d;

  @NonNull
  public final AppCompatImageView e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final ImageView g;

  @NonNull
  public final AppCompatImageView h;

  @NonNull
  public final ConstraintLayout i;

  @NonNull
  public final RelativeLayout j;

  @NonNull
  public final ViewSwitcher k;

  @NonNull
  public final LinearLayout l;

  @NonNull
  public final RecyclerView m;

  @NonNull
  public final View n;

  @NonNull
  public final View o;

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
  public final ShimmerFrameLayout w;

  /** The user header as MembershipPresenter names it: the same views as f, g, i, u and t. */
  public final ImageView userIcon;
  public final ImageView vipIcon;
  public final ConstraintLayout userInfoLayout;
  public final TextView userName;
  public final TextView userExpireTime;

  /**
   * The plan summary and the producing-page bar as MembershipPagePresenter names them. p, q and r
   * are three TextViews with neighbouring ids, the only such run, and the activity gives q and r
   * the number font: q shows the price, r its "元 / plan" note beside it, p the plan description.
   * b and l are the only views left unused: the LinearLayout l is the bar shown when the page
   * was opened from producing, the TextView b in it takes the click back to producing.
   */
  public final TextView priceView;
  public final TextView priceNoteView;
  public final TextView descView;
  public final LinearLayout contentView;
  public final TextView clickTarget;

  public ActivityMembershipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView b,
      @NonNull TextView c, @NonNull LinearLayout d, @NonNull AppCompatImageView e,
      @NonNull ImageView f, @NonNull ImageView g, @NonNull AppCompatImageView h,
      @NonNull ConstraintLayout i, @NonNull RelativeLayout j, @NonNull ViewSwitcher k,
      @NonNull LinearLayout l, @NonNull RecyclerView m, @NonNull View n, @NonNull View o,
      @NonNull TextView p, @NonNull TextView q, @NonNull TextView r, @NonNull TextView s,
      @NonNull TextView t, @NonNull TextView u, @NonNull TextView v,
      @NonNull ShimmerFrameLayout w) {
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
    this.userIcon = f;
    this.vipIcon = g;
    this.userInfoLayout = i;
    this.userName = u;
    this.userExpireTime = t;
    this.priceView = q;
    this.priceNoteView = r;
    this.descView = p;
    this.contentView = l;
    this.clickTarget = b;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.firstText_84;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.secondText_96;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.firstRow;
      LinearLayout d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.imageView_1ee;
      AppCompatImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.secondImage_1f7;
      ImageView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.thirdImage_1fb;
      ImageView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.fourthImage_20d;
      AppCompatImageView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.constraintLayout_247;
      ConstraintLayout constraintLayout247 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout247 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.bounceScrollView_24f;
      BounceScrollView bounceScrollView24f = ViewBindings.findChildViewById(rootView, id);
      if (bounceScrollView24f == null) {
        break missingId;
      }

      id = R.id.panel;
      ConstraintLayout i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.relativeLayout_28b;
      RelativeLayout j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.viewSwitcher;
      ViewSwitcher k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.secondRow_29a;
      LinearLayout l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.recyclerView_2e2;
      RecyclerView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.view_313;
      View n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.view_3cd;
      View o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.thirdText_448;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.fourthText_44a;
      TextView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.fifthText_44b;
      TextView r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.textView_47d;
      TextView textView47d = ViewBindings.findChildViewById(rootView, id);
      if (textView47d == null) {
        break missingId;
      }

      id = R.id.sixthText_489;
      TextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.textView_499;
      TextView textView499 = ViewBindings.findChildViewById(rootView, id);
      if (textView499 == null) {
        break missingId;
      }

      id = R.id.seventhText_49a;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.eighthText_4df;
      TextView u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = R.id.ninthText_4e7;
      TextView v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.shimmerLayout_516;
      ShimmerFrameLayout w = ViewBindings.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }

      return new ActivityMembershipBinding((ConstraintLayout) rootView, b, c, d, e, f, g, h, i, j,
          k, l, m, n, o, p, q, r, s, t, u, v, w);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
