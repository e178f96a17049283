/*
 * Range seek bar for the repeat screen that places its preview in the activity's previewContainer
 * and writes the hovered frame number into a TextView created lazily; resizing the preview is left
 * to the superclass.
 */
package com.synonex.videoinspector.snippet.repeat;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Size;
import android.view.ViewParent;
import android.widget.TextView;

import app.gif3.DispatchFunction;
import kotlin.Lazy;

public final class PreviewableRangeSeekBar extends com.synonex.videoinspector.snippet.PreviewableRangeSeekBar {
   /**
    * Resolved on the first getValue() and cached by the Lazy, so every call gets the same
    * TextView.
    */
   public final Lazy previewFrameNumberHolder = kotlin.LazyKt.lazy(new DispatchFunction(1, this));
   public static final int $stable;

   private TextView getPreviewFrameNumber() {
      return (TextView)this.previewFrameNumberHolder.getValue();
   }

   @Override
   public ViewParent getLookupParent() {
      // Requires the context to be a GifSnippetRepeatActivity, or the cast throws.
      return ((GifSnippetRepeatActivity)this.getContext()).getBinding().previewContainer;
   }

   @Override
   public final void showPreview(Size size, int frameNumber) {
      // Only the size is used here; the frame number reaches the screen through onPreviewMove.
      this.adjustPreviewSize(size);
   }

   @Override
   public final void onPreviewMove(int frameNumber, int frameId) {
      super.onPreviewMove(frameNumber, frameId);
      this.getPreviewFrameNumber().setText(String.valueOf(frameNumber));
   }

   static {
      $stable = 0;
   }

   public PreviewableRangeSeekBar(Context context, AttributeSet attributeSet) {
      super(context, attributeSet, 0);
   }
}
