/*
 * Texture listener shared by two kinds of play view. When a texture becomes available, it logs the
 * target's previewing flag and, if no preview is running, starts one. The kind chosen at
 * construction decides how target is cast: kind 0 needs a PlayView and any other kind an
 * AbstractPicturePlayView, or the cast fails.
 */
package app.artwork;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import app.solbevel.Logger;
import app.media.SurfaceTextureListenerBase;
import app.picture.player.AbstractPicturePlayView;
import app.util2.AppUtils;

import com.synonex.videoinspector.artwork.PlayView;

public final class SurfaceTextureListener extends SurfaceTextureListenerBase {
    public final TextureView target;
    public final int kind;

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // kind 0 serves an artwork play view, any other kind a picture play view
        switch (kind) {
            case 0: {
                String message = androidx.media3.common.util.c_2.r("texture available previewing:", ((PlayView) target).previewing);
                Logger logger = app.solbevel.Logger.logger;
                AppUtils.logInfo("ArtworkPlayView", message);
                // Because of the && short-circuit, resumeOnlyIfPending is only called when the
                // view is not previewing; a false answer leaves the preview stopped.
                if (!((PlayView) target).previewing && ((PlayView) target).resumeOnlyIfPending()) {
                    PlayView.startPreview((PlayView) target, false, false, 3);
                }
                return;
            }
            default: {
                String message = androidx.media3.common.util.c_2.r("texture available previewing:", ((AbstractPicturePlayView) target).previewing);
                Logger logger = app.solbevel.Logger.logger;
                AppUtils.logInfo("PicturePlayView", message);
                // Picture views have no pending check: any available texture with no running
                // preview triggers onPresent.
                if (!((AbstractPicturePlayView) target).previewing) {
                    ((AbstractPicturePlayView) target).onPresent();
                }
                return;
            }
        }

    }
    public SurfaceTextureListener(TextureView view, int kind) {
        this.kind = kind;
        this.target = view;
    }
}
