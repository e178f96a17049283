/*
 * A BaseGifCompressor that adds nothing, so all encoding and its frame count come from the base
 * class.
 */
package app.cylera;

import android.util.Size;

import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.reart.BaseProducingActivity;
import gif.parse.GifDescriptor;

public final class GifCompressor extends BaseGifCompressor {

    public GifCompressor(BaseProducingActivity activity, GifDescriptor settings, PickFile desc, Size targetSize, float quality, int colorCount) {
        super(activity, settings, desc, targetSize, quality, colorCount);
    }
}
