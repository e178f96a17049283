package picker;

import android.app.Activity;
import android.content.Intent;

import com.synonex.videoinspector.photopick.ui.YImageMainActivity;

import java.util.Collections;

import photoselection.SelectionManager;
import selector.SelectorSpec;

/**
 * Sets up one media pick and opens the picker page. The settings live in the static fields of
 * {@link SelectorSpec}; making a launcher puts them back to their defaults (one item, four
 * columns, video range pick as the result, no type filter), so a pick never inherits the settings
 * of the one before, nor its selection. Media types are 1 (image), 3 (video) and 1945933 (GIF).
 */
public final class PickerLauncher {
    public final PickerBuilder builder;

    public PickerLauncher(PickerBuilder builder) {
        this.builder = builder;
        SelectorSpec.minSelect = 1;
        SelectorSpec.maxSelect = 1;
        SelectorSpec.columnCount = 4;
        SelectorSpec.pickType = 111;
        SelectorSpec.resultActivity = null;
        SelectorSpec.rejectEnabled = false;
        SelectionManager.selectedMedia.clear();
    }

    /** Limits the pick to the one media type given (1 image, 3 video, 1945933 GIF). */
    public PickerLauncher setRequestCode(int mediaType) {
        SelectorSpec.setMediaTypes(new java.util.LinkedHashSet<>(Collections.singleton(mediaType)));
        return this;
    }

    /** Same as setRequestCode: the media type the picker shows. */
    public PickerLauncher setMode(int mediaType) {
        return setRequestCode(mediaType);
    }

    public PickerLauncher setColumnCount(int columnCount) {
        SelectorSpec.columnCount = columnCount;
        return this;
    }

    /** The most items the user may select. */
    public PickerLauncher setMaxSelectable(int maxCount) {
        SelectorSpec.maxSelect = maxCount;
        return this;
    }

    public PickerLauncher setMaxCount(int maxCount) {
        return setMaxSelectable(maxCount);
    }

    /** Opens the picker page; nothing happens once the opening page is gone. */
    public void start() {
        Activity activity = builder.getActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, YImageMainActivity.class));
    }

    /**
     * Sets the pick up for the media type given without opening the picker page: a page with its
     * own pick button (My works) opens the system picker later from these settings.
     */
    public void start(int mediaType) {
        setRequestCode(mediaType);
    }

    public void launch() {
        start();
    }
}
