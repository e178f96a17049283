package app.gif2;

/**
 * Asked by GifPresentView when loading its GIF failed. Returning true means the host retries the
 * load itself, so no error is shown; the callback is used for one failure only.
 */
public interface ResourceInvalidCallback {
    boolean retryLoad();
}
