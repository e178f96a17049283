/*
 * Holds the views of range_pick_layout, among them range seek bars, horizontal scrollers, a frame
 * player, text labels and a ring progress view. inflate attaches the layout's content to a
 * required parent and looks up thirty-six ids under that parent in a fixed order, throwing on the
 * first missing one. When all are found, the parent itself becomes the root. The constructor then
 * looks up fourteen more views from the root by id. Those fields are therefore filled the same way
 * whether the binding comes from inflate or from a direct constructor call.
 */
package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.video.FramePlayView;
import com.synonex.videoinspector.video.PreviewableRangeSeekBar;
import com.synonex.videoinspector.video.RangeSeekBar;
import com.synonex.videoinspector.video.VideoRangeTextView;
import com.synonex.videoinspector.view.BouncyHScrollView;
import com.synonex.videoinspector.view.ColorfulRingProgressView;
import com.synonex.videoinspector.view.YYTextView;

public final class RangePickLayoutBinding implements ViewBinding {
  /**
   * Set to the parent passed to inflate, not to a view inflated from the layout, because inflate
   * attaches the layout's content directly to that parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final YYTextView startText;

  @NonNull
  public final YYTextView endText;

  @NonNull
  public final CheckBox selectBox;

  @NonNull
  public final YYTextView leftLabel;

  @NonNull
  public final YYTextView rightLabel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final YYTextView minText;

  @NonNull
  public final YYTextView maxText;

  @NonNull
  public final YYTextView currentText;

  @NonNull
  public final YYTextView totalText;

  @NonNull
  public final YYTextView tipText;

  @NonNull
  public final YYTextView hintText;

  @NonNull
  public final YYTextView stateText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final YYTextView speedText;

  @NonNull
  public final YYTextView sizeText;

  @NonNull
  public final FramePlayView framePlayView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final BouncyHScrollView leftScrollView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BouncyHScrollView timelineScrollView;

  @NonNull
  public final BouncyHScrollView frameScrollView;

  @NonNull
  public final PreviewableRangeSeekBar previewSeekBar;

  /**
   * inflate fills this from the view with id videoTopView2.
   */
  @NonNull
  public final TextView labelText;

  /**
   * inflate fills this from previewStartText, and endRangeText below from previewEndText.
   */
  @NonNull
  public final VideoRangeTextView startRangeText;

  @NonNull
  public final VideoRangeTextView endRangeText;

  /**
   * inflate fills this from previewThumbText, and bottomRightText below from previewMoveText.
   */
  @NonNull
  public final YYTextView bottomLeftText;

  @NonNull
  public final YYTextView bottomRightText;

  /**
   * inflate fills this from videoTopView3.
   */
  @NonNull
  public final TextView captionText;

  /**
   * inflate fills this from a view found by a literal integer id rather than an R.id field.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RangeSeekBar rangeSeekBar;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final ColorfulRingProgressView ringProgressView;

  /**
   * This field and those below it are looked up from the root by the constructor, which keeps
   * its first-commit parameters.
   */
  @NonNull
  public final LinearLayout rangePickPanel;

  @NonNull
  public final TextView pickStartView;

  @NonNull
  public final TextView pickEndView;

  @NonNull
  public final TextView loopToggle;

  @NonNull
  public final TextView startAdjustButton;

  @NonNull
  public final TextView endAdjustButton;

  @NonNull
  public final TextView rangeHint;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final ImageView startHandle;

  @NonNull
  public final ImageView endHandle;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TextView durationView;

  /** Shown while frames are extracted (RangePickRunnable case 2), hidden when that stops. */
  public final YYTextView extractTipView;

  /** Hidden while frames are extracted, shown again when that stops (RangePickRunnable). */
  public final TextView extractButton;

