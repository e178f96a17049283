/*
 * A title bar that builds on SampleMakerController. The constructor sets statusBarEnabled, runs
 * init with errors only logged, and creates a full-width status-bar spacer whose height is the
 * status bar's. It then installs left, centre, right and bottom-line layouts and hides all four,
 * so each region appears only after one of the setters below shows it. The centre area shows
 * either the text title or the image title, never both.
 */
package com.synonex.videoinspector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synonex.videoinspector.R;

import app.media.Logger;
import app.media.ScreenUtil;

import widget.SampleMakerController;

public class SimpleTitleBar extends SampleMakerController {
  public final TextView centerTitleTextView;
  public final ImageView centerTitleImageView;

  public SimpleTitleBar(Context context, AttributeSet attributeSet) {
    super(context, attributeSet, 0);

    statusBarEnabled = true;
    try {
      init(context, attributeSet);
    } catch (Throwable th) {
      Logger.logErrorArgs("TitleBar", "init error", th);
    }
    statusBarView = new View(getContext());
    statusBarView.setId(-33545683);
    // -1 is LayoutParams.MATCH_PARENT.
    statusBarLayoutParams = new RelativeLayout.LayoutParams(-1, ScreenUtil.getStatusBarHeight());
    setLeftLayout(R.layout.layout_simple_title_left_btn);
    setCenterLayout(R.layout.layout_simple_title_center);
    setRightLayout(R.layout.layout_simple_title_right_btn);
    setBottomLayout(R.layout.layout_simple_title_bottom_line);
    leftView.setVisibility(View.GONE);
    rightView.setVisibility(View.GONE);
    centerView.setVisibility(View.GONE);
    bottomView.setVisibility(View.GONE);

    centerTitleTextView = centerView.findViewById(R.id.title_center_text);
    centerTitleImageView = centerView.findViewById(R.id.title_center_img);
    // bgColor is inherited; it is applied here and replaced by setBg.
    setBackgroundColor(bgColor);
  }

  public final void setLeftBtnAction(int drawableId, OnClickListener listener) {
    leftView.setVisibility(View.VISIBLE);
    ((ImageView) leftView.findViewById(R.id.left_title_image_view)).setImageResource(drawableId);
    leftView.setOnClickListener(listener);
  }

  public final void setColoredTitle(int color, String str) {
    centerView.setVisibility(View.VISIBLE);
    centerTitleTextView.setVisibility(View.VISIBLE);
    centerTitleImageView.setVisibility(View.GONE);
    centerTitleTextView.setTextColor(color);
    centerTitleTextView.setText(str);
    // setTextSize with a bare float is in sp. setTitle does not reset it, so a size set here stays
    // for later titles.
    centerTitleTextView.setTextSize(17);
  }

  /**
   * The argument goes straight to setBackgroundColor, so it is used as a color value.
   */
  public void setBg(int colorId) {
    bgColor = colorId;
    setBackgroundColor(bgColor);
  }

  public void setBottomLineVisibility(boolean visibility) {
    if (visibility) {
      bottomView.setVisibility(View.VISIBLE);
    } else {
      bottomView.setVisibility(View.GONE);
    }
  }

  public void setLeftBtn(int drawableId) {
    leftView.setVisibility(View.VISIBLE);
    ((ImageView) leftView.findViewById(R.id.left_title_image_view)).setImageResource(drawableId);
  }

  public void setRightBtn(int drawableId) {
    rightView.setVisibility(View.VISIBLE);
    View rightImageBtn = rightView.findViewById(R.id.right_title_image_view);
    // If the right layout's view is not an ImageView, only its visibility changes.
    if (rightImageBtn instanceof ImageView) {
      ((ImageView) rightImageBtn).setImageResource(drawableId);
    }
  }

  public void setTitle(String str) {
    centerView.setVisibility(View.VISIBLE);
    centerTitleTextView.setVisibility(View.VISIBLE);
    centerTitleImageView.setVisibility(View.GONE);
    // Unlike setColoredTitle, this always resets the text color to the theme's primary text color.
    centerTitleTextView.setTextColor(getContext().getColor(R.color.primary_text_color));
    centerTitleTextView.setText(str);
  }

  public TextView getCenterTitleTextView() {
    return centerTitleTextView;
  }

  public void setTitleImage(int drawableId){
    centerView.setVisibility(View.VISIBLE);
    centerTitleImageView.setVisibility(View.VISIBLE);
    centerTitleTextView.setVisibility(View.GONE);
    centerTitleImageView.setImageResource(drawableId);
  }

}
