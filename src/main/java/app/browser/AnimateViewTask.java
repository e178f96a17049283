/*
 * A Runnable with three modes chosen by action, which share one set of untyped fields whose
 * meaning depends on the mode. Action 0 loads a file's duration and formatted size into its
 * ScanFileInfo, then posts an action-1 task onto the YYTextView. Action 1 writes the duration and
 * size into the row, but only while the view's tag still matches, so a reused row is not given
 * another file's data. Any other action pops a view in with a scale-and-fade animation, unless its
 * Activity is already destroyed.
 */
package app.browser;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.synonex.videoinspector.contentbrowser.TypedFileViewHolder;
import com.synonex.videoinspector.view.YYTextView;

import app.animation.ViewRevealListener;
import app.util2.AppUtils;
import app.util2.ResultKt;
import app.util2.ObjectUtil;

public final class AnimateViewTask implements Runnable {
    /**
     * For actions 0 and 1, holder, data and payload are the TypedFileViewHolder, the ScanFileInfo
     * and the YYTextView. Otherwise they are the Activity, the View to animate and a String handed
     * to ViewRevealListener.
     */
    public final int action;
    public final Object data;
    public final Object holder;
    public final Object payload;
    /**
     * The tag captured when the task was made: action 1 compares it with the view's current tag,
     * and the animation passes it on to ViewRevealListener.
     */
    public final int tag;

    /**
     * General constructor, with the arguments in the order holder, data, payload, tag, action.
     */
    public AnimateViewTask(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.action = i2;
        this.holder = obj;
        this.data = obj2;
        this.payload = obj3;
        this.tag = i;
    }

    /**
     * Builds the action-1 follow-up that action 0 posts; its parameter order differs from the
     * general constructor.
     */
    public AnimateViewTask(int i, ScanFileInfo scanFileInfo, TypedFileViewHolder typedFileViewHolder, YYTextView yYTextView) {
        this.action = 1;
        this.payload = yYTextView;
        this.tag = i;
        this.holder = typedFileViewHolder;
        this.data = scanFileInfo;
    }

    @Override
    public final void run() {
        int i = this.action;
        int i2 = this.tag;
        Object obj2 = this.payload;
        Object data = this.data;
        Object holder = this.holder;
        switch (i) {
            case 0: {
                TypedFileViewHolder viewHolder = (TypedFileViewHolder) holder;
                ScanFileInfo item = (ScanFileInfo) data;
                YYTextView textView = (YYTextView) obj2;
                viewHolder.loadDuration(item);
                // File.length() returns 0 for a missing file, so such an entry gets the formatted
                // text for zero bytes.
                item.sizeText = ResultKt.formatSize(2, item.file.length());
                // View.post hands the binding step to the UI thread once the loading above has
                // finished.
                textView.post(new AnimateViewTask(i2, item, viewHolder, textView));
                return;
            }
            case 1: {
                YYTextView textView = (YYTextView) obj2;
                TypedFileViewHolder holder2 = (TypedFileViewHolder) holder;
                ScanFileInfo info = (ScanFileInfo) data;
                // Skips stale results: if the row was rebound to another item in the meantime, its
                // tag no longer equals i2 and nothing is written.
                if (ObjectUtil.equal(textView.getTag(), i2)) {
                    holder2.showDuration(info);
                    holder2.binding.sizeText.setText(info.sizeText);
                }

                return;
            }
            default: {
                Activity activity = (Activity) holder;
                View item = (View) data;
                String text = (String) obj2;
                // No animation starts once the Activity is destroyed, so ViewRevealListener never
                // runs against a dead Activity.
                if (!AppUtils.isActivityDestroyed(activity)) {
                    AnimatorSet animatorSet = new AnimatorSet();
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(item, View.SCALE_X, new float[]{0.0F, 1.0F});
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(item, View.SCALE_Y, new float[]{0.0F, 1.0F});
                    ObjectAnimator alpha = ObjectAnimator.ofFloat(item, View.ALPHA, new float[]{0.0F, 1.0F});
                    // With tension 4 the 0-to-1 scale runs past full size before settling back.
                    animatorSet.setInterpolator(new OvershootInterpolator(4.0F));
                    animatorSet.addListener(new ViewRevealListener(i2, activity, item, text));

                    animatorSet.playTogether(scaleX, scaleY, alpha);
                    animatorSet.setDuration(250L);
                    animatorSet.start();
                }

                return;
            }
        }
    }

}
