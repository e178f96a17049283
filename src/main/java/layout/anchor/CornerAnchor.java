/*
 * Moves a rectangle's edges when a corner handle or the centre is dragged, keeping the aspect
 * ratio and snapping to bounds. The four SnapEdge constants hold the rectangle's positions as
 * shared state. Mode 1 moves the corner's two edges: one follows the pointer and the other is
 * derived from the ratio. Mode 0 shifts all four edges so the centre lands on the pointer, then
 * snaps at most one edge per axis.
 */
package layout.anchor;

import android.graphics.Rect;

import imagecache.EdgePair;
import app.snap.SnapEdge;

public final class CornerAnchor extends BaseAnchor {

    // 0 moves the whole rectangle, 1 drags a corner
    public final int mode;

    public CornerAnchor() {
        super(null, null);
        mode = 0;
    }
    public CornerAnchor(SnapEdge start, SnapEdge end) {
        super(start, end);
        mode = 1;
    }

    @Override
    public final void adjust(Rect bounds, float x, float y, float ratio, float snapDistance) {
        switch (mode) {
            case 0:
                // Mode 0 has no edges in sides, so it depends on the overriding applyBounds below.
                applyBounds(x, y, bounds, snapDistance);
                return;
            default: {
                SnapEdge left = SnapEdge.LEFT;
                // Builds the box as if the dragged corner already sat at the pointer: the corner's
                // own edges take x or y, and the others keep their current positions.
                float startX = end == left ? x : left.position;
                SnapEdge top = SnapEdge.TOP;
                float startY = start == top ? y : top.position;
                SnapEdge right = SnapEdge.RIGHT;
                float endX = end == right ? x : right.position;
                SnapEdge bottom = SnapEdge.BOTTOM;
                float endY = start == bottom ? y : bottom.position;
                EdgePair sides = this.sides;
                // a rectangle wider than the ratio is driven by the end edge first
                if ((endX - startX) / (endY - startY) > ratio) {
                    // Example: with ratio 1.5 and a 300 by 100 box, 300 / 100 = 3 is greater than
                    // 1.5. The left or right edge therefore follows the pointer, and the top or
                    // bottom edge is set from the ratio.
                    sides.first = end;
                    sides.second = start;
                } else {
                    sides.first = start;
                    sides.second = end;
                }
                SnapEdge primary = (SnapEdge) sides.first;
                SnapEdge secondary = (SnapEdge) sides.second;
                primary.clampToBounds(bounds, x, y, snapDistance, ratio);
                secondary.applyRatio(ratio);
                // If the ratio-derived edge comes within snap distance of the bounds, it is
                // snapped there and the primary edge is recomputed from the ratio instead.
                if (secondary.isNearEdge(bounds, snapDistance)) {
                    secondary.snapToEdge(bounds);
                    primary.applyRatio(ratio);
                }
                return;
            }
        }
    }

    @Override
    public final void applyBounds(float x, float y, Rect bounds, float snapDistance) {
        switch (mode) {
            case 0: {
                SnapEdge left = SnapEdge.LEFT;
                SnapEdge top = SnapEdge.TOP;
                SnapEdge right = SnapEdge.RIGHT;
                SnapEdge bottom = SnapEdge.BOTTOM;
                // Offsets are measured from the current centre. Example: centre (100, 100) and
                // pointer (130, 90) move left and right by 30 and top and bottom by -10, leaving
                // the size unchanged.
                float centerX = (left.position + right.position) / 2f;
                float centerY = (top.position + bottom.position) / 2f;
                float offsetX = x - centerX;
                float offsetY = y - centerY;

                left.move(offsetX);
                top.move(offsetY);
                right.move(offsetX);
                bottom.move(offsetY);

                // At most one edge per axis snaps, left before right and top before bottom. Its
                // opposite edge is moved by the delta that snapToEdge returns.
                if (left.isNearEdge(bounds, snapDistance)) {
                    float delta = left.snapToEdge(bounds);
                    right.move(delta);
                } else if (right.isNearEdge(bounds, snapDistance)) {
                    float delta = right.snapToEdge(bounds);
                    left.move(delta);
                }

                if (top.isNearEdge(bounds, snapDistance)) {
                    float delta = top.snapToEdge(bounds);
                    bottom.move(delta);
                } else if (bottom.isNearEdge(bounds, snapDistance)) {
                    float delta = bottom.snapToEdge(bounds);
                    top.move(delta);
                }
                return;
            }
            default:
                // Mode 1 clamps its two corner edges through the base method.
                super.applyBounds(x, y, bounds, snapDistance);
                return;
        }
    }
}
