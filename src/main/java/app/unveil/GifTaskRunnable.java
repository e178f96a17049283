/*
 * Runnable that shares the current artwork file as a GIF from the product unveil page, choosing
 * the channel by its type code.
 */
package app.unveil;

import app.artwork.ArtworkState;
import app.media.MediaKind;
import share.ShareResultHolder;
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity;

public final class GifTaskRunnable implements Runnable {
    public final int type;
    public final ShareResultHolder holder;

    public GifTaskRunnable(ShareResultHolder shareContext, int type) {
        this.type = type;
        this.holder = shareContext;
    }

    @Override
    public final void run() {
        int type = this.type;
        ShareResultHolder shareContext = this.holder;
        switch (type) {
            // Type 0 calls shareToWeChat with false for its flag; every other type calls
            // shareToQQ.
            case 0:
                ArtworkState.makeFile.shareToWeChat((ProductUnveilActivity) shareContext.activity, false, MediaKind.GIF);
                return;
            default:
                ArtworkState.makeFile.shareToQQ((ProductUnveilActivity) shareContext.activity, MediaKind.GIF);
                return;
        }
    }
}
