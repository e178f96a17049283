/*
 * Prompt strip that sets up its icon, text and animators once inflation is finished, and holds a
 * lazily created ClickDebouncer that other classes reach through access$getTimeSlotTool.
 * onFinishInflate mutates the icon drawable and builds the prompt around SelectorSpec's limit
 * suffix. It then prepares two 200 ms level animators that cover the lower and upper halves of the
 * drawable's level range, and finally passes this layout and a handler to a helper.
 */
package com.synonex.videoinspector.photopick.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.d_2;

import app.media.ClickDebouncer;
import app.media.Logger;
import app.norlavo.convert.ViewEventHandler;
import selector.SelectorSpec;
import view.TimeSlotToolInitializer;
import kotlin.Lazy;

public final class ContentFinderLayout extends LinearLayout {
  public static final int DEFAULT_STATE;
  public Drawable icon;
  public ObjectAnimator firstLevelAnimator;
  public ObjectAnimator secondLevelAnimator;
  public boolean ready;
  public final Lazy timeSlotTool;

  static {
    DEFAULT_STATE = 0;
  }

  public ContentFinderLayout(
      Context context,
      AttributeSet attributeSet) {
    super(context, attributeSet, 0);
    TimeSlotToolInitializer timeSlotToolFactory = TimeSlotToolInitializer.INSTANCE;
    this.timeSlotTool = kotlin.LazyKt.lazy(timeSlotToolFactory);
  }

  public static final ClickDebouncer access$getTimeSlotTool(ContentFinderLayout layout) {
    return layout.getTimeSlotTool();
  }

  private final ClickDebouncer getTimeSlotTool() {
    return (ClickDebouncer) this.timeSlotTool.getValue();
  }

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();
    Drawable drawable = AppCompatResources.getDrawable(getContext(), 2131230985);
    // mutate gives this view its own drawable state, so changing its level does not alter other
    // users of the same resource; a missing drawable leaves icon null.
    this.icon = drawable != null ? drawable.mutate() : null;
    ((ImageView) findViewById(2131296467)).setImageDrawable(this.icon);
    TextView textView = (TextView) findViewById(2131297366);
    // The prompt is two fixed literals placed around SelectorSpec.getLimitSuffix().
    StringBuilder sb = new StringBuilder("没找到想要的");
    SelectorSpec selectorSpec = SelectorSpec.INSTANCE;
    sb.append(SelectorSpec.getLimitSuffix());
    sb.append("？点我解决");
    textView.setText(sb.toString());
    Drawable drawable2 = this.icon;
    if (drawable2 == null) {
      // Without a drawable both animators stay null, so any code that starts them must check for
      // null first.
      Logger.logError("ContentFinderLayout", "initAnimate failed");
    } else {
      // Levels run from 0 to 5000 and then from 5000 to 10000, splitting the drawable's full level
      // range into two 200 ms steps.
      this.firstLevelAnimator = ObjectAnimator.ofInt(drawable2, "level", 0, 5000);
      ObjectAnimator objectAnimator = this.firstLevelAnimator;
      if (objectAnimator != null) {
        objectAnimator.setDuration(200L);
      }
      this.secondLevelAnimator = ObjectAnimator.ofInt(drawable2, "level", 5000, 10000);
      ObjectAnimator objectAnimator2 = this.secondLevelAnimator;
      if (objectAnimator2 != null) {
        objectAnimator2.setDuration(200L);
      }
    }
    ViewEventHandler viewEventHandler = new ViewEventHandler(13, this);

    d_2.o(this, viewEventHandler);
  }
}
