/*
 * Resizes the cache alarm text so that its measured width sits near 58% of the view width, then
 * shows the alarm container. Each run first resets the text to the base size. If the view is
 * already laid out, the size is adjusted in place. Otherwise the run registers a layout-change
 * listener built from the holder's binding and returns without resizing.
 */
package app.home;

import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import app.adview.OnLayoutChangeTask;
import app.media.Logger;
import app.util2.AppUtils;

import com.synonex.videoinspector.databinding.ActivityMainAlarmsBinding;

import app.logging.LogWriter;

public final class AutoSizeTextRunnable implements Runnable {
  public final ActivityMainAlarmsBinding binding;
  public final AlarmsBindingHolder holder;
  public final float baseTextSize;

  public AutoSizeTextRunnable(ActivityMainAlarmsBinding binding, float baseTextSize, AlarmsBindingHolder bindingHolder) {
    this.binding = binding;
    this.baseTextSize = baseTextSize;
    this.holder = bindingHolder;
  }

  @Override
  public final void run() {
    TextView textView = binding.cacheAlarmText;
    // Resetting first makes every run start from the same size, not from the size the last run
    // settled on.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);
    boolean laidOut = ViewCompat.isLaidOut(textView);
    ActivityMainAlarmsBinding holderBinding = holder.binding;

    // The width is only usable once layout has happened and no new layout is pending; before that,
    // getWidth() may not reflect the final size.
    if (laidOut && !textView.isLayoutRequested()) {
      Paint paint = textView.getPaint();
      float originalSize = paint.getTextSize();
      float targetWidth = (float) textView.getWidth();
      float maxRatio = 0.58F;
      float threshold = 0.02F;
      float adjustment = 0.8F;

      String dimension = "view dimension:" + targetWidth + "x" + (float) textView.getHeight();
      LogWriter logWriter = Logger.logger;
      AppUtils.logInfo("HomeAlarms", dimension);
      String text = textView.getText().toString();

      // Step the text size until the text fills about 58% of the view width
      for(int i = 0; i < 100; ++i) {
        // Each pass moves the size by 0.8 px, and there are at most 100 passes, so the size ends
        // within 80 px of the base. Example: a 500 px wide view with 350 px of text gives a ratio
        // of 0.70, which is above 0.58, so the size drops by 0.8 and the text is measured again.
        // The loop stops as soon as the ratio is within 0.02 of 0.58.
        float textWidth = paint.measureText(text);
        float ratio = textWidth / targetWidth;
        AppUtils.logInfo("HomeAlarms", "text width:" + textWidth + "(" + ratio + ")");

        if (Math.abs(ratio - maxRatio) < threshold) {
          break;
        }

        if (ratio > maxRatio) {
          originalSize -= adjustment;
        } else {
          originalSize += adjustment;
        }

        // Setting the size updates the TextView's paint, and the next measureText call reads that
        // paint.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalSize);
      }

      AppUtils.logInfo("HomeAlarms", "adjust textSize:" + originalSize);
      holderBinding.alarmContainer.setVisibility(View.VISIBLE);
    } else {
      OnLayoutChangeTask listener = new OnLayoutChangeTask(3, textView, holderBinding);
      textView.addOnLayoutChangeListener(listener);
    }
  }
}
