/*
 * Maps each drag handle of a rectangle to the anchor that moves it. Corners use CornerAnchor with
 * their two edges. Sides use SideAnchor, with axis 1 for left and right and axis 0 for top and
 * bottom. CENTER uses the no-argument CornerAnchor, which moves the whole rectangle.
 */
package layout.anchor;

import app.snap.SnapEdge;

public enum AnchorPoint {
    TOP_LEFT(new CornerAnchor(SnapEdge.TOP, SnapEdge.LEFT)),
    TOP_RIGHT(new CornerAnchor(SnapEdge.TOP, SnapEdge.RIGHT)),
    BOTTOM_LEFT(new CornerAnchor(SnapEdge.BOTTOM, SnapEdge.LEFT)),
    BOTTOM_RIGHT(new CornerAnchor(SnapEdge.BOTTOM, SnapEdge.RIGHT)),
    LEFT(new SideAnchor(SnapEdge.LEFT, 1)),
    TOP(new SideAnchor(SnapEdge.TOP, 0)),
    RIGHT(new SideAnchor(SnapEdge.RIGHT, 1)),
    BOTTOM(new SideAnchor(SnapEdge.BOTTOM, 0)),
    CENTER(new CornerAnchor());

    public final BaseAnchor anchor;

    AnchorPoint(BaseAnchor anchor) {
        this.anchor = anchor;
    }
}
