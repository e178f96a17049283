package extract;

/**
 * Failure of the video frame extraction that is the video's fault rather than the device's:
 * no video track, or no decoder that can open it. The range picker attaches the video's uri to
 * the crash report of this failure.
 */
public final class FrameExtractException extends Exception {

    public FrameExtractException(String message, Throwable cause) {
        super(message, cause);
    }
}
