// Stand-in for the Tencent GDT/YLH ads SDK (com.qq.e): it answers every ad request with "no fill".
// Written from the app's calls, not from the vendor's code.
package com.qq.e.ads.nativ;

/**
 * The requested size of an express ad, in dp, or one of the FULL_WIDTH / AUTO_HEIGHT markers.
 */
public final class ADSize {
    /** Width marker: as wide as the container. */
    public static final int FULL_WIDTH = -1;
    /** Height marker: as tall as the content needs. */
    public static final int AUTO_HEIGHT = -2;

    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
