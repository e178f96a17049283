/*
 * Binds one Snippet to an editable row. The constructor sets fonts and the listeners that capture
 * only the holder and its views, while bind re-reads the Snippet at a position and re-attaches
 * every listener that captures it, so a recycled row acts on the snippet it now shows.
 * updateCountText turns the range bar's start and end into a frame count and a duration. Two
 * static helpers take the holder as an argument: one checks whether a snippet may be enabled, the
 * other applies a moved range.
 */
package com.synonex.videoinspector.snippet.repeat;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.synonex.videoinspector.R;
import com.synonex.videoinspector.artwork.PlaySpeedSeekBar;
import com.synonex.videoinspector.databinding.GifSnippetRepeatItemBinding;
import com.synonex.videoinspector.view.BindableViewHolder;

import app.lambdas.CoroutineLauncher;
import font.FontLoader;
import gif.snippet.SeekBarListener;
import app.pelsalor.CheckChangeListener;
import com.synonex.videoinspector.video.RangeSeekBar;
import app.gif.repeat.ActionClickListener;
import app.gif.repeat.CountClickListener;
import app.gif.repeat.RangeSeekClickListener;
import app.gif.repeat.RepeatRangeMover;
import app.gif.repeat.Snippet;
import app.gif.repeat.SpeedResetTask;

public final class SnippetViewHolder extends BindableViewHolder {
   public final GifSnippetRepeatActivity activity;
   public final GifSnippetRepeatItemBinding binding;
   public final SnippetAdapter adapter;
   public static final int $stable;

   public SnippetViewHolder(GifSnippetRepeatActivity act, GifSnippetRepeatItemBinding binding, SnippetAdapter ada) {
      super(binding);
      this.activity = act;
      this.binding = binding;
      this.adapter = ada;
      Typeface typeface = FontLoader.getTypeface();
      binding.repeatTimesText.setTypeface(typeface);
      binding.frameCountText.setTypeface(typeface);
      binding.durationText.setTypeface(typeface);
      PreviewableRangeSeekBar rangeSeekBar = binding.rangeSeekBar;
      // Registered once per holder: the listener holds the holder and the bar, not a Snippet, so
      // it stays valid across rebinding.
      rangeSeekBar.setOnStopMoveListener(new SeekBarListener(this, rangeSeekBar, 1));
      rangeSeekBar.setFrameList(act.getFrames());
      int size = act.getLastFrame();
      // The range maximum is read from activity.lastFrame only here, so a later change does
      // not reach holders that already exist.
      rangeSeekBar.setMax(size);
      rangeSeekBar.setMinMaxStepSize(rangeSeekBar.computeStepSize(size));
      // The four edge buttons share one listener class and differ only by the mode passed: 0 for
      // head decrease, 1 head increase, 2 end decrease, 3 end increase.
      d_2.o(binding.headDecreaseButton, new RangeSeekClickListener(rangeSeekBar, this, 0));
      d_2.o(binding.headIncreaseButton, new RangeSeekClickListener(rangeSeekBar, this, 1));
      d_2.o(binding.endDecreaseButton, new RangeSeekClickListener(rangeSeekBar, this, 2));
      d_2.o(binding.endIncreaseButton, new RangeSeekClickListener(rangeSeekBar, this, 3));
      PlaySpeedSeekBarOnRecv speedSeekBar = binding.speedSeekBar;
      speedSeekBar.setOnMoveStopListener(new SpeedResetTask(this));
   }

   /**
    * Returns false and shows a toast when the snippet spans frame 0 through lastFrame or is
    * not enabled. The full-span check runs first, so its message wins when both apply.
    */
   public static final boolean bind$validateEnable(SnippetViewHolder viewHolder, Snippet snippet) {
      // Example: startIndex 0, endIndex 99 and lastFrame 99 give the full-span toast, while
      // startIndex 1 with the same end passes that check and falls through to the enable test.
      int i = snippet.startIndex;
      GifSnippetRepeatActivity activity = viewHolder.activity;
      // a snippet spanning the whole gif cannot be repeated
      if(i <= 0 && snippet.endIndex >= activity.getLastFrame()) {
         activity.showToast(R.string.gif_repeat_disable_full);
         return false;
      } else if(!snippet.enable) {
         activity.showToast(R.string.gif_repeat_disable_coincide);
         return false;
      } else {
         return true;
      }
   }

