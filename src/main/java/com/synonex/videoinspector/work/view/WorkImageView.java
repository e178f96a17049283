/*
 * Image view for a work item whose touches go to a GestureDetector once initPressedDrawable has
 * created it. Until then, touches go to the parent class. The listener passed to setEventListener
 * is only stored in a public field here.
 */
package com.synonex.videoinspector.work.view;

import app.workpanel.WorkItemEventListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.synonex.videoinspector.view.PressedRecycleImageView;

import app.gif2.GestureHandler;

public final class WorkImageView extends PressedRecycleImageView {
   public WorkItemEventListener eventListener;
   public GestureDetector gestureDetector;

   public WorkImageView(final Context context, final AttributeSet set) {
      super(context, set, 0);
   }

   @Override
   public final void initPressedDrawable() {
      super.initPressedDrawable();
      // The detector is built after the parent sets up its pressed drawable, and its
      // GestureHandler receives the value 2 and this view as given.
      this.gestureDetector = new GestureDetector(this.getContext(), new GestureHandler(2, this));
   }

   @Override
   public final boolean onTouchEvent(final MotionEvent motionEvent) {
      final GestureDetector gestureDetector = this.gestureDetector;
      if (gestureDetector != null) {
         // Masking with 0xFF drops the pointer index bits, so multi-touch events compare as their
         // base action.
         final int action = motionEvent.getAction() & 0xFF;
         // Clear the pressed state on ACTION_UP and ACTION_CANCEL
         if (action == 1 || action == 3) {
            this.setPressed(false);
         }
         // The parent's onTouchEvent is skipped while the detector exists, which is why the
         // pressed state is cleared above.
         return gestureDetector.onTouchEvent(motionEvent);
      }
      return super.onTouchEvent(motionEvent);
   }

   public final void setEventListener(final WorkItemEventListener eventListener) {
      this.eventListener = eventListener;
   }
}
