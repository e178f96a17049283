package app.sample;

import lib.gif.decoder.GifDecoder;

/**
 * Outcome of loading one sample GIF into a SampleGifView: the prepared decoder, or the error that
 * stopped the load (then decoder is null).
 */
public final class SampleResult {
    public final String path;
    public final GifDecoder decoder;
    public final Throwable error;

    public SampleResult(String path, GifDecoder decoder, Throwable error) {
        this.path = path;
        this.decoder = decoder;
        this.error = error;
    }

    public final boolean isLoaded() {
        return decoder != null;
    }
}
