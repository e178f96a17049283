/*
 * Table built once at class load, sized by ArrayHelpers.copyPrefix(4). Entry 2 is 1, entry 3 is 2,
 * and all other entries stay 0.
 */
package gif.parse;

import app.ui.ArrayHelpers;

public abstract class DisposalIndexTable {
    public static final int[] indexTable;

    static {
        int[] iArr = new int[ArrayHelpers.INSTANCE.copyPrefix(4).length];
        try {
            iArr[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[3] = 2;
        } catch (NoSuchFieldError e2) {
        }
        indexTable = iArr;
    }
}
