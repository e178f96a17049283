package app.gif.error;

/**
 * Loading failed because the file is not a readable GIF. LoadErrorHandler logs it but does not
 * report it as a crash: the file is at fault, not the app.
 */
public class InvalidGifException extends RuntimeException {

    public InvalidGifException(String message) {
        super(message);
    }

    public InvalidGifException(String message, Throwable cause) {
        super(message, cause);
    }
}
