/*
 * Handles list drag-move and drop events by rebuilding the list the same way for both. Each event
 * passes the banner's activity and the current items to ResultKt.buildItems, then hands the result
 * and the items to replaceAll. onDragMove returns true after every move.
 */
package app.home;

import app.imagelist.ImageListModel;
import app.list.ListModel;
import app.listdrag.DragCallback;
import app.listdrag.DropCallback;
import app.util2.ResultKt;

import java.util.ArrayList;
import java.util.List;

public final class ListItemCallbacks implements DragCallback, DropCallback {
   public final HomePermissionBanner banner;

   public ListItemCallbacks(HomePermissionBanner banner) {
      this.banner = banner;
   }

   @Override
   public final boolean onDragMove(ListModel listModel, List items) {
      listModel.replaceAll(ResultKt.buildItems(this.banner.activity, items), items);
      return true;
   }

   @Override
   public final void onDrop(ImageListModel listModel, ArrayList items) {
      listModel.replaceAll(ResultKt.buildItems(this.banner.activity, items), items);
   }
}
