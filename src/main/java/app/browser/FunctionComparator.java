/*
 * A Comparator that returns the Number produced by a two-argument function as an int. The action
 * value is stored, but every value takes the same path.
 */
package app.browser;

import kotlin.jvm.functions.Function2;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {
    public final Function2 compareFn;
    public final int action;

    public FunctionComparator(Function2 function2, int i) {
        this.action = i;
        this.compareFn = function2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.action) {

            default:
                return ((Number) this.compareFn.invoke(obj, obj2)).intValue();
        }
    }

}
