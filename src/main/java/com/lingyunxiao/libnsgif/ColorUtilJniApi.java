package com.lingyunxiao.libnsgif;

/**
 * Colour difference used by the GIF encoder to decide whether a pixel may be left transparent
 * because it looks like the pixel already on the canvas. The vendor library did this in native
 * code; here it is plain Java: both sRGB colours go to CIE L*a*b* (D65) and the CIEDE2000
 * difference between them is returned. About 1.0 is the smallest difference an eye notices.
 */
public final class ColorUtilJniApi {

    private ColorUtilJniApi() {
    }

    /** CIEDE2000 difference of two sRGB colours given as 0-255 channels. */
    public static double getColorDifference(int r1, int g1, int b1, int r2, int g2, int b2) {
        double[] lab1 = toLab(r1, g1, b1);
        double[] lab2 = toLab(r2, g2, b2);
        return deltaE2000(lab1[0], lab1[1], lab1[2], lab2[0], lab2[1], lab2[2]);
    }

    private static double linear(int channel) {
        double c = channel / 255.0;
        return c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }

    private static double labF(double t) {
        return t > 216.0 / 24389.0 ? Math.cbrt(t) : (24389.0 / 27.0 * t + 16.0) / 116.0;
    }

    static double[] toLab(int r, int g, int b) {
        double rl = linear(r);
        double gl = linear(g);
        double bl = linear(b);
        // sRGB -> XYZ, normalised by the D65 white point.
        double x = (0.4124564 * rl + 0.3575761 * gl + 0.1804375 * bl) / 0.95047;
        double y = 0.2126729 * rl + 0.7151522 * gl + 0.0721750 * bl;
        double z = (0.0193339 * rl + 0.1191920 * gl + 0.9503041 * bl) / 1.08883;
        double fx = labF(x);
        double fy = labF(y);
        double fz = labF(z);
        return new double[]{116.0 * fy - 16.0, 500.0 * (fx - fy), 200.0 * (fy - fz)};
    }

    /** CIEDE2000 with kL = kC = kH = 1 (Sharma, Wu and Dalal's formulation). */
    static double deltaE2000(double l1, double a1, double b1, double l2, double a2, double b2) {
        double c1 = Math.hypot(a1, b1);
        double c2 = Math.hypot(a2, b2);
        double cMean = (c1 + c2) / 2.0;
        double cMean7 = Math.pow(cMean, 7);
        double g = 0.5 * (1.0 - Math.sqrt(cMean7 / (cMean7 + Math.pow(25.0, 7))));
        double a1p = (1.0 + g) * a1;
        double a2p = (1.0 + g) * a2;
        double c1p = Math.hypot(a1p, b1);
        double c2p = Math.hypot(a2p, b2);
        double h1p = hueDegrees(b1, a1p);
        double h2p = hueDegrees(b2, a2p);

        double dLp = l2 - l1;
        double dCp = c2p - c1p;
        double dhp;
        if (c1p * c2p == 0.0) {
            dhp = 0.0;
        } else if (Math.abs(h2p - h1p) <= 180.0) {
            dhp = h2p - h1p;
        } else if (h2p - h1p > 180.0) {
            dhp = h2p - h1p - 360.0;
        } else {
            dhp = h2p - h1p + 360.0;
        }
        double dHp = 2.0 * Math.sqrt(c1p * c2p) * Math.sin(Math.toRadians(dhp / 2.0));

        double lMeanP = (l1 + l2) / 2.0;
        double cMeanP = (c1p + c2p) / 2.0;
        double hMeanP;
        if (c1p * c2p == 0.0) {
            hMeanP = h1p + h2p;
        } else if (Math.abs(h1p - h2p) <= 180.0) {
            hMeanP = (h1p + h2p) / 2.0;
        } else if (h1p + h2p < 360.0) {
            hMeanP = (h1p + h2p + 360.0) / 2.0;
        } else {
            hMeanP = (h1p + h2p - 360.0) / 2.0;
        }

        double t = 1.0
                - 0.17 * Math.cos(Math.toRadians(hMeanP - 30.0))
                + 0.24 * Math.cos(Math.toRadians(2.0 * hMeanP))
                + 0.32 * Math.cos(Math.toRadians(3.0 * hMeanP + 6.0))
                - 0.20 * Math.cos(Math.toRadians(4.0 * hMeanP - 63.0));
        double dTheta = 30.0 * Math.exp(-Math.pow((hMeanP - 275.0) / 25.0, 2));
        double cMeanP7 = Math.pow(cMeanP, 7);
        double rc = 2.0 * Math.sqrt(cMeanP7 / (cMeanP7 + Math.pow(25.0, 7)));
        double lOffset = (lMeanP - 50.0) * (lMeanP - 50.0);
        double sl = 1.0 + 0.015 * lOffset / Math.sqrt(20.0 + lOffset);
        double sc = 1.0 + 0.045 * cMeanP;
        double sh = 1.0 + 0.015 * cMeanP * t;
        double rt = -Math.sin(Math.toRadians(2.0 * dTheta)) * rc;

        double termL = dLp / sl;
        double termC = dCp / sc;
        double termH = dHp / sh;
        return Math.sqrt(termL * termL + termC * termC + termH * termH + rt * termC * termH);
    }

    private static double hueDegrees(double b, double a) {
        if (a == 0.0 && b == 0.0) {
            return 0.0;
        }
        double h = Math.toDegrees(Math.atan2(b, a));
        return h < 0.0 ? h + 360.0 : h;
    }
}
