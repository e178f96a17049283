/*
 * Models the four edges of an axis-aligned box, with each enum constant holding its own mutable
 * position. The box is therefore global state, read and written through LEFT, TOP, RIGHT and
 * BOTTOM. Drag code can use it to move an edge, clamp it against bounds and a 40-pixel minimum,
 * snap it to a hit rectangle, or test how close it is to that rectangle. It can also recompute one
 * edge from the other three to keep a width-to-height ratio. isOutsideAfterShift previews whether
 * snapping a neighbouring edge and re-deriving this one would push the box out of the rectangle.
 */
package app.snap;

import android.graphics.Rect;

import app.common.StringFormat;

public enum SnapEdge {
    LEFT, TOP, RIGHT, BOTTOM;

    /**
     * There is one value per constant, shared by every user of the enum, and nothing here resets
     * it. All four edges must therefore be set before applyRatio or the bound checks read them.
     */
    public float position;

    /**
     * ratio is width over height: LEFT and RIGHT are set from height times ratio, and TOP and
     * BOTTOM from width divided by ratio, each keeping the opposite edge fixed. With LEFT 0, RIGHT
     * 200, TOP 0, BOTTOM 100 and ratio 2, LEFT stays 200 - 100*2 = 0 and TOP stays 100 - 200/2 =
     * 0. A ratio of 0 gives infinite or NaN positions for TOP and BOTTOM.
     */
    public final void applyRatio(float ratio) {
        float edgeL = LEFT.position;
        float edgeT = TOP.position;
        float edgeR = RIGHT.position;
        float edgeB = BOTTOM.position;
        switch (this) {
            case LEFT:
                position = edgeR - (edgeB - edgeT) * ratio;
                break;
            case TOP:
                position = edgeB - (edgeR - edgeL) / ratio;
                break;
            case RIGHT:
                // RIGHT delegates to StringFormat.scaleAndOffset with bottom, top, ratio and left;
                // isOutsideAfterShift makes the same call, so the two agree only while both keep
                // this argument order.
                position = StringFormat.scaleAndOffset(edgeB, edgeT, ratio, edgeL);
                break;
            case BOTTOM:
                position = (edgeR - edgeL) / ratio + edgeT;
        }
    }

    public final void move(float delta) {
        this.position += delta;
    }

    /**
     * Returns the signed distance moved: LEFT at 12 with hitRect.left 0 becomes 0 and returns -12.
     */
    public final float snapToEdge(Rect hitRect) {
        float oldPos = this.position;
        switch (this) {
            case LEFT:
                this.position = hitRect.left;
                break;
            case TOP:
                this.position = hitRect.top;
                break;
            case RIGHT:
                this.position = hitRect.right;
                break;
            case BOTTOM:
                this.position = hitRect.bottom;
        }
        return this.position - oldPos;
    }

    /**
     * Distance is measured inward from the matching side, so a negative value, meaning the edge is
     * already past that side, also counts as near. With hitRect.left 0 and threshold 10, LEFT at
     * -3 or at 5 returns true, and LEFT at 15 returns false.
     */
    public final boolean isNearEdge(Rect hitRect, float threshold) {
        switch (this) {
            case LEFT:
                return position - hitRect.left < threshold;
            case TOP:
                return position - hitRect.top < threshold;
            case RIGHT:
                return hitRect.right - position < threshold;
            case BOTTOM:
                return hitRect.bottom - position < threshold;
            default:
                return false;
        }
    }

    /**
     * Arguments are in the order top, left, bottom, right, unlike Rect. Any one side beyond
     * hitRect makes the result true, while merely touching a side does not.
     */
    public static boolean isOutOfBounds(Rect hitRect, float top, float left, float bottom, float right) {
        return top < hitRect.top || left < hitRect.left || bottom > hitRect.bottom || right > hitRect.right;
    }

