package com.synonex.videoinspector.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;

/**
 * Pairs a ConstraintLayout root with its icon. There is no inflate or bind method, so callers pass
 * both views to the constructor.
 */
public final class QqShareRemindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * The close view; looked up from the root by the constructor, which keeps its first-commit
   * parameters.
   */
  @NonNull
  public final View b;

  public QqShareRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
    this.b = ViewBindings.findChildViewById(rootView, R.id.shareRemindClose);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds the inflated QQ share reminder. The same views as ViewBindingFactory's lookups are
   * required; only the icon is kept besides the root.
   */
  @NonNull
  public static QqShareRemindBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.shareIc;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.qqRemindImage;
      ImageView remindImage = ViewBindings.findChildViewById(rootView, id);
      if (remindImage == null) {
        break missingId;
      }

      id = R.id.shareRemindClose;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.textView2_4b7;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new QqShareRemindBinding((ConstraintLayout) rootView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
