package app.gif.error;

/**
 * Loading failed because the GIF uses something the player cannot show (for example a size the
 * device cannot hold). Like InvalidGifException it is logged, not reported as a crash.
 */
public class UnsupportedGifException extends RuntimeException {

    public UnsupportedGifException(String message) {
        super(message);
    }

    public UnsupportedGifException(String message, Throwable cause) {
        super(message, cause);
    }
}
