package com.synonex.videoinspector.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.synonex.videoinspector.ads.R;
import com.synonex.videoinspector.ads.gdt.view.NativeADUnifiedAdInfoView;

/**
 * Binding of gdt_fs_feed, the full-screen GDT self-rendered feed ad: close button, call-to-action
 * card, video player and picture, inside a NativeAdContainer root that the ad is bound to. The
 * other views of the layout (red packet and token panels) are checked for but not kept.
 */
public final class GdtFsFeedBinding implements ViewBinding {
  @NonNull
  private final NativeAdContainer rootView;

  @NonNull
  public final RelativeLayout btnClose;

  @NonNull
  public final NativeADUnifiedAdInfoView gdtCta;

  @NonNull
  public final MediaView player;

  @NonNull
  public final ImageView token;

  /** The root again, under its own id: the view the ad is bound to. */
  @NonNull
  public final NativeAdContainer nativeAdContainer;

  public GdtFsFeedBinding(@NonNull NativeAdContainer rootView, @NonNull RelativeLayout btnClose,
      @NonNull NativeADUnifiedAdInfoView gdtCta, @NonNull MediaView player,
      @NonNull ImageView token, @NonNull NativeAdContainer nativeAdContainer) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.gdtCta = gdtCta;
    this.player = player;
    this.token = token;
    this.nativeAdContainer = nativeAdContainer;
  }

  @Override
  @NonNull
  public NativeAdContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static GdtFsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdtFsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gdt_fs_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdtFsFeedBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.btn_close;
      RelativeLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.gdt_cta;
      NativeADUnifiedAdInfoView gdtCta = ViewBindings.findChildViewById(rootView, id);
      if (gdtCta == null) {
        break missingId;
      }

      id = R.id.panel_cta;
      RelativeLayout panelCta = ViewBindings.findChildViewById(rootView, id);
      if (panelCta == null) {
        break missingId;
      }

      id = R.id.player;
      MediaView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.red;
      ImageView red = ViewBindings.findChildViewById(rootView, id);
      if (red == null) {
        break missingId;
      }

      id = R.id.red_mini;
      ImageView redMini = ViewBindings.findChildViewById(rootView, id);
      if (redMini == null) {
        break missingId;
      }

      id = R.id.red_mini_back;
      ImageView redMiniBack = ViewBindings.findChildViewById(rootView, id);
      if (redMiniBack == null) {
        break missingId;
      }

      id = R.id.token;
      ImageView token = ViewBindings.findChildViewById(rootView, id);
      if (token == null) {
        break missingId;
      }

      id = R.id.tokenFrame;
      LinearLayout tokenFrame = ViewBindings.findChildViewById(rootView, id);
      if (tokenFrame == null) {
        break missingId;
      }

      id = R.id.token_mini_frame;
      LinearLayout tokenMiniFrame = ViewBindings.findChildViewById(rootView, id);
      if (tokenMiniFrame == null) {
        break missingId;
      }

      id = R.id.token_mini_panel;
      TextView tokenMiniPanel = ViewBindings.findChildViewById(rootView, id);
      if (tokenMiniPanel == null) {
        break missingId;
      }

      id = R.id.token_panel;
      TextView tokenPanel = ViewBindings.findChildViewById(rootView, id);
      if (tokenPanel == null) {
        break missingId;
      }

      NativeAdContainer container = (NativeAdContainer) rootView;
      return new GdtFsFeedBinding(container, btnClose, gdtCta, player, token, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