    // Moves the neighbor onto its side of hitRect and checks whether the box kept at the given ratio leaves hitRect.
    public final boolean isOutsideAfterShift(SnapEdge neighbor, Rect hitRect, float ratio) {
        float neighborPos = neighbor.position;
        float neighborTarget;
        switch (neighbor) {
            case LEFT:
                neighborTarget = hitRect.left;
                break;
            case TOP:
                neighborTarget = hitRect.top;
                break;
            case RIGHT:
                neighborTarget = hitRect.right;
                break;
            case BOTTOM:
                neighborTarget = hitRect.bottom;
                break;
            default:
                neighborTarget = neighborPos;
        }
        // shift is how far the neighbour must travel to reach its side of hitRect. The edge
        // opposite the neighbour is moved by the negated shift, and then this edge is re-derived
        // with the same formula as applyRatio.
        float shift = neighborTarget - neighborPos;
        switch (this) {
            case LEFT:
                if (neighbor.equals(TOP)) {
                    float top = hitRect.top;
                    float bottom = BOTTOM.position - shift;
                    float right = RIGHT.position;
                    // Example: hitRect 0,0,100,100 with LEFT 20, TOP 10, RIGHT 80, BOTTOM 70 and
                    // ratio 1 gives shift -10. That makes top 0, bottom 80 and left 80 - 80 = 0,
                    // so the box 0,0,80,80 stays inside and the result is false.
                    return isOutOfBounds(hitRect, top, right - (bottom - top) * ratio, bottom, right);
                }
                if (neighbor.equals(BOTTOM)) {
                    float bottom = hitRect.bottom;
                    float top = TOP.position - shift;
                    float right = RIGHT.position;
                    return isOutOfBounds(hitRect, top, right - (bottom - top) * ratio, bottom, right);
                }
                break;
            case TOP:
                if (neighbor.equals(LEFT)) {
                    float left = hitRect.left;
                    float right = RIGHT.position - shift;
                    float bottom = BOTTOM.position;
                    return isOutOfBounds(hitRect, bottom - (right - left) / ratio, left, bottom, right);
                }
                if (neighbor.equals(RIGHT)) {
                    float right = hitRect.right;
                    float left = LEFT.position - shift;
                    float bottom = BOTTOM.position;
                    return isOutOfBounds(hitRect, bottom - (right - left) / ratio, left, bottom, right);
                }
                break;
            case RIGHT:
                if (neighbor.equals(TOP)) {
                    float top = hitRect.top;
                    float bottom = BOTTOM.position - shift;
                    float left = LEFT.position;
                    return isOutOfBounds(hitRect, top, left, bottom, StringFormat.scaleAndOffset(bottom, top, ratio, left));
                }
                if (neighbor.equals(BOTTOM)) {
                    float bottom = hitRect.bottom;
                    float top = TOP.position - shift;
                    float left = LEFT.position;
                    return isOutOfBounds(hitRect, top, left, bottom, StringFormat.scaleAndOffset(bottom, top, ratio, left));
                }
                break;
            case BOTTOM:
                if (neighbor.equals(LEFT)) {
                    float left = hitRect.left;
                    float right = RIGHT.position - shift;
                    float top = TOP.position;
                    return isOutOfBounds(hitRect, top, left, (right - left) / ratio + top, right);
                }
                if (neighbor.equals(RIGHT)) {
                    float right = hitRect.right;
                    float left = LEFT.position - shift;
                    float top = TOP.position;
                    return isOutOfBounds(hitRect, top, left, (right - left) / ratio + top, right);
                }
                break;
        }
        // Reached when the neighbour is on the same axis, such as LEFT with RIGHT or LEFT with
        // itself, so those pairs always report outside.
        return true;
    }

    // Keeps at least 40 px to the opposite edge; snaps to the bounds when closer than minSize.
    public final void clampToBounds(Rect bounds, float touchX, float touchY, float minSize, float ratio) {
        switch (this) {
            case LEFT: {
                float lower = bounds.left;
                // A touch within minSize of bounds.left, including one left of it, snaps LEFT
                // straight to bounds.left with none of the 40-pixel limits applied.
                if (!(touchX - lower < minSize)) {
                    float edgeR = RIGHT.position;
                    float limit = edgeR - 40.0f;
                    // The second limit keeps the height implied by ratio at 40 or more. With RIGHT
                    // at 200, ratio 2 and touchX 150, the width limit of 160 does not apply and
                    // (200 - 150) / 2 = 25 is under 40. LEFT therefore becomes min(150, 200 - 80)
                    // = 120, giving width 80 and height 40.
                    lower = Math.min(touchX, Math.min(touchX >= limit ? limit : Float.POSITIVE_INFINITY,
                            (edgeR - touchX) / ratio <= 40.0f ? edgeR - ratio * 40.0f : Float.POSITIVE_INFINITY));
                }
                position = lower;
                break;
            }
            case TOP: {
                float lower = bounds.top;
                if (!(touchY - lower < minSize)) {
                    float edgeB = BOTTOM.position;
                    float limit = edgeB - 40.0f;
                    // This mirrors LEFT on the vertical axis: the implied width (edgeB - touchY) *
                    // ratio is kept at 40 or more by capping at edgeB - 40 / ratio.
                    lower = Math.min(touchY, Math.min(touchY >= limit ? limit : Float.POSITIVE_INFINITY,
                            (edgeB - touchY) * ratio <= 40.0f ? edgeB - 40.0f / ratio : Float.POSITIVE_INFINITY));
                }
                position = lower;
                break;
            }
            case RIGHT: {
                float upper = bounds.right;
                if (!(upper - touchX < minSize)) {
                    float edgeL = LEFT.position;
                    float limit = edgeL + 40.0f;
                    // max and negative infinity are used because RIGHT is pushed outward. A touchX
                    // at or below LEFT + 40, or an implied height under 40, raises the position to
                    // the larger of those limits.
                    upper = Math.max(touchX, Math.max(touchX <= limit ? limit : Float.NEGATIVE_INFINITY,
                            (touchX - edgeL) / ratio <= 40.0f ? ratio * 40.0f + edgeL : Float.NEGATIVE_INFINITY));
                }
                position = upper;
                break;
            }
            case BOTTOM: {
                float upper = bounds.bottom;
                if (!(upper - touchY < minSize)) {
                    float edgeT = TOP.position;
                    float limit = edgeT + 40.0f;
                    // Same rule as TOP, but pushed downward; the two limits are listed in the
                    // opposite order to RIGHT, which does not change the max.
                    upper = Math.max(touchY, Math.max((touchY - edgeT) * ratio <= 40.0f ? 40.0f / ratio + edgeT : Float.NEGATIVE_INFINITY,
                            touchY <= limit ? limit : Float.NEGATIVE_INFINITY));
                }
                position = upper;
                break;
            }
        }
    }
}
