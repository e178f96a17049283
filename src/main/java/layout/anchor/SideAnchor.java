/*
 * Moves one side of a rectangle while keeping the aspect ratio. After the dragged side is clamped
 * to the pointer, the perpendicular pair of edges grows or shrinks evenly around its centre to
 * match the ratio. Each perpendicular edge near the bounds is then snapped, unless
 * side.isOutsideAfterShift returns true for it. The opposite edge moves by the negated delta, and
 * the dragged side is reset from the ratio.
 */
package layout.anchor;

import android.graphics.Rect;

import app.snap.SnapEdge;

public final class SideAnchor extends BaseAnchor {

    // 0 for the top and bottom edges, 1 for the left and right edges
    public final int axis;
    public final SnapEdge side;

    public SideAnchor(SnapEdge side, int axis) {
        // The side fills the start slot for axis 0 and the end slot for axis 1, leaving the other
        // slot null.
        super(axis == 1 ? null : side, axis == 1 ? side : null);
        this.axis = axis;
        this.side = side;
    }

    @Override
    public final void adjust(Rect bounds, float x, float y, float ratio, float snapDistance) {
        if (axis == 0) {
            side.clampToBounds(bounds, x, y, snapDistance, ratio);

            SnapEdge left = SnapEdge.LEFT;
            SnapEdge top = SnapEdge.TOP;
            SnapEdge right = SnapEdge.RIGHT;
            SnapEdge bottom = SnapEdge.BOTTOM;

            // Example: ratio 2, height 100 and width 150 give deltaX = (200 - 150) / 2 = 25. Left
            // moves out by 25 and right by 25, reaching a width of 200.
            float deltaX = ((bottom.position - top.position) * ratio - (right.position - left.position)) / 2f;
            left.position -= deltaX;
            right.position += deltaX;

            if (left.isNearEdge(bounds, snapDistance) && !side.isOutsideAfterShift(left, bounds, ratio)) {
                float delta = left.snapToEdge(bounds);
                right.move(-delta);
                side.applyRatio(ratio);
            }

            if (right.isNearEdge(bounds, snapDistance) && !side.isOutsideAfterShift(right, bounds, ratio)) {
                float delta = right.snapToEdge(bounds);
                left.move(-delta);
                side.applyRatio(ratio);
            }
        } else {
            side.clampToBounds(bounds, x, y, snapDistance, ratio);

            SnapEdge left = SnapEdge.LEFT;
            SnapEdge top = SnapEdge.TOP;
            SnapEdge right = SnapEdge.RIGHT;
            SnapEdge bottom = SnapEdge.BOTTOM;

            // Same as the axis-0 branch with the axes swapped: height becomes width / ratio, and
            // the change is split evenly between top and bottom.
            float deltaY = ((right.position - left.position) / ratio - (bottom.position - top.position)) / 2f;
            top.position -= deltaY;
            bottom.position += deltaY;

            if (top.isNearEdge(bounds, snapDistance) && !side.isOutsideAfterShift(top, bounds, ratio)) {
                float delta = top.snapToEdge(bounds);
                bottom.move(-delta);
                side.applyRatio(ratio);
            }

            if (bottom.isNearEdge(bounds, snapDistance) && !side.isOutsideAfterShift(bottom, bounds, ratio)) {
                float delta = bottom.snapToEdge(bounds);
                top.move(-delta);
                side.applyRatio(ratio);
            }
        }
    }
}
