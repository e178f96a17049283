/*
 * Applies small updates to a BeltaLorActivity page: the preview colour, the scrolling text of
 * visible aspect-ratio rows, the canvas size and ratio count labels, and the picture list. Each
 * method reads the activity's binding or fields directly and touches views, so calls belong on the
 * main thread.
 */
package app.beltalor;

import android.view.View;

import androidx.core.view.ViewGroupKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.synonex.videoinspector.concat.AspectratioViewHolder;
import com.synonex.videoinspector.concat.BeltaLorActivity;

import java.util.Iterator;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import app.lambdas.CoroutineLauncher;
import app.media.Logger;

public final class ConcatPageController {
   public final BeltaLorActivity activity;

   public ConcatPageController(BeltaLorActivity activity) {
      this.activity = activity;
   }

   public final void setPreviewColor(int color) {
      BeltaLorActivity activity = this.activity;
      // Returning early when the colour is unchanged avoids launching a redundant coroutine.
      if (activity.previewColor == color) {
         return;
      }
      String message = ac.f_2.c("preview color:", color);
      Logger.v("ConcatPgCtrl", message);
      activity.previewColor = color;
      LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
      // previewColor is set before the launch; the coroutine runs on the main dispatcher, and its
      // context carries no exception handler of its own.
      CoroutineLauncher.launch(lifecycleScope, MainDispatcherLoader.dispatcher, new PreviewColorCoroutine(activity, null), 2);
   }

   public final void refreshHolders() {
      RecyclerView recyclerView = this.activity.getBinding().firstList;
      // Only the RecyclerView's current child views are walked, not every adapter position.
      Iterator<View> iterator = ViewGroupKt.getChildren(recyclerView).iterator();

      while(iterator.hasNext()) {
         View child = iterator.next();
         RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);
         // Holders of any other type become null and are skipped below.
         if (!(viewHolder instanceof AspectratioViewHolder)) {
            viewHolder = null;
         }

         AspectratioViewHolder holder = (AspectratioViewHolder)viewHolder;
         if (holder != null) {
            holder.binding.scrollText.onScrollIdle();
         }
      }

   }

   public final void updateSizeText() {
      BeltaLorActivity activity = this.activity;
      activity.getBinding().canvasSizeText.setText(ac.f_2.f("(", activity.getCanvasWidth(), "x", activity.getCanvasHeight(), ")"));
   }

   public final void updateCountText() {
      BeltaLorActivity activity = this.activity;
      activity.getBinding().firstText.setText("画布尺寸(" + activity.aspectRatios.size() + ")");
   }

   /**
    * Rebinds every row of the picture list (secondList) from the activity's current pages, e.g.
    * once the list is set up after loading. Does nothing while no adapter is attached.
    */
   public final void refreshPictures() {
      RecyclerView.Adapter<?> adapter = this.activity.getBinding().secondList.getAdapter();
      if (adapter != null) {
         Logger.v("ConcatPgCtrl", "refresh pictures:" + adapter.getItemCount());
         adapter.notifyDataSetChanged();
      }
   }
}