  /**
   * Stores the thirty-three given views besides the root in parameter order, then looks up the
   * remaining fourteen from rootView. Many neighbouring parameters share a type, for example
   * startText and endText are both YYTextView. Any change here must keep the argument order in
   * inflate in step, because a swap would still compile.
   */
  public RangePickLayoutBinding(@NonNull View rootView, @NonNull YYTextView startText,
      @NonNull YYTextView endText, @NonNull CheckBox selectBox, @NonNull YYTextView leftLabel,
      @NonNull YYTextView rightLabel, @NonNull TextView titleText, @NonNull YYTextView minText,
      @NonNull YYTextView maxText, @NonNull YYTextView currentText, @NonNull YYTextView totalText,
      @NonNull YYTextView tipText, @NonNull YYTextView hintText, @NonNull YYTextView stateText,
      @NonNull TextView infoText, @NonNull YYTextView speedText, @NonNull YYTextView sizeText,
      @NonNull FramePlayView framePlayView, @NonNull ImageView imageView,
      @NonNull BouncyHScrollView leftScrollView, @NonNull LinearLayout container,
      @NonNull BouncyHScrollView timelineScrollView, @NonNull BouncyHScrollView frameScrollView,
      @NonNull PreviewableRangeSeekBar previewSeekBar, @NonNull TextView labelText,
      @NonNull VideoRangeTextView startRangeText, @NonNull VideoRangeTextView endRangeText,
      @NonNull YYTextView bottomLeftText, @NonNull YYTextView bottomRightText,
      @NonNull TextView captionText, @NonNull TextView subtitleText,
      @NonNull RangeSeekBar rangeSeekBar, @NonNull RelativeLayout bottomBar,
      @NonNull ColorfulRingProgressView ringProgressView) {
    this.rootView = rootView;
    this.startText = startText;
    this.endText = endText;
    this.selectBox = selectBox;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
    this.titleText = titleText;
    this.minText = minText;
    this.maxText = maxText;
    this.currentText = currentText;
    this.totalText = totalText;
    this.tipText = tipText;
    this.hintText = hintText;
    this.stateText = stateText;
    this.infoText = infoText;
    this.speedText = speedText;
    this.sizeText = sizeText;
    this.framePlayView = framePlayView;
    this.imageView = imageView;
    this.leftScrollView = leftScrollView;
    this.container = container;
    this.timelineScrollView = timelineScrollView;
    this.frameScrollView = frameScrollView;
    this.previewSeekBar = previewSeekBar;
    this.labelText = labelText;
    this.startRangeText = startRangeText;
    this.endRangeText = endRangeText;
    this.bottomLeftText = bottomLeftText;
    this.bottomRightText = bottomRightText;
    this.captionText = captionText;
    this.subtitleText = subtitleText;
    this.rangeSeekBar = rangeSeekBar;
    this.bottomBar = bottomBar;
    this.ringProgressView = ringProgressView;
    // ViewBindings.findChildViewById searches below rootView. When rootView is the parent from
    // inflate, these lookups also reach any other children that parent already held, not only
    // views from this layout.
    this.rangePickPanel = ViewBindings.findChildViewById(rootView, R.id.rangePickPanel);
    this.pickStartView = ViewBindings.findChildViewById(rootView, R.id.pickStartView);
    this.pickEndView = ViewBindings.findChildViewById(rootView, R.id.pickEndView);
    this.loopToggle = ViewBindings.findChildViewById(rootView, R.id.loopToggle);
    this.startAdjustButton = ViewBindings.findChildViewById(rootView, R.id.startAdjustButton);
    this.endAdjustButton = ViewBindings.findChildViewById(rootView, R.id.endAdjustButton);
    this.rangeHint = ViewBindings.findChildViewById(rootView, R.id.rangeHint);
    this.scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
    this.startHandle = ViewBindings.findChildViewById(rootView, R.id.startHandle);
    this.endHandle = ViewBindings.findChildViewById(rootView, R.id.endHandle);
    this.tipView = ViewBindings.findChildViewById(rootView, R.id.tipView);
    this.durationView = ViewBindings.findChildViewById(rootView, R.id.durationView);
    // Results are captured once at construction; views added to rootView later are not picked up
    // by these fields.
    this.extractTipView = ViewBindings.findChildViewById(rootView, R.id.extractTipView);
    this.extractButton = ViewBindings.findChildViewById(rootView, R.id.extractButton);
  }

