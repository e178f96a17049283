/*
 * Reacts to a size change of the play view's surface texture by logging the new size, installing
 * the stored listener on the view and calling resumePreview(0).
 */
package app.aspect2;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import app.common.StringFormat;

import app.logging.LogWriter;

import app.media.Logger;
import app.media.SurfaceTextureListenerBase;

import app.util2.AppUtils;

import com.synonex.videoinspector.quateto.player.PicturePlayView;

public final class AspectSurfaceListener extends SurfaceTextureListenerBase {

    public final PicturePlayView view;
    public final TextureView.SurfaceTextureListener listener;

    public AspectSurfaceListener(PicturePlayView picturePlayView, TextureView.SurfaceTextureListener surfaceTextureListener) {
        this.view = picturePlayView;
        this.listener = surfaceTextureListener;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        String message = StringFormat.concatInts("on surface size changed:", width, "x", height);
        LogWriter logBackend = Logger.instance;
        AppUtils.logInfo("AspectRatioAdapter", message);
        // The stored listener is installed before resumePreview(0), so it is in place for surface
        // callbacks that follow the resume.
        this.view.setSurfaceTextureListener(this.listener);
        this.view.resumePreview(0);
    }
}
