package app.gif.decoder;

/**
 * A GIF stream that breaks the format (wrong block size, missing terminator, ...). Checked, so
 * the producers' process() declares it next to IOException.
 */
public class GifDecodeException extends Exception {

    public GifDecodeException(String message) {
        super(message);
    }

    public GifDecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
