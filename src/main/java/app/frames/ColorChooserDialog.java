package app.frames;

/**
 * Thrown by FrameExtractor.extract when a video cannot be decoded: no video track, no decoder
 * for its format, or a decoder that failed while running.
 */
public final class ColorChooserDialog extends Exception {
    public ColorChooserDialog(String message, Throwable cause) {
        super(message, cause);
    }
}
