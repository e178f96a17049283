package app.imaging;

/**
 * The BitmapFactory subsampling factor for decoding a source at a smaller target size: the
 * largest power of two that keeps both decoded sides at or above the target, e.g. 4000x3000 to
 * 900x600 gives 4 (1000x750). 1 when the target is as large as the source or larger.
 */
public final class SampleSizeCalculator {

    private SampleSizeCalculator() {
    }

    public static int calculate(int srcWidth, int srcHeight, int targetWidth, int targetHeight) {
        int sampleSize = 1;
        if (targetWidth <= 0 || targetHeight <= 0) {
            return sampleSize;
        }
        while (srcWidth / (sampleSize * 2) >= targetWidth && srcHeight / (sampleSize * 2) >= targetHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
