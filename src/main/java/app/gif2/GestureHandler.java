/*
 * Routes GestureDetector callbacks to one of several targets, choosing behaviour from kind and
 * casting target to match. Kind 1 animates a clip view's zoom on double tap. Kind 2 drives a work
 * thumbnail's pressed state and its delete and check-view actions. Kinds 0 and 3 forward long
 * presses to an attacher's long-click listener, and kind 3 declines flings. Each cast throws
 * ClassCastException if the target does not match its kind.
 */
package app.gif2;

import android.animation.ValueAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.lifecycle.MutableLiveData;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.quateto.tweak.ClipImageView;
import com.synonex.videoinspector.work.vh.FloorWorkImageViewHolder;
import com.synonex.videoinspector.work.vh.MyWorkImageViewHolder;
import com.synonex.videoinspector.work.view.WorkImageView;

import adview.AnimationUpdateListener;
import app.artwork.UiActionTask;
import app.clip.ScaleEndListener;
import app.dialog.TwoButtonDialogConfigurer;
import app.log.LogSink;
import app.media.Logger;
import app.work2.FloorWorkImageTarget;
import app.util2.AppUtils;
import app.util2.ObjectUtil;
import app.animation.TaskRunnable;
import app.workpanel.WorkItemEventListener;
import zoom.ZoomAttacher;

/**
 * One listener class for several targets. Kind picks the cast: 0 PhotoAttacher, 1 ClipImageView, 2
 * WorkImageView, 3 ZoomAttacher. Gestures a kind does not handle fall back to the default
 * behaviour.
 */