   public static final void bind$onRangeMoved(SnippetViewHolder item, Snippet snippet, int start, int end, int position) {
      RangeSeekBar rangeSeekBar = item.binding.rangeSeekBar;
      // The mover is launched only when updateRange reports true, and it runs in the activity's
      // lifecycleScope, which is cancelled when the activity is destroyed.
      if(rangeSeekBar.updateRange(start, end, false, true)) {
         new RepeatRangeMover(item, position, snippet).launchIn(LifecycleOwnerKt.getLifecycleScope(item.activity));
      }
   }

   @Override
   public final void bind(int position) {
      Snippet element = (Snippet)this.adapter.items.get(position);
      GifSnippetRepeatItemBinding binding = this.binding;
      RangeSeekBar rangeSeekBar = binding.rangeSeekBar;
      // The range is pushed into the seek bar before updateCountText runs, because that method
      // reads the range back from the bar, not from the Snippet.
      rangeSeekBar.updateRange(element.startIndex, element.endIndex, false, false);
      this.updateCountText();
      binding.repeatTimesText.setText(String.valueOf(element.repeatTimes));
      d_2.o(binding.repeatTimesDecreaseButton, new CountClickListener(element, this, binding.repeatTimesText));
      d_2.o(binding.repeatTimesIncreaseButton, new CountClickListener(this, element, binding.repeatTimesText, 1));
      // A repeatMode of 888 selects the repeat-loop label, and every other value shows the plain
      // loop label.
      binding.loopModeText.setText(this.activity.getString(element.repeatMode == 888?R.string.gif_repeat_loop_repeat:R.string.gif_repeat_loop));
      d_2.o(binding.primaryActionLayout, new ActionClickListener(this, element, 0));
      d_2.o(binding.secondaryActionLayout, new ActionClickListener(this, element, 1));
      // Clearing the listener first keeps setChecked from firing the previous snippet's listener
      // when a recycled holder is rebound.
      binding.enableCheckBox.setOnCheckedChangeListener(null);
      binding.enableCheckBox.setChecked(element.enable);
      binding.enableCheckBox.setOnCheckedChangeListener(new CheckChangeListener(1, this, element));
      d_2.o(binding.playOrderLayout, new CountClickListener(this, element, binding.playOrderText, 2));
      TextView playOrderText = binding.playOrderText;
      String playOrder = element.playOrder;
      // playOrder must be non-null because hashCode is called on it; each matching case confirms
      // with equals, and any value other than head, head_reverse or reverse leaves the text from
      // an earlier bind unchanged.
      switch(playOrder.hashCode()) {
      case 3198432:
         if(playOrder.equals("head")) {
            playOrderText.setText(R.string.gif_repeat_play_order_head);
         }
         break;
      case 655550339:
         if(playOrder.equals("head_reverse")) {
            playOrderText.setText(R.string.gif_repeat_play_order_head_reverse);
         }
         break;
      case 1099846370:
         if(playOrder.equals("reverse")) {
            playOrderText.setText(R.string.gif_repeat_play_order_reverse);
         }
      }

      int stable = PlaySpeedSeekBar.$stable;
      // the seek bar shows the inverse of the stored speed factor
      float progress = c_2.o(1.0F / element.speed, 1);
      binding.speedSeekBar.setProgress(progress);
   }

   public final void updateCountText() {
      GifSnippetRepeatItemBinding binding = this.binding;
      RangeSeekBar rangeSeekBar = binding.rangeSeekBar;
      int start = rangeSeekBar.getStartProgress();
      int end = rangeSeekBar.getEndProgress();
      int count = end - start + 1;
      GifSnippetRepeatActivity activity = this.activity;
      // The range is inclusive, and the time is computed in float and then truncated: start 10 and
      // end 19 over 100 frames, with getFrameDurationMs() of 4000, gives 10 / 100 × 4000 = 400.
      long time = (long)((float)count / (float)activity.getFrames().size() * (float)activity.getFrameDurationMs());
      binding.durationText.setText(c_2.p(time));
      binding.frameCountText.setText(count + "帧");
   }

   static {
      $stable = 0;
   }
}
