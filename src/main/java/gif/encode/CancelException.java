package gif.encode;

/**
 * Thrown inside the encoder when GifEncoder.terminate() was called: FrameProcessor stores it as
 * its error, execute() rethrows it, and GifEncoder.encode catches it and reports a manual stop.
 * It is checked, so encode() declares the catch against it explicitly.
 */
public final class CancelException extends Exception {

    public CancelException() {
        super("gif encoding cancelled");
    }
}
