/*
 * Decodes animated images through the platform ImageDecoder. Kind 0 accepts a ByteBuffer, and
 * every other kind accepts an InputStream that is first read fully into a buffer. canDecode reads
 * the header type with the decoder's header parsers. It accepts animated WebP on any API level,
 * and animated AVIF only on API 31 and above.
 */
package app.image;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import decoder.AnimatedImageDecoder;

import engine.Resource;

import header.ImageTypeReader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import load.Options;
import load.ResourceDecoder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import util.ByteBufferUtil;

public final class ImageDecoderAdapter implements ResourceDecoder {
  public final int kind;
  public final AnimatedImageDecoder data;

  public ImageDecoderAdapter(AnimatedImageDecoder data, int kind) {
    this.kind = kind;
    this.data = data;
  }

    @Override
    public final Resource decode(Object src, int width, int height, Options options) throws IOException {
        int kind = this.kind;
        AnimatedImageDecoder data = this.data;
        switch (kind) {
      case 0:
        ByteBuffer byteBuffer = (ByteBuffer) src;
        {
            ImageDecoder.Source av = ImageDecoder.createSource(byteBuffer);
            // getClass throws a NullPointerException if data is null, before the static decode is
            // called.
            data.getClass();
            return AnimatedImageDecoder.decode(av, width, height, options);
        }
      default:
        InputStream is = (InputStream) src;
        {
            // The stream is read fully into memory first, because createSource is given a buffer
            // here.
            ImageDecoder.Source av = ImageDecoder.createSource(ByteBufferUtil.fromStream(is));
            data.getClass();
            return AnimatedImageDecoder.decode(av, width, height, options);
        }
    }
  }

    @Override
    public final boolean canDecode(Object src, Options options) throws IOException {
        int kind = this.kind;
        AnimatedImageDecoder data = this.data;
        switch (kind) {
      case 0:
        ByteBuffer byteBuffer = (ByteBuffer) src;
        {
            ImageHeaderParser$ImageType type = ImageTypeReader.getTypeOfBuffer((List) data.imageHeaderParsers, byteBuffer);
            // Any other type, including animated AVIF below API 31, returns false, so this decoder
            // declines the source.
            return type == ImageHeaderParser$ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && type == ImageHeaderParser$ImageType.ANIMATED_AVIF);
        }
      default:
        InputStream is = (InputStream) src;
        {
            ImageHeaderParser$ImageType type = ImageTypeReader.getTypeOfStream((ArrayPool) data.arrayPool, is, (List) data.imageHeaderParsers);
            return type == ImageHeaderParser$ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && type == ImageHeaderParser$ImageType.ANIMATED_AVIF);
        }
    }
  }
}
