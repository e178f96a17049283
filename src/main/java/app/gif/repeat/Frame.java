/*
 * Pairs a frame index with a playback speed factor; the one-argument constructor gives speed 1.0.
 */
package app.gif.repeat;

public final class Frame {
    public final int index;
    public final float speed;

    public Frame(int j) {
        this(j, 1.0F);
    }

    @Override
    public final String toString() {
        return "Frame(index=" + this.index + ", speed=" + speed + ")";
    }

    public Frame(int index, float speed) {
        this.index = index;
        this.speed = speed;
    }
}
