/*
 * Bundles the layout and styling options that DialogBuilder reads, with defaults set at
 * construction; clone gives a copy.
 */
package app.systembar;

import android.view.View;

import java.util.HashMap;

public final class ViewOptions implements Cloneable {
    public View anchorView;
    public View contentView;
    public Listener listener;
    public int gravity = 0;
    /**
     * -16777216 is 0xFF000000, opaque black as an ARGB color int.
     */
    public int backgroundColor = -16777216;
    public boolean flagC = false;
    public boolean flagD = false;
    public final HashMap extras = new HashMap();
    public boolean flagF = false;
    public NavBarObserver observer;
    public boolean flagI = false;
    public int cornerRadius = 18;
    public boolean flagK = true;
    public boolean flagL = true;
    public boolean flagM = false;

    @Override
    public final Object clone() {
        try {
            // Object.clone copies fields shallowly, so a clone shares the same extras map, views,
            // listener and observer.
            return (ViewOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            // Reached only if cloning is refused, which implementing Cloneable prevents.
            e.printStackTrace();
            return null;
        }
    }
}
