/*
 * Carries a mode number with enabled and active flags; only mode 3 changes toString, building the
 * text by passing this object and a fresh GrowableIntArray to ToStringWriter, while other modes
 * keep Object's default text.
 */
package webdialog;

import java.util.HashMap;
import java.util.HashSet;

import collections.GrowableIntArray;
import consent.ConstantsMap;
import tostring.ToStringWriter;

public final class FlagHolder {
    public final int mode;

    public boolean active;

    public final boolean enabled;

    /**
     * Defaults to mode 1, enabled, with active left false.
     */
    public FlagHolder() {
        mode = 1;
        this.enabled = true;
    }

    public FlagHolder(int mode, boolean enabled, boolean active) {
        this.mode = mode;
        this.enabled = enabled;
        this.active = active;
    }

    public final String toString() {
        switch (mode) {
            case 3: {
                HashMap hashMap = ConstantsMap.entries;
                HashSet hashSet = ToStringWriter.seen;
                StringBuilder sb = new StringBuilder();
                ToStringWriter.write(this, GrowableIntArray.create(), sb);
                return sb.toString();
            }
            default: {
                return super.toString();
            }
        }
    }
}
