/*
 * Runnable that carries one of two deferred UI updates, chosen by which constructor built it and
 * recorded in mode. Mode 0 toggles a GIF cover image view against a present view's pending-hide
 * flag. Mode 1 places an attached popup's content relative to an anchor rectangle and then starts
 * its animation. Fields are fixed at construction and cast back to their concrete types in run, so
 * a task only works with the pairing its constructor accepted.
 */
package app.gif2;

import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.synonex.videoinspector.gif.GifPresentView;
import com.synonex.videoinspector.xpopup.core.AttachPopupView;

import popuputil.PopupUtils;

public final class DeferredTask implements Runnable {
    public final int mode;
    public final View target;
    public final boolean flag;
    public final Object data;

    public DeferredTask(boolean flag, AppCompatImageView target, GifPresentView data) {
        this.mode = 0;
        this.flag = flag;
        this.target = target;
        this.data = data;
    }

    public DeferredTask(AttachPopupView target, boolean flag, Rect data) {
        this.mode = 1;
        this.target = target;
        this.flag = flag;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                AppCompatImageView target = (AppCompatImageView)this.target;
                boolean flag = this.flag;
                GifPresentView data = (GifPresentView) this.data;
                // With the flag clear, a pending hide on the present view is consumed once instead
                // of showing the cover; only a later call with no pending hide makes the cover
                // visible.
                if (flag)
                    com.bumptech.glide.d_2.A(target);
                else if (data.hideCoverPending) {
                    data.hideCoverPending = false;
                } else {
                    target.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                AttachPopupView target2 = (AttachPopupView)this.target;
                boolean flag2 = this.flag;
                Rect data2 = (Rect)this.data;

                if (target2.popupInfo == null) return;
                boolean b = flag2;
                // Horizontal position relative to the anchor rect; mirrored when the flag is set
                if (b) {
                    target2.translationX = target2.isShowLeft ? -(PopupUtils.getAppWidth(target2.getContext()) - data2.left - target2.getPopupContentView().getMeasuredWidth() - target2.defaultOffsetX)
                            : -(PopupUtils.getAppWidth(target2.getContext()) - data2.right + target2.defaultOffsetX);
                }
                else {
                    // Example with the flag clear and isShowLeft false: right 500, content width
                    // 200 and defaultOffsetX 10 give translationX 290, so the content's right edge
                    // sits 10 pixels inside the anchor's right edge.
                    target2.translationX = target2.isShowLeft ? (data2.left + target2.defaultOffsetX) :
                            (data2.right - target2.getPopupContentView().getMeasuredWidth() - target2.defaultOffsetX);
                }

                if (target2.isShowUpToTarget()) {
                    target2.translationY = data2.top - target2.getPopupContentView().getMeasuredHeight();
                } else {
                    target2.translationY = data2.bottom;
                }

                target2.getPopupContentView().setTranslationX(target2.translationX);
                target2.getPopupContentView().setTranslationY(target2.translationY);
                // The animation starts only after both translations are applied, so it begins from
                // the final position.
                target2.initAndStartAnimation();
                break;
        }
    }
}
