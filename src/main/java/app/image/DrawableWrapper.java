/*
 * Holds a non-null drawable for the resource interface and gives out a separate copy of it on each
 * request whenever the drawable allows one.
 */
package app.image;

import android.graphics.drawable.Drawable;

import engine.Initializable;
import engine.Resource;

public abstract class DrawableWrapper implements Resource, Initializable {
  public final Drawable drawable;


  public DrawableWrapper(Drawable drawable) {
    if (drawable == null) {
      throw new NullPointerException("Argument must not be null");
    }
    this.drawable = drawable;
  }

  @Override
  public final Object get() {
    Drawable.ConstantState constantState = drawable.getConstantState();
    // A drawable without a constant state is returned as the same shared instance.
    return constantState == null ? drawable : constantState.newDrawable();
  }
}
