package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.view.SimpleTitleBar;

/**
 * Binding for activity_my_work, the list of saved works: title bar, the sticky title row (an
 * included my_work_title_item), the banner ad container, the works list with its empty text, and the
 * photo-permission panel (its text and the button that asks again) shown above the list.
 */
public final class ActivityMyWorkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout bannerContainer;

  @NonNull
  public final MyWorkTitleItemBinding titleItem;

  @NonNull
  public final SimpleTitleBar titleBar;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout permissionPanel;

  @NonNull
  public final TextView permissionTitle;

  @NonNull
  public final TextView permissionAction;

  public ActivityMyWorkBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull RelativeLayout bannerContainer, @NonNull MyWorkTitleItemBinding titleItem,
      @NonNull SimpleTitleBar titleBar, @NonNull TextView textView2,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout permissionPanel,
      @NonNull TextView permissionTitle, @NonNull TextView permissionAction) {
    this.rootView = rootView;
    this.textView = textView;
    this.bannerContainer = bannerContainer;
    this.titleItem = titleItem;
    this.titleBar = titleBar;
    this.textView2 = textView2;
    this.recyclerView = recyclerView;
    this.permissionPanel = permissionPanel;
    this.permissionTitle = permissionTitle;
    this.permissionAction = permissionAction;
  }

  /** For callers that look up the list views themselves: the permission panel is found here. */
  public ActivityMyWorkBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull RelativeLayout bannerContainer, @NonNull MyWorkTitleItemBinding titleItem,
      @NonNull SimpleTitleBar titleBar, @NonNull TextView textView2,
      @NonNull RecyclerView recyclerView) {
    this(rootView, textView, bannerContainer, titleItem, titleBar, textView2, recyclerView,
        requireChild(rootView, R.id.permissionPanel), requireChild(rootView, R.id.permissionTitle),
        requireChild(rootView, R.id.permissionAction));
  }

  @NonNull
  private static <T extends View> T requireChild(@NonNull View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWorkBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.textView_c1;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.relativeLayout_32f;
      RelativeLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.titleItemView;
      View titleItemView = ViewBindings.findChildViewById(rootView, id);
      if (titleItemView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      SimpleTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.textView2_4b7;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.recyclerView_51f;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.permissionPanel;
      LinearLayout permissionPanel = ViewBindings.findChildViewById(rootView, id);
      if (permissionPanel == null) {
        break missingId;
      }

      id = R.id.permissionTitle;
      TextView permissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionTitle == null) {
        break missingId;
      }

      id = R.id.permissionAction;
      TextView permissionAction = ViewBindings.findChildViewById(rootView, id);
      if (permissionAction == null) {
        break missingId;
      }

      MyWorkTitleItemBinding titleItem = MyWorkTitleItemBinding.bind(titleItemView);

      return new ActivityMyWorkBinding((LinearLayout) rootView, textView, bannerContainer,
          titleItem, titleBar, textView2, recyclerView, permissionPanel, permissionTitle,
          permissionAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
