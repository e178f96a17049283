/*
 * A Comparator that orders items by a key the selector takes from each one. Action 0 sorts
 * ascending, action 1 sorts descending by swapping the arguments, and any other action compares
 * the keys' toString() text.
 */
package app.browser;

import kotlin.jvm.functions.Function1;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class KeySelectComparator implements Comparator {
    public final Function1 selector;
    public final int action;

    public KeySelectComparator(int i, Function1 viewCallback) {
        action = i;
        selector = viewCallback;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (action) {
            case 0:
                // compareValues accepts null keys and orders null before any non-null key.
                return ComparisonsKt.compareValues((Comparable) selector.invoke(obj), (Comparable) selector.invoke(obj2));
            case 1:
                return ComparisonsKt.compareValues((Comparable) selector.invoke(obj2), (Comparable) selector.invoke(obj));
            default:
                return ComparisonsKt.compareValues(selector.invoke(obj).toString(), selector.invoke(obj2).toString());
        }
    }

}
