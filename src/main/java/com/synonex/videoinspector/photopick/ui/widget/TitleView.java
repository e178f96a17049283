/*
 * A title bar built in code that places an icon at the start, a hidden title in the center, a
 * count label at the end and a PhotoPickItemView next to the icon. Sizes are given in dp and
 * converted with the display density taken from AppContext.AppContextHolder. refreshSelectionLabel
 * shows the count label and fills it from SelectionManager.selectedMedia and
 * SelectorSpec.maxSelect.
 */
package com.synonex.videoinspector.photopick.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.LinkedHashSet;

import activityresult.AppContext;
import photoselection.SelectionManager;
import selector.SelectorSpec;
import view.PhotoPickItemView;

public final class TitleView extends RelativeLayout {
   public final TextView titleText;
   public final TextView countText;
   public final PhotoPickItemView badgeView;
   public final ImageView icon;

   public TitleView(Context context, AttributeSet attrs) {
      super(context, attrs);
      AppContext appContext = AppContext.AppContextHolder;
      // Converts dp to px with truncation: at density 2.0 this gives 24 px of padding, a 60 px
      // item height and, below, a 68 px wide icon.
      int horizontalPadding = (int)(12.0F * appContext.context.getResources().getDisplayMetrics().density);
      int itemHeight = (int)(30.0F * appContext.context.getResources().getDisplayMetrics().density);
      ImageView iconView = new ImageView(context);
      // The icon needs a fixed id because the badge is positioned with a rule that refers to this
      // id.
      iconView.setId(2131296366);
      int padding = (int)(6.0F * appContext.context.getResources().getDisplayMetrics().density);
      iconView.setPadding(padding, padding, padding, padding);
      this.icon = iconView;
      TextView textView = new TextView(context);
      textView.setVisibility(8);
      textView.setTextSize(15.2F);
      textView.setTextColor(Color.parseColor("#ffffff"));
      this.titleText = textView;
      textView = new TextView(context);
      textView.setTextSize(15.2F);
      textView.setGravity(17);
      textView.setVisibility(8);
      textView.setTextColor(Color.parseColor("#666666"));
      textView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
      this.countText = textView;
      this.badgeView = new PhotoPickItemView(context);
      // The icon fills the height (-1, MATCH_PARENT) and is 34 dp wide.
      LayoutParams params = new LayoutParams((int)(34.0F * appContext.context.getResources().getDisplayMetrics().density), -1);
      params.addRule(20);
      this.addView(this.icon, params);
      params = new LayoutParams(-2, -2);
      params.addRule(13);
      this.addView(this.titleText, params);
      params = new LayoutParams(-2, itemHeight);
      params.addRule(15);
      params.addRule(21);
      params.rightMargin = horizontalPadding;
      this.addView(this.countText, params);
      params = new LayoutParams(-2, itemHeight);
      params.addRule(15);
      params.addRule(17, this.icon.getId());
      this.addView(this.badgeView, params);
   }

   /**
    * Makes the count label visible on every call, then styles it by the selection size.
    */
   public final void refreshSelectionLabel() {
      this.countText.setVisibility(0);
      LinkedHashSet selected = SelectionManager.selectedMedia;
      int count = selected.size();
      int maxSelect = SelectorSpec.maxSelect;
      // The two ifs exclude each other, so exactly one styling runs; an empty selection gets the
      // unselected state and the plain label.
      if (count == 0) {
         this.countText.setSelected(false);
         String label = "选择";
         this.countText.setText(label);
         TextView normalText = this.countText;
         Context normalContext = this.getContext();
         normalText.setTextColor(normalContext.getColor(2131099946));
      }

      if (count != 0) {
         this.countText.setSelected(true);
         TextView selectedText = this.countText;
         Context selectedContext = this.getContext();
         selectedText.setTextColor(selectedContext.getColor(2131099736));
         // For example, 2 of 9 picked gives 选择(2/9).
         this.countText.setText("选择(" + count + "/" + maxSelect + ")");
      }

   }
}
