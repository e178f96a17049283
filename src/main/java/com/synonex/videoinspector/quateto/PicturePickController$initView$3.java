/*
 * A scroll listener that pauses Glide image requests while the list settles after a fling (state
 * 2) and resumes them when the list is idle (0) or dragged by touch (1). Any exception raised here
 * is caught and logged under PicPickCtrl, so it does not reach the RecyclerView.
 */
package com.synonex.videoinspector.quateto;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.media.Logger;

import app.quateto.pick.FrameInserter;

public final class PicturePickController$initView$3 extends RecyclerView.OnScrollListener {
   public final FrameInserter controller;

   public PicturePickController$initView$3(FrameInserter controller) {
      this.controller = controller;
   }

   @Override
   public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      FrameInserter controller = this.controller;
      try {
         if (newState == 0) {
            Glide.with(controller.activity).resumeRequests();
            return;
         }

         if (newState == 1) {
            Glide.with(controller.activity).resumeRequests();
            return;
         }

         if (newState == 2) {
            Glide.with(controller.activity).pauseRequests();
         }
      } catch (Exception e) {
         String tag = "PicPickCtrl";
         Logger.logErrorArgs(tag, "scroll state inform error", e);
      }

   }
}
