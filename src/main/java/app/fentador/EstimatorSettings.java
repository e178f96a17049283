package app.fentador;

import purchase.PurchaseState;

/**
 * Size rules of the GIF export, and the per-job settings objects the estimator, the exporter and the
 * compressor hold (built as {@code new EstimatorSettings(kind, 0)}, the shrinker's merged-lambda form).
 *
 * <p>The rules follow the export's purchase gate (PurchaseState): a size that still has to be paid for is
 * sampled and saved with the watermark, and the post-dev panel offers "unlock to save" for it.
 */
public final class EstimatorSettings {
    public final int kind;
    public final int arity;

    public EstimatorSettings(int kind, int arity) {
        this.kind = kind;
        this.arity = arity;
    }

    /** True when the sample frames of a width x height estimate carry the watermark. */
    public static boolean shouldShowWatermark(int width, int height) {
        return PurchaseState.needsPurchase(width, height);
    }

    /** True when an export at width x height is written with the watermark. */
    public static boolean hasWatermark(int width, int height) {
        return PurchaseState.needsPurchase(width, height);
    }

    /** True when width x height can be saved as it is (no unlock needed first). */
    public static boolean isValidSize(int width, int height) {
        return !PurchaseState.needsPurchase(width, height);
    }

    /**
     * Run at the start of every export (kind 7). The case's body is not in the first commit, so nothing
     * more is run here (README).
     */
    public void prepare() {
    }

    /**
     * Run before a compression decodes anything (kind 29). The case's body is not in the first commit, so
     * nothing more is run here (README).
     */
    public void check() {
    }

    /**
     * Run when the estimator (kind 6) is set up again. The case's body is not in the first commit, so
     * nothing more is run here (README).
     */
    public void reset() {
    }
}
