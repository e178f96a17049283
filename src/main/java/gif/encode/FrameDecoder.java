/*
 * Declares how a frame's Bitmap is fetched for an EncodeFrame and whether the source reports
 * cancellation.
 */
package gif.encode;

import android.graphics.Bitmap;

import java.io.IOException;

public interface FrameDecoder {
    Bitmap getFrame(EncodeFrame encodeFrame, int cancelCheckFrameIndex) throws IOException;

    boolean isCancelled();
}
