/*
 * Pairs a frame index with a mutable selected flag.
 */
package app.pelsalor;

public final class FrameSelection {
    public final int index;
    public boolean selected;

    public FrameSelection(int index, boolean selected) {
        this.index = index;
        this.selected = selected;
    }
}
