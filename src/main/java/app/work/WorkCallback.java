package app.work;

/**
 * Receiver of the work-list images loaded by GifImageCollector (WorkViewModel). The collector
 * holds it only until the first result is delivered; the result is handed over as the model's
 * image list.
 */
public interface WorkCallback {
}
