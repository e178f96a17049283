/*
 * Sets the side-menu title and subtitle to one of two fixed pairs of string resources, picked by
 * enabled. Instances keep the activity and a text field that starts empty, but the static
 * updateTexts uses neither.
 */
package app.home;

import com.synonex.videoinspector.activity.MainActivity;

public final class HomeTextHelper {
   public String text;
   public final MainActivity activity;

   public HomeTextHelper(MainActivity activity) {
      this.activity = activity;
      this.text = "";
   }

   public static void updateTexts(MainActivity activity, boolean enabled) {
      if (enabled) {
         activity.getSideMenuBinding().titleText.setText(2131820839);
         activity.getSideMenuBinding().subtitleText.setText(2131820836);
      } else {
         activity.getSideMenuBinding().titleText.setText(2131820837);
         activity.getSideMenuBinding().subtitleText.setText(2131820838);
      }

   }
}