public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {

  public final int kind;
  public final Object target;

  public GestureHandler(int i, Object target) {
    this.kind = i;
    this.target = target;
  }

  @Override
  public final boolean onDoubleTap(MotionEvent motionEvent) {
    ValueAnimator animator;
    ClipImageView t;
    float scale;
    switch (kind) {

      case 1:
        t = (ClipImageView) this.target;
        // While animating is set, a double tap is a no-op that still returns true; nothing in this
        // method clears the flag.
        if (!t.animating) {
          t.animating = true;
          float current = t.scale;
          float maxScale = t.maxScale;
          // Steps up by a factor of 2.2 capped at maxScale, and resets to minScale once at the
          // cap. With maxScale 3, a scale of 1 goes to 2.2, then 3, then back to minScale.
          if (maxScale > current) {
            scale = Math.min(maxScale, 2.2F * current);
          } else {
            scale = t.minScale;
          }
          String infoString = "auto scale from:" + Float.toString(current) + " to " + Float.toString(scale);
          LogSink sink = Logger.sink;
          AppUtils.logInfo("ClipImageView", infoString);
          // Both listeners receive the clip view; the animator itself only produces values from
          // current to scale over 150 ms on an accelerate-decelerate curve.
          animator = ValueAnimator.ofFloat(current, scale);
          animator.addUpdateListener(new AnimationUpdateListener(t, 4));
          animator.addListener(new ScaleEndListener(t, 0));
          animator.setInterpolator(new AccelerateDecelerateInterpolator());
          animator.setDuration(150L);
          animator.start();
          return true;
        }
        return true;
      default:
        return super.onDoubleTap(motionEvent);
    }
  }

  @Override
  public final boolean onDown(MotionEvent motionEvent) {
    switch (kind) {
      case 2:
        WorkImageView workImageView = (WorkImageView) this.target;
        // Moves the drawable hotspot to the touch point before pressing. onSingleTapUp and
        // onLongPress clear the pressed state only when the view has an event listener.
        workImageView.drawableHotspotChanged(motionEvent.getX(), motionEvent.getY());
        workImageView.setPressed(true);
        return true;
      default:
        return super.onDown(motionEvent);
    }
  }

  @Override
  public final boolean onFling(MotionEvent e1, MotionEvent e2, float f1, float f2) {
    switch (kind) {
      case 3:
        ZoomAttacher zoomHandler = (ZoomAttacher) this.target;
        // The getClass call only dereferences the target; returning false leaves the fling
        // unconsumed for kind 3.
        zoomHandler.getClass();
        return false;

      default:
        return super.onFling(e1, e2, f1, f2);
    }
  }

  @Override
  public final void onLongPress(MotionEvent motionEvent) {

    Object t;
    int i;
    MutableLiveData selectedItem;
    WorkImageView k;
    ZoomAttacher zoomHandler;
    PhotoAttacher photoAttacher;
    switch (this.kind) {
      case 0:
        photoAttacher = (PhotoAttacher) this.target;
        // Kinds 0 and 3 pass the attacher's imageView to its long-click listener; with no listener
        // set, the press is ignored.
        View.OnLongClickListener l  = photoAttacher.longClickListener;
        if (l != null) {
          l.onLongClick(photoAttacher.imageView);
        }
        return;

      case 3:
        zoomHandler = (ZoomAttacher) this.target;
        l = zoomHandler.longClickListener;
        if (l != null) {
          l.onLongClick(zoomHandler.imageView);
        }
        return;

      case 2:
        k = (WorkImageView) this.target;
        WorkItemEventListener h = k.eventListener;
        if (h != null) {
          // The listener must be a FloorWorkImageTarget, or the cast throws. Its position 0 shows
          // a two-button delete confirmation dialog; any other position treats the holder as a
          // MyWorkImageViewHolder.
          i = ((FloorWorkImageTarget) h).position;
          FloorWorkImageViewHolder holderFloor =
              ((FloorWorkImageTarget) h).holder;
          switch (i) {

            case 0:
              holderFloor.activity.showDialog(new
                  TwoButtonDialogConfigurer(
                  holderFloor.activity.getString(R.string.delete_work_confirm_title),
                  holderFloor.activity.getString(R.string.delete_work_confirm_message),
                  holderFloor.activity.getString(R.string.delete_work_confirm_yes),
                  (holderFloor.activity.getColor(R.color.red)),
                  holderFloor.activity.getString(R.string.delete_work_confirm_no),
                  new UiActionTask(9,
                      holderFloor)));
              break;

              default:
                MyWorkImageViewHolder vh = (MyWorkImageViewHolder) holderFloor;
                int viewType = MyWorkImageViewHolder.VIEW_TYPE;
                selectedItem = vh.getViewModel().hasMoreLiveData;
                String l2 = "long press inEdit:" + selectedItem.getValue();
                LogSink sink = Logger.sink;
                AppUtils.logInfo("WorkImageViewHolder", l2);
                // If hasMoreLiveData is already TRUE, the long press acts as a click on the check
                // view. Otherwise it posts a TaskRunnable for the check view 100 ms later and sets
                // the flag to TRUE, so the next long press takes the click path.
                t = selectedItem.getValue();
                if (ObjectUtil.areEqual(t, Boolean.TRUE)) {
                  vh.binding4.checkView.performClick();
                  break;
                }
                vh.binding4.checkView.postDelayed(new
                        TaskRunnable(3,
                    vh.binding4.checkView), 100L);
                selectedItem.setValue(Boolean.TRUE);

                break;
          }
          ((WorkImageView) this.target).setPressed(false);
        }


        return;

      default:
        super.onLongPress(motionEvent);
    }
  }

  @Override
  public final boolean onSingleTapUp(MotionEvent motionEvent) {
    Object t;
    int i;
    switch (this.kind) {

      case 2:
        WorkImageView k = (WorkImageView) this.target;
        WorkItemEventListener h = k.eventListener;
        // Without an event listener the tap is not consumed, and the pressed state set in onDown
        // stays on.
        if (h == null) {
          return false;
        } else {
          k.setPressed(false);
          i = ((FloorWorkImageTarget) h).position;
          FloorWorkImageViewHolder holderFloor = ((FloorWorkImageTarget) h).holder;

          // Same position rule as onLongPress: position 0 calls deleteWork directly. Other
          // positions click the check view when hasMoreLiveData is TRUE, and otherwise call
          // deleteWork on the MyWorkImageViewHolder.
          switch (i) {

            case 0:
              holderFloor.deleteWork();
              return true;
            default:
              MyWorkImageViewHolder vh = (MyWorkImageViewHolder) holderFloor;
              int viewType = MyWorkImageViewHolder.VIEW_TYPE;
              t = vh.getViewModel().hasMoreLiveData.getValue();
              if (ObjectUtil.areEqual(t, Boolean.TRUE)) {
                vh.binding4.checkView.performClick();
                return true;
              }
              vh.deleteWork();
              return true;
          }
        }
        // Kind 2 never reaches this label, since every case-2 path returns first.
        default:
          return super.onSingleTapUp(motionEvent);
    }
  }
}
