package app.gif2;

/**
 * Told once the first frame of a GIF has been decoded and found to hold transparent pixels, so
 * the host can adjust what is drawn behind it. GifPresentView implements it for its decoder and
 * forwards the event to the callback a screen registers.
 */
public interface FirstFrameCallback {
    void onFirstFrameShown();
}
