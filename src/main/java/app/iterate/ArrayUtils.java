package app.iterate;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Array and sequence helpers kept together by the shrinker; each is the Kotlin runtime call of the
 * same name.
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    /** Index of the first element equal to {@code element}, or -1. */
    public static int indexOf(Object[] array, Object element) {
        return ArraysKt.indexOf(array, element);
    }

    /** seed, next(seed), next(next(seed)), ... until next returns null. */
    public static Sequence generate(Object seed, Function1 next) {
        return SequencesKt.generateSequence(seed, next);
    }

    /** Copies all of {@code source} to the start of {@code destination}; returns destination. */
    public static int[] copyInto(int[] source, int[] destination) {
        return ArraysKt.copyInto(source, destination, 0, 0, source.length);
    }
}
