/*
 * Touch listener for list rows that clears a row's pressed or highlight flag when a gesture ends.
 * kind selects the holder class the stored holder is cast to, so the two must match or onTouch
 * throws ClassCastException. Actions 1 (ACTION_UP) and 3 (ACTION_CANCEL) clear the flag and
 * invalidate the view so it redraws; other actions change nothing.
 */
package app.beltalor;

import android.view.MotionEvent;
import android.view.View;

import com.synonex.videoinspector.concat.AspectratioViewHolder;
import com.synonex.videoinspector.concat.GifDisplayView;
import com.synonex.videoinspector.concat.PictureViewHolder;
import com.synonex.videoinspector.quateto.PictureDisplayView;
import com.synonex.videoinspector.quateto.attr.aspectratio.AspectRatioView;
import com.synonex.videoinspector.view.BindableViewHolder;

public final class TouchHolderListener implements View.OnTouchListener {
   /**
    * 0 means concat aspect-ratio rows, 1 concat picture rows, 2 quateto picture rows, and any
    * other value quateto attribute aspect-ratio rows.
    */
   public final int kind;
   public final BindableViewHolder holder;

   public TouchHolderListener(BindableViewHolder holder, int kind) {
      this.kind = kind;
      this.holder = holder;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      BindableViewHolder viewHolder = this.holder;
      switch(this.kind) {
      case 0:
         AspectratioViewHolder ratioHolder = (AspectratioViewHolder)viewHolder;
         // Only the raw action is compared, so a secondary finger lifting (ACTION_POINTER_UP)
         // leaves the row pressed.
         int ratioAction = event.getAction();
         // release the pressed state on ACTION_UP or ACTION_CANCEL
         if (ratioAction == 1 || ratioAction == 3) {
            AspectRatioView ratioView = ratioHolder.binding.aspectRatioView;
            ratioView.pressed = false;
            ratioView.invalidate();
         }
         break;
      case 1:
         PictureViewHolder pictureHolder = (PictureViewHolder)viewHolder;
         int pictureAction = event.getAction();
         if (pictureAction == 1 || pictureAction == 3) {
            // Same release handling as kind 0, but the flag cleared is touchHighlight on the GIF
            // display view.
            GifDisplayView displayView = pictureHolder.binding.gifView;
            displayView.touchHighlight = false;
            displayView.invalidate();
         }
         break;
      case 2:
         // Kind 2 handles quateto picture rows.
         com.synonex.videoinspector.quateto.PictureViewHolder gifPictureHolder = (com.synonex.videoinspector.quateto.PictureViewHolder)viewHolder;
         int gifPictureAction = event.getAction();
         if (gifPictureAction == 1 || gifPictureAction == 3) {
            PictureDisplayView pictureView = gifPictureHolder.binding.displayView;
            pictureView.touchHighlight = false;
            pictureView.invalidate();
         }
         break;
      default:
         // Any other kind handles quateto attribute aspect-ratio rows.
         com.synonex.videoinspector.quateto.attr.aspectratio.AspectratioViewHolder attrHolder = (com.synonex.videoinspector.quateto.attr.aspectratio.AspectratioViewHolder)viewHolder;
         int attrAction = event.getAction();
         if (attrAction == 1 || attrAction == 3) {
            AspectRatioView attrRatioView = attrHolder.binding.aspectRatioView;
            attrRatioView.pressed = false;
            attrRatioView.invalidate();
         }
      }

      // Returning false leaves the event unconsumed, so the view's own touch and click handling
      // still run.
      return false;
   }
}
