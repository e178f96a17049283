/*
 * Controls the home screen's screen-recording features and starts the media picker. launchPicker
 * builds a picker launcher for the activity and sets its request code and maximum count. It also
 * writes the pick type, minimum selection and result activity into static SelectorSpec fields, all
 * set before start is called. pickSingle is the one-item form with pick type 222.
 */
package app.home;

import com.synonex.videoinspector.activity.MainActivity;

import picker.PickerBuilder;
import picker.PickerLauncher;
import selector.SelectorSpec;

public final class ScreenRecordController extends HomeFeatureBase {
   public boolean enabled;
   /** False until the first onResume; the record permission check runs only on later resumes. */
   public boolean resumedBefore;
   public final MainActivity activity;
   public final ScreenRecorder recorder;

   public ScreenRecordController(MainActivity activity) {
      super(activity);
      this.activity = activity;
      this.recorder = new ScreenRecorder(activity);
      this.enabled = true;
   }

   public final void launchPicker(int pickType, Class resultActivity, int minSelect, int maxCount) {
      PickerBuilder builder = new PickerBuilder(this.activity);
      PickerLauncher launcher = new PickerLauncher(builder);
      launcher.setRequestCode(1945933);
      // A minSelect below 1 is raised to 1, e.g. 0 becomes 1.
      int max = Math.max(1, minSelect);
      SelectorSpec.minSelect = max;
      launcher.setMaxCount(maxCount);
      SelectorSpec.pickType = pickType;
      SelectorSpec.resultActivity = resultActivity;
      launcher.start();
   }

   public final void pickSingle(Class resultActivity) {
      this.launchPicker(222, resultActivity, 1, 1);
   }
}
