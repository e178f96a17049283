/*
 * Base class for handle anchors. It holds the two edges a handle drives in an EdgePair, whose
 * order subclasses may swap before use.
 */
package layout.anchor;

import android.graphics.Rect;

import imagecache.EdgePair;
import app.snap.SnapEdge;

public abstract class BaseAnchor {

    public final SnapEdge start;
    public final SnapEdge end;
    public final EdgePair sides;

    public BaseAnchor(SnapEdge start, SnapEdge end) {
        this.start = start;
        this.end = end;
        sides = new EdgePair(11, start, end);
    }

    public abstract void adjust(Rect bounds, float x, float y, float ratio, float snapDistance);

    /**
     * Clamps each non-null edge toward the point with ratio 1, first then second. A SideAnchor
     * leaves one slot null, and that slot is skipped.
     */
    public void applyBounds(float x, float y, Rect bounds, float snapDistance) {
        SnapEdge a = (SnapEdge) sides.first;
        SnapEdge b = (SnapEdge) sides.second;
        if (a != null) a.clampToBounds(bounds, x, y, snapDistance, 1f);
        if (b != null) b.clampToBounds(bounds, x, y, snapDistance, 1f);
    }
}
