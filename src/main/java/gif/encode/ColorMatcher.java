/*
 * Judges whether two colors are similar: identical, a small same-direction shift, or a native
 * difference below the threshold.
 */
package gif.encode;

import android.graphics.Color;

import com.lingyunxiao.libnsgif.ColorUtilJniApi;

public final class ColorMatcher {
    public final float threshold;

    public ColorMatcher(float threshold) {
        this.threshold = threshold;
    }

    public final boolean isSimilar(int c1, int c2) {
        if (c1 == c2) {
            return true;
        }
        int r1 = Color.red(c1);
        int g1 = Color.green(c1);
        int b1 = Color.blue(c1);
        int r2 = Color.red(c2);
        int g2 = Color.green(c2);
        int b2 = Color.blue(c2);
        int dr = r1 - r2;
        int dg = g1 - g2;
        int db = b1 - b2;
        // Similar if all channel deltas share a sign and each stays under 5, e.g. (3,2,0); mixed
        // signs such as (3,-2,0) go to the native measure.
        return (dr >= 0 && dg >= 0 && db >= 0 && dr < 5 && dg < 5 && db < 5) ||
                (dr <= 0 && dg <= 0 && db <= 0 && -dr < 5 && -dg < 5 && -db < 5) ||
                (ColorUtilJniApi.getColorDifference(r1, g1, b1, r2, g2, b2) < this.threshold);
    }
}
