/*
 * An animatable float property over a BaseDrawable, where kind picks the field. Kind 0 sets scale,
 * scaleX and scaleY together; 1 sets pivotX, 2 pivotY, 3 scaleX, and any other value scaleY. The
 * Object-typed setValue and get cast the target to BaseDrawable and delegate to the typed methods,
 * with every case making the same call.
 */
package app.indicator;

import app.anim.AnimatableProperty;

public final class FloatProperty extends AnimatableProperty {
    public final int kind;

    public FloatProperty(String str, int i) {
        super(str, 0);
        kind = i;
    }

    /**
     * A target that is not a BaseDrawable fails here with a ClassCastException.
     */
    @Override
    public final void setValue(Object obj, float f) {
        switch(kind) {
            case 0:
                setValue((BaseDrawable) obj, f);
                return;
            case 1:
                setValue((BaseDrawable) obj, f);
                return;
            case 2:
                setValue((BaseDrawable) obj, f);
                return;
            case 3:
                setValue((BaseDrawable) obj, f);
                return;
            default:
                setValue((BaseDrawable) obj, f);
                return;
        }
    }

    /**
     * Returns the field's value boxed as a Float.
     */
    public final Float getValue(BaseDrawable drawable) {
        switch(kind) {
            case 0:
                return drawable.scale;
            case 1:
                return drawable.pivotX;
            case 2:
                return drawable.pivotY;
            case 3:
                return drawable.scaleX;
            default:
                return drawable.scaleY;
        }
    }

    public final void setValue(BaseDrawable drawable, float f) {
        switch(kind) {
            case 0:
                // Uniform scale overwrites both axis scales, so setting it discards any separate x
                // or y scale, while reading kind 0 returns only scale.
                drawable.scale = f;
                drawable.scaleX = f;
                drawable.scaleY = f;
                return;
            case 1:
                drawable.pivotX = f;
                return;
            case 2:
                drawable.pivotY = f;
                return;
            case 3:
                drawable.scaleX = f;
                return;
            default:
                drawable.scaleY = f;
                return;
        }
    }

    @Override
    public final Object get(Object obj) {
        switch(kind) {
            case 0:
                return getValue((BaseDrawable) obj);
            case 1:
                return getValue((BaseDrawable) obj);
            case 2:
                return getValue((BaseDrawable) obj);
            case 3:
                return getValue((BaseDrawable) obj);
            default:
                return getValue((BaseDrawable) obj);
        }
    }
}
