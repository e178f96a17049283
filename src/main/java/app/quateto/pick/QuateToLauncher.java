package app.quateto.pick;

import com.synonex.videoinspector.quateto.QuateToActivity;

import picker.PickerBuilder;
import picker.PickerLauncher;
import selector.SelectorSpec;

/**
 * Opens the image picker for the pictures-to-GIF screen, set up like the frame insert of the GIF
 * frames screen: pick type 333 sends every selected picture back to QuateToActivity as the
 * "pick_medias" list, which onPickMedias then adds.
 */
public final class QuateToLauncher {

    private QuateToLauncher() {
    }

    /**
     * minCount is the fewest pictures the picker accepts; anything below 1 counts as 1, so 0 and
     * 1 both allow a single picture.
     */
    public static void pickPictures(QuateToActivity activity, int minCount) {
        PickerLauncher launcher = new PickerLauncher(new PickerBuilder(activity));
        // 1 is the image media type.
        launcher.setMode(1);
        // The pick settings are the static fields of SelectorSpec, set after the launcher has
        // reset them.
        SelectorSpec.pickType = 333;
        SelectorSpec.resultActivity = QuateToActivity.class;
        SelectorSpec.minSelect = Math.max(1, minCount);
        launcher.setMaxCount(200);
        launcher.start();
    }
}
