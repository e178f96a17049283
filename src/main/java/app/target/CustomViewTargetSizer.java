package app.target;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;

/**
 * Works out the size a {@link ViewTarget}'s view will be drawn at, and keeps the size callbacks
 * that wait until layout gives it one (a {@link SizeDetectorListener} answers them).
 */
public class CustomViewTargetSizer {
    /** Size not known yet: the caller waits for the next pre-draw pass. */
    public static final int PENDING_SIZE = 0;

    /** The largest display side, worked out once per process. */
    public static Integer maxDisplayLength;

    public final View view;
    /** Callbacks waiting for a size, in the order they asked. */
    public final ArrayList callbacks = new ArrayList();
    /** The pre-draw listener serving {@link #callbacks}; null while none is registered. */
    public SizeDetectorListener preDrawListener;

    public CustomViewTargetSizer(View view) {
        this.view = view;
    }

    /** Log tag of the target kind this sizer serves. */
    public String logTag() {
        return "CustomViewTarget";
    }

    /**
     * The usable size along one axis: the layout-param size less padding when it is set, else the
     * measured size less padding, else the display's longest side for wrap_content once layout is
     * done; otherwise {@link #PENDING_SIZE}.
     */
    public final int calculateDimension(int viewSize, int paramSize, int paddingSize) {
        int adjustedParamSize = paramSize - paddingSize;
        if (adjustedParamSize > 0) {
            return adjustedParamSize;
        }
        int adjustedViewSize = viewSize - paddingSize;
        if (adjustedViewSize > 0) {
            return adjustedViewSize;
        }
        if (!view.isLayoutRequested() && paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (Log.isLoggable(logTag(), Log.INFO)) {
                Log.i(logTag(), "Glide treats LayoutParams.WRAP_CONTENT as a request for an image the size of this"
                        + " device's screen dimensions.");
            }
            return getMaxDisplayLength(view.getContext());
        }
        return PENDING_SIZE;
    }

    private static int getMaxDisplayLength(Context context) {
        if (maxDisplayLength == null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point displayDimensions = new Point();
            display.getSize(displayDimensions);
            maxDisplayLength = Math.max(displayDimensions.x, displayDimensions.y);
        }
        return maxDisplayLength;
    }
}
