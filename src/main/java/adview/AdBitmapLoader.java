/*
 * Takes a bitmap that has been loaded for a native ad view, sets it on that view's image view, and
 * then shows the view's overlay over the new image.
 */
package adview;

import android.graphics.Bitmap;
import android.view.View;

import app.dispatch.BitmapTarget;

import com.synonex.videoinspector.ads.gdt.view.NativeADUnifiedAdInfoView;

public final class AdBitmapLoader extends BitmapTarget {

    public final NativeADUnifiedAdInfoView adView;

    public AdBitmapLoader(final NativeADUnifiedAdInfoView adView) {
        this.adView = adView;
    }

    @Override
    public final void onBitmapReady(final Bitmap bitmap) {
        adView.imageView.setImageBitmap(bitmap);
        adView.overlay.setVisibility(View.VISIBLE);
    }
}
