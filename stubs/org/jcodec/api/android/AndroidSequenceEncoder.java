// Stand-in of the jcodec-android library (org.jcodec:jcodec-android), which is not served: the app's
// GIF-to-video software encoder (GifToVideoConvertJob, encoder type 111) needs only this class.
// Built on core jcodec's SequenceEncoder; written from the app's calls and jcodec's public API.
package org.jcodec.api.android;

import android.graphics.Bitmap;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.Codec;
import org.jcodec.common.Format;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;

import java.io.IOException;

/**
 * Encodes Android bitmaps as H.264 frames into a MOV/MP4 container at a fixed frame rate. The
 * caller finishes the stream with {@link #finish()} (only when {@link #framesOutput}) and then
 * closes {@link #channel} itself.
 */
public class AndroidSequenceEncoder extends SequenceEncoder {
    /** The output channel the encoder writes to; it stays open after finish(). */
    public final SeekableByteChannel channel;

    /** True once a frame has been encoded, so there is a stream to finish. */
    public boolean framesOutput;

    public AndroidSequenceEncoder(SeekableByteChannel channel, Rational fps) throws IOException {
        super(channel, fps, Format.MOV, Codec.H264, null);
        this.channel = channel;
    }

    /** Encodes one frame; the bitmap's size must be the same for every frame. */
    public void encodeImage(Bitmap bitmap) throws IOException {
        encodeNativeFrame(fromBitmap(bitmap));
        framesOutput = true;
    }

    /**
     * Copies an ARGB bitmap into a packed RGB picture. jcodec keeps 8-bit samples as signed bytes
     * shifted by 128 (0 becomes -128, 255 becomes 127); alpha is dropped.
     */
    public static Picture fromBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Picture picture = Picture.create(width, height, ColorSpace.RGB);
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] data = picture.getPlaneData(0);
        int off = 0;
        for (int pixel : argb) {
            data[off++] = (byte) (((pixel >> 16) & 0xff) - 128);
            data[off++] = (byte) (((pixel >> 8) & 0xff) - 128);
            data[off++] = (byte) ((pixel & 0xff) - 128);
        }
        return picture;
    }
}
