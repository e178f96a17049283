/*
 * Animator listener that shows a view when its animation starts. When the animation ends, it saves
 * a value under the adId key, bumps a counter stored under adId plus "_glcnt", and schedules
 * follow-up work on the same view.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;

import app.norlavo.convert.ViewEventHandler;
import app.common.StringFormat;
import app.home.DispatchRunnable;
import app.prefs.AppSettings;

public final class ViewRevealListener extends AnimatorListenerAdapter {
  public final Activity activity;
  public final String adId;
  public final int positionIndex;
  public final View targetView;

  public ViewRevealListener(int pos, Activity act, View targetV, String adIdStr) {
    targetView = targetV;
    adId = adIdStr;
    positionIndex = pos;
    activity = act;
  }

  /**
   * The boolean is never read. The one-argument overload forwards here, so this work runs once
   * whichever overload the framework invokes.
   */
  @Override
  public void onAnimationEnd(Animator animator, boolean wasHidden) {
    String today = StringFormat.withNumber("100303_", positionIndex + 1);
    AppSettings editor = AppSettings.prefs();
    editor.putString(adId, today);
    String keyForCount = adId.concat("_glcnt");
    // A missing counter reads as 0, so the first completed animation stores 1.
    int currentCount = editor.getInt(keyForCount, 0);
    editor.putInt(keyForCount, currentCount + 1);
    View target = targetView;
    // The DispatchRunnable runs on the view's message queue 5,000 ms later.
    target.postDelayed(new DispatchRunnable(8, activity, target), 5_000L);
    com.bumptech.glide.d_2.o(target, new ViewEventHandler(25, target));
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    onAnimationEnd(animator, false);
  }

  @Override
  public void onAnimationStart(Animator animator) {
    targetView.setVisibility(View.VISIBLE);
  }
}
