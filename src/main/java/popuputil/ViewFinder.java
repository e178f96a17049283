package popuputil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.List;

/**
 * Looks up views inside a popup's view tree, e.g. the input fields whose focus decides how far a
 * popup moves up for the soft keyboard.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    /**
     * Adds every EditText under group, depth first in child order, to out. Fields of nested
     * groups come right after their group's earlier children.
     */
    public static void findEditTexts(List<EditText> out, ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                out.add((EditText) child);
            } else if (child instanceof ViewGroup) {
                findEditTexts(out, (ViewGroup) child);
            }
        }
    }
}