  /**
   * After inflate this is the caller's own parent, so detaching getRoot() from its container
   * removes that parent and everything in it, not just this layout's views.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent. The layout is inflated into it, every lookup then runs on parent,
   * and parent becomes getRoot(). Each call therefore adds another copy of the layout's content to
   * that parent, and the binding cannot be created detached and attached later.
   */
  @NonNull
  public static RangePickLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is just "parent", before anything is
    // inflated or attached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent and returns parent, so the
    // return value is not kept; the lookups below use parent directly.
    inflater.inflate(R.layout.range_pick_layout, parent);
    // Declared outside the labelled block so its last assigned value is still readable after a
    // break.
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      // The first null ends the checks, so only one id is ever reported. For example, if both
      // selectBox and minText are absent, the message names selectBox alone.
      id = R.id.startText;
      YYTextView startText = ViewBindings.findChildViewById(parent, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.endText;
      YYTextView endText = ViewBindings.findChildViewById(parent, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.selectBox;
      CheckBox selectBox = ViewBindings.findChildViewById(parent, id);
      if (selectBox == null) {
        break missingId;
      }

      id = R.id.leftLabel;
      YYTextView leftLabel = ViewBindings.findChildViewById(parent, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = R.id.rightLabel;
      YYTextView rightLabel = ViewBindings.findChildViewById(parent, id);
      if (rightLabel == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(parent, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.minText;
      YYTextView minText = ViewBindings.findChildViewById(parent, id);
      if (minText == null) {
        break missingId;
      }

      id = R.id.maxText;
      YYTextView maxText = ViewBindings.findChildViewById(parent, id);
      if (maxText == null) {
        break missingId;
      }

      id = R.id.currentText;
      YYTextView currentText = ViewBindings.findChildViewById(parent, id);
      if (currentText == null) {
        break missingId;
      }

      id = R.id.totalText;
      YYTextView totalText = ViewBindings.findChildViewById(parent, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.tipText;
      YYTextView tipText = ViewBindings.findChildViewById(parent, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.hintText;
      YYTextView hintText = ViewBindings.findChildViewById(parent, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.stateText;
      YYTextView stateText = ViewBindings.findChildViewById(parent, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(parent, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.speedText;
      YYTextView speedText = ViewBindings.findChildViewById(parent, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.sizeText;
      YYTextView sizeText = ViewBindings.findChildViewById(parent, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.framePlayView;
      FramePlayView framePlayView = ViewBindings.findChildViewById(parent, id);
      if (framePlayView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(parent, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.leftScrollView;
      BouncyHScrollView leftScrollView = ViewBindings.findChildViewById(parent, id);
      if (leftScrollView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(parent, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.timelineScrollView;
      BouncyHScrollView timelineScrollView = ViewBindings.findChildViewById(parent, id);
      if (timelineScrollView == null) {
        break missingId;
      }

      id = R.id.frameScrollView;
      BouncyHScrollView frameScrollView = ViewBindings.findChildViewById(parent, id);
      if (frameScrollView == null) {
        break missingId;
      }

      // imageView2, imageView3 and previewBarLayout must exist for inflate to succeed, but they
      // are not passed on, so the binding keeps no reference to them.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(parent, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(parent, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.previewBarLayout;
      FrameLayout previewBarLayout = ViewBindings.findChildViewById(parent, id);
      if (previewBarLayout == null) {
        break missingId;
      }

      id = R.id.previewSeekBar;
      PreviewableRangeSeekBar previewSeekBar = ViewBindings.findChildViewById(parent, id);
      if (previewSeekBar == null) {
        break missingId;
      }

      // From here on, several locals fill fields with different names; which field each fills is
      // decided only by its position in the constructor call below.
      id = R.id.videoTopView2;
      TextView videoTopView2 = ViewBindings.findChildViewById(parent, id);
      if (videoTopView2 == null) {
        break missingId;
      }

      id = R.id.previewStartText;
      VideoRangeTextView previewStartText = ViewBindings.findChildViewById(parent, id);
      if (previewStartText == null) {
        break missingId;
      }

      id = R.id.previewEndText;
      VideoRangeTextView previewEndText = ViewBindings.findChildViewById(parent, id);
      if (previewEndText == null) {
        break missingId;
      }

      id = R.id.previewThumbText;
      YYTextView previewThumbText = ViewBindings.findChildViewById(parent, id);
      if (previewThumbText == null) {
        break missingId;
      }

      id = R.id.previewMoveText;
      YYTextView previewMoveText = ViewBindings.findChildViewById(parent, id);
      if (previewMoveText == null) {
        break missingId;
      }

      id = R.id.videoTopView3;
      TextView videoTopView3 = ViewBindings.findChildViewById(parent, id);
      if (videoTopView3 == null) {
        break missingId;
      }

      // Looked up by a literal integer; on a miss, getResourceName resolves that same value for
      // the error message.
      id = 2131297459;
      TextView subtitleText = ViewBindings.findChildViewById(parent, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.rangeSeekBar;
      RangeSeekBar rangeSeekBar = ViewBindings.findChildViewById(parent, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(parent, id);
      if (bottomBar == null) {
        break missingId;
      }

      // This is the last check. No binding object exists until it passes, so a failure leaves no
      // partial binding, though the inflated views stay attached to parent.
      id = R.id.ringProgressView;
      ColorfulRingProgressView ringProgressView = ViewBindings.findChildViewById(parent, id);
      if (ringProgressView == null) {
        break missingId;
      }

      // parent, not a view from the layout, is passed as root. The arguments follow the
      // constructor's parameter order exactly, so a shift by one between same-typed views would
      // bind the wrong widgets without a compile error.
      return new RangePickLayoutBinding(parent, startText, endText, selectBox, leftLabel,
          rightLabel, titleText, minText, maxText, currentText, totalText, tipText, hintText,
          stateText, infoText, speedText, sizeText, framePlayView, imageView, leftScrollView,
          container, timelineScrollView, frameScrollView, previewSeekBar, videoTopView2,
          previewStartText, previewEndText, previewThumbText, previewMoveText, videoTopView3,
          subtitleText, rangeSeekBar, bottomBar, ringProgressView);
    }
    // Reached only through a break. getResourceName turns the last id tried into its
    // package:type/entry name; for example, a missing speedText gives a message ending in
    // id/speedText.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
