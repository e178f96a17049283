package app.image;

/**
 * Picks the BitmapFactory sample size for decoding a region that is shown smaller than it is.
 */
public final class Sampler {
    private Sampler() {
    }

    /**
     * The largest power of two that still leaves the decoded region at least as large as the
     * target on both sides, 1 when the target is not smaller. For example a 1920x1080 region
     * for a 500x280 target gives 2 (960x540); a 4x step would give 480x270, too small.
     */
    public static int computeSampleSize(int width, int height, int targetWidth, int targetHeight) {
        if (targetWidth <= 0 || targetHeight <= 0) {
            return 1;
        }
        int sampleSize = 1;
        while (width / (sampleSize * 2) >= targetWidth && height / (sampleSize * 2) >= targetHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
