/*
 * Enumerates the crop shapes as width-to-height proportions; FULL, FREE and 1_1 all hold 1:1, so
 * code must tell them apart by constant, not by ratio.
 */
package app.aspect;

public enum AspectRatio {
    ASPECT_FULL(1.0f, 1.0f),
    ASPECT_FREE(1.0f, 1.0f),
    ASPECT_1_1(1.0f, 1.0f),
    ASPECT_2_3(2.0f, 3.0f),
    ASPECT_3_2(3.0f, 2.0f),
    ASPECT_3_4(3.0f, 4.0f),
    ASPECT_4_3(4.0f, 3.0f),
    ASPECT_9_16(9.0f, 16.0f),
    ASPECT_16_9(16.0f, 9.0f),
    ASPECT_A_4(1.0f, 1.41f);

    public float widthRatio;
    public float heightRatio;

    AspectRatio(float widthRatio, float heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }
}
