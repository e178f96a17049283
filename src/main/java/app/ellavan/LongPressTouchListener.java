/*
 * Touch listener that repeats a scheduled callback while a view is held down. The callback comes
 * faster the longer the press lasts. ACTION_DOWN records the start time and schedules the first
 * callback. Up, cancel, or a move to a negative coordinate clears every pending callback through
 * cancelPress. All timing goes through one main-looper handler, so every callback runs on the UI
 * thread.
 */
package app.ellavan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import activityresult.AppContext;

/**
 * 按住时定时触发回调的触摸监听。
 *
 * <p>按住越久，下一次回调的间隔越短；抬起、取消或手指移出视图左/上边界时停止。
 */
public final class LongPressTouchListener implements View.OnTouchListener {

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Cleared by cancelPress and set again on down or on a move that stays inside the view.
     */
    public boolean pressed;
    /**
     * Uptime in milliseconds at ACTION_DOWN. Each callback's delay is measured from this.
     */
    public long pressStartTime;
    // 首次使用时从应用 Context 获取并缓存
    public Vibrator vibrator;

    public final void cancelPress() {
        // A null token removes every pending callback and message on this handler, so no scheduled
        // feedback fires after release.
        handler.removeCallbacksAndMessages(null);
        pressed = false;
    }

    public final void vibrate() {
        if (vibrator == null) {
            vibrator = (Vibrator) AppContext.instance.context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(20);
    }

    /**
     * Chooses the next delay from how long the press has lasted. Example: held for 600 ms, the
     * delay is 150 ms; past 9 s it is 0. The posted runnable is given the view and this listener.
     */
    public final void schedulePressFeedback(View view) {
        long duration = SystemClock.uptimeMillis() - pressStartTime;
        long delay;
        if (duration > 9000) {
            delay = 0;
        } else if (duration > 7000) {
            delay = 10;
        } else if (duration > 5000) {
            delay = 20;
        } else if (duration > 3000) {
            delay = 30;
        } else if (duration > 2000) {
            delay = 40;
        } else if (duration > 1000) {
            delay = 60;
        } else if (duration > 800) {
            delay = 100;
        } else if (duration > 500) {
            delay = 150;
        } else {
            delay = 270;
        }
        handler.postDelayed(new androidx.core.content.res.a_2(17, view, this), delay);
    }

    /**
     * 在触摸过程中维护按住状态，并在抬起、取消或手指移出有效区域时取消定时任务。
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                pressStartTime = SystemClock.uptimeMillis();
                schedulePressFeedback(view);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                cancelPress();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the left and top edges are checked, because view-local coordinates go
                // negative only there. Moving past the right or bottom edge keeps the press alive.
                if (motionEvent.getX() < 0.0f || motionEvent.getY() < 0.0f) {
                    cancelPress();
                } else {
                    pressed = true;
                }
                break;
        }
        // The event is not consumed, so the view's own handling, such as its click listener, still
        // receives it.
        return false;
    }
}
