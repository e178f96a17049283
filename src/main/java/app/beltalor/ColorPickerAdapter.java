/*
 * Connects a ColorPickerView to one of three dialogs, all held through the
 * View.OnCreateContextMenuListener interface that Android dialogs implement. kind selects the
 * cast: 0 for BackgroundChooseDialog, 1 for ColorPickPopupDialog, and any other value for
 * BackgroundPickPopupDialog. The picker reads state through getIndex and getColor and reports user
 * actions through select, pickColor and applyColor. For every target, picking the color already
 * selected calls the target's confirm or dismiss step, while picking a new color stores it and
 * updates the target.
 */
package app.beltalor;

import android.view.View;

import color.ColorSource;
import app.util2.AppUtils;
import com.synonex.videoinspector.gifprogress.ColorPickPopupDialog;
import com.synonex.videoinspector.quateto.attr.background.BackgroundPickPopupDialog;

public final class ColorPickerAdapter extends ColorSource {
    public final View.OnCreateContextMenuListener target;
    /**
     * kind must match the target's class, or the first cast throws ClassCastException.
     */
    public final int kind;

    public ColorPickerAdapter(View.OnCreateContextMenuListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int getIndex() {
        // For kind 0 the index reported to the picker is the dialog's mode.
        switch (kind) {
            case 0:
                return ((BackgroundChooseDialog) target).mode;
            case 1:
                return ((ColorPickPopupDialog) target).selectedIndex;
            default:
                return ((BackgroundPickPopupDialog) target).getOriginalColor();
        }
    }

    @Override
    public final int getColor() {
        switch (kind) {
            case 0:
                return ((BackgroundChooseDialog) target).color;
            case 1:
                return ((ColorPickPopupDialog) target).getSelectedColor();
            default:
                return ((BackgroundPickPopupDialog) target).getSelectedColor();
        }
    }

    @Override
    public final boolean select(int index) {
        switch (kind) {
            case 0:
                // select passes the index on to pickColor and stores it as mode, selectedIndex or
                // original color only when pickColor reports a change; an index equal to the
                // current color triggers the confirm or dismiss step instead.
                boolean changed0 = pickColor(index);
                if (changed0) {
                    BackgroundChooseDialog dialog0 = (BackgroundChooseDialog) target;
                    dialog0.mode = index;
                }
                return changed0;
            case 1:
                boolean changed1 = pickColor(index);
                if (changed1) {
                    ((ColorPickPopupDialog) target).selectedIndex = index;
                }
                return changed1;
            default:
                boolean changed2 = pickColor(index);
                if (changed2) {
                    ((BackgroundPickPopupDialog) target).setOriginalColor(index);
                }
                return changed2;
        }
    }

    @Override
    public final void applyColor(int color) {
        switch (kind) {
            case 0:
                BackgroundChooseDialog dialog = (BackgroundChooseDialog) target;
                dialog.color = color;
                // The preview is 0 when mode is 0 or the color itself is 0: mode 1 with 0xFF336699
                // previews 0xFF336699, and mode 0 previews 0. tryDismiss then commits and closes
                // only if color now differs from initialColor.
                dialog.activity.pageController.setPreviewColor((dialog.mode == 0 || color == 0) ? 0 : color);
                BackgroundChooseDialog.tryDismiss(dialog);
                break;
            case 1:
                ColorPickPopupDialog dialog1 = (ColorPickPopupDialog) target;
                dialog1.setSelectedColor(color);
                ColorPickPopupDialog.confirm(dialog1);
                break;
            default:
                BackgroundPickPopupDialog dialog2 = (BackgroundPickPopupDialog) target;
                dialog2.setSelectedColor(color);
                // The background is applied to the popup before confirmColor runs.
                BackgroundPickPopupDialog.applyBackground(dialog2);
                BackgroundPickPopupDialog.confirmColor(dialog2);
                break;
        }
    }

    @Override
    public final boolean pickColor(int color) {
        switch (kind) {
            case 0:
                BackgroundChooseDialog dialog = (BackgroundChooseDialog) target;
                boolean changed;
                // Example: with dialog.color 0xFF112233, a pick of 0xFF112233 returns false and
                // goes to tryDismiss; a pick of 0xFF445566 returns true, stores it, and previews
                // it unless mode is 0.
                if (dialog.color == color) {
                    changed = false;
                    BackgroundChooseDialog.tryDismiss(dialog);
                } else {
                    changed = true;
                    AppUtils.logInfo("BgChooser", "on color picked:" + color);
                    dialog.color = color;
                    dialog.activity.pageController.setPreviewColor((dialog.mode == 0 || color == 0) ? 0 : color);
                }
                return changed;
            case 1:
                ColorPickPopupDialog dialog1 = (ColorPickPopupDialog) target;
                boolean changed1;
                // Same rule as kind 0 but without a preview: a repeat pick confirms, and a new
                // pick only changes the selected color.
                if (dialog1.getSelectedColor() == color) {
                    changed1 = false;
                    ColorPickPopupDialog.confirm(dialog1);
                } else {
                    changed1 = true;
                    AppUtils.logInfo("ProgressColorPickPopup", "on color picked:" + color);
                    dialog1.setSelectedColor(color);
                }
                return changed1;
            default:
                BackgroundPickPopupDialog dialog2 = (BackgroundPickPopupDialog) target;
                boolean changed2;
                // A new pick here is also applied to the background at once.
                if (dialog2.getSelectedColor() == color) {
                    changed2 = false;
                    BackgroundPickPopupDialog.confirmColor(dialog2);
                } else {
                    changed2 = true;
                    AppUtils.logInfo("BackgroundPickPopup", "on color picked:" + color);
                    dialog2.setSelectedColor(color);
                    BackgroundPickPopupDialog.applyBackground(dialog2);
                }
                return changed2;
        }
    }
}
