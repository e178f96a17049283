/*
 * Base surface-holder callback that ignores size and format changes, leaving surface creation and
 * destruction to subclasses.
 */
package app.media;

import android.view.SurfaceHolder;

public abstract class SurfaceCallbackBase implements SurfaceHolder.Callback {
    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
    }
}
