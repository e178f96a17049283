/*
 * Runs a save action directly when the current artwork file is already a content URI. Otherwise it
 * shows the given message in a dialog whose confirm button runs the action through ConfirmCallback
 * type 0, which logs the agreement first.
 */
package app.unveil;

import app.artwork.ArtworkState;
import app.dialog.MessageDialogConfigurer;
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity;
import kotlin.jvm.functions.Function0;

public final class SaveGuardKt {
    public static final void saveWithPermission(ProductUnveilActivity productUnveilActivity, String message, Function0 action) {
        if (ArtworkState.makeFile.isContentUri()) {
            action.invoke();
        } else {
            productUnveilActivity.showDialog(new MessageDialogConfigurer(message, "\u786e\u8ba4\u4fdd\u5b58", 0, "\u53d6\u6d88", false, new ConfirmCallback(action, 0)));
        }
    }
}
