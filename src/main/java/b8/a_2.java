/*
 * Subclass of t7.c_2 that only passes an s7.e_2 to the superclass constructor.
 */
package b8;

import s7.e_2;

import t7.c_2;

public final class a_2 extends c_2 {
    public a_2(e_2 config) {
        super(config);
    }
}
