package ac;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Shared pieces of generated code under a short name: text concatenation, the start and end of a
 * toString() builder, one hashCode() step and the bounded dispatcher of error reports.
 */
public final class f_2 {

    private f_2() {
    }

    /** Concatenates the two parts. */
    public static String B(String prefix, String value) {
        return prefix + value;
    }

    /** One hashCode() step: (hash + value.hashCode()) * multiplier; value must not be null. */
    public static int b(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static String c(String prefix, int value) {
        return prefix + value;
    }

    public static String e(String prefix, int first, String separator, int second) {
        return prefix + first + separator + second;
    }

    public static String f(String prefix, int first, String separator, int second, String suffix) {
        return prefix + first + separator + second + suffix;
    }

    public static String m(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    /** Appends the last value and the closing text, and returns the built text. */
    public static String p(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** Starts a toString() builder; the caller appends the remaining fields. */
    public static StringBuilder w(String prefix, String first, String separator, String second, String tail) {
        return new StringBuilder().append(prefix).append(first).append(separator).append(second).append(tail);
    }

    /** The dispatcher with the failure handler of the given kind (StringFormat.contextOf). */
    public static CoroutineContext y(int kind, CoroutineDispatcher dispatcher) {
        return dispatcher.plus(new app.fentador.ErrorLogHandler(kind));
    }
}
