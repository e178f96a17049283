/*
 * An animatable int property over a BaseDrawable, where kind picks the field: 0 is opacity, 1
 * rotateX, 2 rotate, 3 translateX, 4 translateY, and any other value rotateY. The Object-typed
 * setIntValue and get cast the target and delegate to the typed methods, with every case making
 * the same call.
 */
package app.indicator;

import app.anim.AnimatableProperty;

public final class IntProperty extends AnimatableProperty {
    public final int kind;

    public IntProperty(String str, int i) {
        super(str, 1);
        kind = i;
    }

    @Override
    public final void setIntValue(int i, Object obj) {
        switch(kind) {
            case 0: setValue((BaseDrawable) obj, i); return;
            case 1: setValue((BaseDrawable) obj, i); return;
            case 2: setValue((BaseDrawable) obj, i); return;
            case 3: setValue((BaseDrawable) obj, i); return;
            case 4: setValue((BaseDrawable) obj, i); return;
            default: setValue((BaseDrawable) obj, i); return;
        }
    }

    public final Integer getValue(BaseDrawable drawable) {
        switch(kind) {
            case 0:
                // Reading the opacity takes the field directly, while writing it at kind 0 goes
                // through setAlpha.
                return drawable.opacity;
            case 1:
                return drawable.rotateX;
            case 2:
                return drawable.rotate;
            case 3:
                return drawable.translateX;
            case 4:
                return drawable.translateY;
            default:
                return drawable.rotateY;
        }
    }

    public final void setValue(BaseDrawable drawable, int i) {
        switch(kind) {
            // Going through setAlpha lets the drawable react to the new opacity;
            // BaseCircleDrawable, for one, recomputes its colour there.
            case 0: drawable.setAlpha(i); return;
            case 1: drawable.rotateX = i; return;
            case 2: drawable.rotate = i; return;
            case 3: drawable.translateX = i; return;
            case 4: drawable.translateY = i; return;
            default: drawable.rotateY = i; return;
        }
    }

    @Override
    public final Object get(Object obj) {
        switch(kind) {
            case 0: return getValue((BaseDrawable) obj);
            case 1: return getValue((BaseDrawable) obj);
            case 2: return getValue((BaseDrawable) obj);
            case 3: return getValue((BaseDrawable) obj);
            case 4: return getValue((BaseDrawable) obj);
            default: return getValue((BaseDrawable) obj);
        }
    }
}
