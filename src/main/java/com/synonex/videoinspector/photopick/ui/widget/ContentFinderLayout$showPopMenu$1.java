/*
 * Handles clicks in the content finder's popup menu. One item logs the click and opens the album
 * picker through FuncUsageRepo. The other logs the click and, when the layout's context is
 * YImageMainActivity, launches that activity's photo picker. Both known ids return true to consume
 * the click; any other id returns false.
 */
package com.synonex.videoinspector.photopick.ui.widget;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.media.Logger;
import app.util2.AppUtils;
import app.membership2.FuncUsageRepo;

import com.synonex.videoinspector.photopick.ui.YImageMainActivity;

public final class ContentFinderLayout$showPopMenu$1 implements PopupMenu.OnMenuItemClickListener {
  public final ContentFinderLayout layout;

  public ContentFinderLayout$showPopMenu$1(ContentFinderLayout contentFinderLayout) {
    this.layout = contentFinderLayout;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    if (menuItem.getItemId() == 2131296995) {
      app.solbevel.Logger logger = Logger.logger;
      AppUtils.logInfo("ContentFinderLayout", "click file scan choose");
      int defaultFlag = AlbumListView.DEFAULT_FLAG;
      FuncUsageRepo.openAlbumPicker();
      return true;
    }
    if (menuItem.getItemId() == 2131296996) {
      app.solbevel.Logger logger = Logger.logger;
      AppUtils.logInfo("ContentFinderLayout", "click system file choose");
      ContentFinderLayout contentFinderLayout = layout;
      Context context = contentFinderLayout.getContext();
      // The context is checked before the cast; in any other context the click is still consumed
      // but nothing is launched.
      YImageMainActivity yImageMainActivity =
          (YImageMainActivity) (!(context instanceof YImageMainActivity)
              ? null
              : context);
      if (yImageMainActivity != null) {
        yImageMainActivity.launchPhotoPicker();
      }
      return true;
    }
    return false;
  }
}
