/*
 * Range seek bar listener shared by two screens and chosen by kind. Kind 0 drives the single
 * snippet activity, and any other value drives a snippet row in the repeat screen, with target
 * cast to match. Progress changes refresh the matching label. Under kind 1, a touch start moves
 * the frame preview to sit above the bar. A touch release either launches a range-start seek in
 * the activity's lifecycle scope or writes the bar's range into the row's snippet.
 */
package gif.snippet;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.LifecycleOwnerKt;

import app.lambdas.CoroutineLauncher;
import app.common.StringFormat;
import app.animation.TaskExecutor;
import app.gif.repeat.Snippet;
import app.util2.AppUtils;
import app.util2.ObjectUtil;

import com.synonex.videoinspector.snippet.GifSnippetActivity;
import com.synonex.videoinspector.snippet.PreviewableRangeSeekBar;
import com.synonex.videoinspector.snippet.repeat.GifSnippetRepeatActivity;
import com.synonex.videoinspector.snippet.repeat.SnippetViewHolder;

public final class SeekBarListener extends TaskExecutor {
   public final int kind;
   public final Object target;
   public final PreviewableRangeSeekBar seekBar;

    @Override
    public final void onProgressChanged(int start, int end, boolean fromUser) {
        // The start, end and fromUser arguments are not used here; only the label refresh runs.
        switch (this.kind) {
            case 0: {
                GifSnippetActivity activity = (GifSnippetActivity) this.target;
                activity.updateSelectionLabel();
                return;
            }
            default: {
                SnippetViewHolder holder = (SnippetViewHolder) this.target;
                holder.updateCountText();
                return;
            }
        }
    }

    @Override
    public final void onStartTouch() {
        switch (this.kind) {
            // Only kind 1 acts on touch start; kind 0 and any other value fall to the empty
            // default.
            case 1: {
                SnippetViewHolder holder = (SnippetViewHolder) this.target;
                View seekBar = holder.binding.rangeSeekBar;
                int seekTop = seekBar.getTop();
                GifSnippetRepeatActivity activity = holder.activity;

                // Add up the offsets of all parents up to the content view
                View topView = activity.findViewById(android.R.id.content);
                // The walk stops only at the content view, so the seek bar must sit inside that
                // view, and every parent on the way must be a ViewGroup.
                for (ViewParent parent = seekBar.getParent();
                 !ObjectUtil.areEqual(parent, topView);
                 parent = parent.getParent()) {
                    ViewGroup view = (ViewGroup) parent;
                    seekTop += view.getTop();
                }

                // Example: a bar top of 40 with parent tops of 100 and 300 gives seekTop 440; a
                // preview 200 tall then gives adjust 240, so the preview is moved down 240 px.
                int adjust = seekTop - activity.getBinding().framePreview.getHeight();
                String message = StringFormat.concat("init seekbar top:", seekTop, " adjust:", adjust);
                AppUtils.logInfo("SnippetRecv", message);
                activity.getBinding().framePreview.setTranslationY((float) adjust);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onStopTouch() {
        switch (this.kind) {
            case 0: {
                GifSnippetActivity activity = (GifSnippetActivity) this.target;
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new RangeStartSeekJob(activity, this.seekBar, null), 3);
                return;
            }
            default: {
                SnippetViewHolder holder = (SnippetViewHolder) this.target;
                // The row's snippet is found by its current adapter position, so the holder must
                // be bound when the touch ends.
                Snippet snippet = (Snippet) holder.adapter.items.get(holder.getBindingAdapterPosition());
                com.synonex.videoinspector.snippet.repeat.PreviewableRangeSeekBar bar = (com.synonex.videoinspector.snippet.repeat.PreviewableRangeSeekBar) this.seekBar;
                // The new range is saved even for a disabled snippet; only the rearrangement is
                // skipped, and a toast is shown instead.
                snippet.startIndex = bar.getStartProgress();
                snippet.endIndex = bar.getEndProgress();
                boolean enabled = snippet.enable;
                GifSnippetRepeatActivity activity = holder.activity;
                if (enabled) {
                    activity.arrangeAsync();
                } else {
                    activity.showToast(2131820886);
                }
                return;
            }
        }
    }

    public SeekBarListener(Object target, PreviewableRangeSeekBar seekBar, int kind) {
        this.kind = kind;
        this.target = target;
        this.seekBar = seekBar;
    }
}
