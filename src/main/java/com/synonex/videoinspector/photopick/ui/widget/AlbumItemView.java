/*
 * Builds an album row in code. It places a 50 dp square thumbnail at the start, the title to its
 * right, the count to the right of the title, a check icon at the end and a 1 dp divider along the
 * bottom. Every size is a dp value multiplied by the density of the application context's display
 * metrics. AlbumViewHolder reads maxWidth and the child views directly on each bind and stores its
 * callback through setOnAlbumItemClickListener. The row's own click goes through a ClickListener
 * wrapping a handler bound to this view.
 */
package com.synonex.videoinspector.photopick.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synonex.videoinspector.photopick.internal.entity.Album;

import activityresult.AppContext;
import app.media.ClickListener;
import app.norlavo.convert.ViewEventHandler;
import kotlin.jvm.functions.Function1;
import font.FontLoader;

public final class AlbumItemView extends RelativeLayout {
  /**
   * Replaced by AlbumViewHolder on every bind, so it always belongs to the album currently shown.
   */
  public Function1 onAlbumItemClickListener;
  public Album album;
  /**
   * Width cap for the title, 210 dp in pixels; at density 3.0 this is 630.
   */
  public final int maxWidth;
  public final ImageView thumbnail;
  public final TextView titleView;
  public final TextView countView;
  public final ImageView checkIcon;

  public AlbumItemView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    AppContext appContext = AppContext.AppContextHolder;
    // Each size is truncated to int after scaling; at density 2.75, 50 dp gives 137.5, stored as
    // 137.
    int density = (int) (50 * appContext.context.getResources().getDisplayMetrics().density);
    int density2 = (int) (14 * appContext.context.getResources().getDisplayMetrics().density);
    this.maxWidth = (int) (210 * appContext.context.getResources().getDisplayMetrics().density);
    int density3 = (int) (6 * appContext.context.getResources().getDisplayMetrics().density);
    int density4 = (int) (15 * appContext.context.getResources().getDisplayMetrics().density);
    int density5 = (int) (1 * appContext.context.getResources().getDisplayMetrics().density);
    int density6 = (int) (80 * appContext.context.getResources().getDisplayMetrics().density);
    int density7 = (int) (15 * appContext.context.getResources().getDisplayMetrics().density);

    ImageView imageView = new ImageView(context);
    imageView.setId(2131296334);
    this.thumbnail = imageView;

    TextView textView = new TextView(context);
    textView.setId(2131296337);
    textView.setTextSize(15.5f);
    textView.setSingleLine(true);
    // Long titles stay on one line and are cut in the middle, so both the start and the end of the
    // name remain visible.
    textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
    textView.setTextColor(context.getColor(2131099945));
    this.titleView = textView;

    TextView textView2 = new TextView(context);
    textView2.setId(2131296333);
    textView2.setTextSize(13.6f);
    textView2.setTextColor(context.getColor(2131099946));
    FontLoader.applyFont(textView2);
    this.countView = textView2;

    ImageView imageView2 = new ImageView(context);
    imageView2.setImageResource(2131230996);
    this.checkIcon = imageView2;

    View view = new View(context);
    view.setBackgroundColor(context.getColor(2131099683));

    // Thumbnail params: a square of 50 dp, centred vertically, aligned to the parent start and
    // inset 14 dp from the left.
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(density, density);
    layoutParams.addRule(15);
    layoutParams.addRule(20);
    layoutParams.leftMargin = density2;

    // The title wraps its content and is placed to the right of the thumbnail by id, which is why
    // the thumbnail gets an id before these rules are built.
    RelativeLayout.LayoutParams layoutParams2 =
        new RelativeLayout.LayoutParams(-2, -2);
    layoutParams2.addRule(15);
    layoutParams2.addRule(1, this.thumbnail.getId());
    layoutParams2.leftMargin = density2;

    // The count follows the title by id with a 6 dp gap, so it moves as the title grows up to
    // maxWidth.
    RelativeLayout.LayoutParams layoutParams3 =
        new RelativeLayout.LayoutParams(-2, -2);
    layoutParams3.addRule(15);
    layoutParams3.addRule(1, this.titleView.getId());
    layoutParams3.leftMargin = density3;

    // The check icon is centred vertically at the parent end with a 15 dp right margin.
    RelativeLayout.LayoutParams layoutParams4 =
        new RelativeLayout.LayoutParams(-2, -2);
    layoutParams4.addRule(15);
    layoutParams4.addRule(21);
    layoutParams4.rightMargin = density4;

    // The divider matches the parent's width, is 1 dp tall and sits at the bottom; its 80 dp left
    // inset starts it past the thumbnail, which ends at 64 dp.
    RelativeLayout.LayoutParams layoutParams5 =
        new RelativeLayout.LayoutParams(-1, density5);
    layoutParams5.addRule(12);
    layoutParams5.addRule(20);
    layoutParams5.leftMargin = density6;
    layoutParams5.rightMargin = density7;

    // Children are added only after their params exist, and the order matters because the RIGHT_OF
    // rules name sibling ids.
    addView(this.thumbnail, layoutParams);
    addView(this.titleView, layoutParams2);
    addView(this.countView, layoutParams3);
    addView(this.checkIcon, layoutParams4);
    addView(view, layoutParams5);

    setBackgroundResource(2131230889);

    ViewEventHandler viewEventHandler = new ViewEventHandler(12, this);
    setOnClickListener(new ClickListener(0, viewEventHandler));
  }

  public final void setOnAlbumItemClickListener(Function1 callback) {
    this.onAlbumItemClickListener = callback;
  }
}
