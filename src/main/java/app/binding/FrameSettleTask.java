/*
 * Runnable bound to one frame. Its run either recomputes the frame's fixedSize flag or calls
 * applyFixedSize, depending on the mode given at construction.
 */
package app.binding;

import app.util2.AppUtils;

import com.synonex.videoinspector.photopick.ui.FixedDimensionFrameLayout2;

/**
 * Mode 0 settles the fixed-size flag of the frame from its fixed dimensions;
 * any other mode applies the fixed size.
 */
public final class FrameSettleTask implements Runnable {
    public final int mode;
    public final FixedDimensionFrameLayout2 frame;

    public FrameSettleTask(FixedDimensionFrameLayout2 anchor, int x) {
        mode = x;
        frame = anchor;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                int wDefined = frame.fixedWidth;
                int hDefined = frame.fixedHeight;
                // Both dimensions must be positive. For example, 640x0 leaves fixedSize false and
                // logs nothing, while 640x480 sets it and logs settled dimension:640x480.
                frame.fixedSize = wDefined > 0 && hDefined > 0;
                if (frame.fixedSize) {
                    String text = "settled dimension:" + wDefined + "x" + hDefined;
                    AppUtils.logInfo("FDFrmLayout2", text);
                }
                break;
            default:
                // Every mode other than 0 takes this path, not only 1.
                frame.applyFixedSize();
                break;
        }
    }}
