/*
 * A speed seek bar whose popup position is recomputed each time before the superclass shows the
 * popup, so it opens at the current position.
 */
package com.synonex.videoinspector.snippet.repeat;

import android.content.Context;
import android.util.AttributeSet;

import com.synonex.videoinspector.artwork.PlaySpeedSeekBar;

public final class PlaySpeedSeekBarOnRecv extends PlaySpeedSeekBar {
   @Override
   public final void showPopup() {
      this.updatePopupPosition();
      super.showPopup();
   }

   public PlaySpeedSeekBarOnRecv(Context context, AttributeSet attributeSet) {
      super(context, attributeSet, 0);
   }
}
