package app.common;

import app.text.StringSearchUtil;
import app.util2.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Shared pieces of generated code: log-text concatenation, the StringBuilder starts and ends of
 * toString(), the hashCode() step of data classes, the (a - b) * c + d float step and the bounded
 * dispatcher that error reports run on. Several names do the same thing; each is kept because
 * callers use it.
 */
public final class StringFormat {

    private StringFormat() {
    }

    // ---- dispatchers with a failure handler ----

    /**
     * The dispatcher with the failure handler of the given kind (app.fentador.ErrorLogHandler: 3 a
     * crash log upload, 4 an error report), so a failed upload or report is logged, not thrown.
     */
    public static CoroutineContext contextOf(int kind, CoroutineDispatcher dispatcher) {
        return dispatcher.plus(new app.fentador.ErrorLogHandler(kind));
    }

    public static CoroutineContext buildContext(int kind, CoroutineDispatcher dispatcher) {
        return contextOf(kind, dispatcher);
    }

    public static CoroutineContext combine(int kind, CoroutineDispatcher dispatcher) {
        return contextOf(kind, dispatcher);
    }

    public static CoroutineContext combineContext(int kind, CoroutineDispatcher dispatcher) {
        return contextOf(kind, dispatcher);
    }

    public static CoroutineContext contextFor(int kind, CoroutineDispatcher dispatcher) {
        return contextOf(kind, dispatcher);
    }

    public static CoroutineContext contextWith(int kind, CoroutineDispatcher dispatcher) {
        return contextOf(kind, dispatcher);
    }

    public static CoroutineContext dispatcherContext(int kind, CoroutineDispatcher dispatcher) {
        return contextOf(kind, dispatcher);
    }

    public static CoroutineContext limited(int kind, CoroutineDispatcher dispatcher) {
        return contextOf(kind, dispatcher);
    }

    public static CoroutineContext limitedContext(int kind, CoroutineDispatcher dispatcher) {
        return contextOf(kind, dispatcher);
    }

    public static CoroutineContext withDispatcher(int kind, CoroutineDispatcher dispatcher) {
        return contextOf(kind, dispatcher);
    }

    public static CoroutineContext withFlags(int kind, CoroutineDispatcher dispatcher) {
        return contextOf(kind, dispatcher);
    }

    public static CoroutineContext withParallelism(int kind, CoroutineDispatcher dispatcher) {
        return contextOf(kind, dispatcher);
    }

    // ---- hashCode steps ----

    /**
     * One step of a data class hashCode: (hash + value.hashCode()) * multiplier. The value must
     * not be null; callers pass only non-null fields here.
     */
    public static int combineHash(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int addHash(String value, int hash, int multiplier) {
        return combineHash(value, hash, multiplier);
    }

    public static int hashAdd(String value, int hash, int multiplier) {
        return combineHash(value, hash, multiplier);
    }

    public static int hashCombine(String value, int hash, int multiplier) {
        return combineHash(value, hash, multiplier);
    }

    public static int hashStep(String value, int hash, int multiplier) {
        return combineHash(value, hash, multiplier);
    }

    public static int hashWith(String value, int hash, int multiplier) {
        return combineHash(value, hash, multiplier);
    }

    public static int mixHash(String value, int hash, int multiplier) {
        return combineHash(value, hash, multiplier);
    }

    // ---- concatenation to String ----

    public static String concat(String prefix, String value) {
        return prefix + value;
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String concat(String prefix, int value) {
        return prefix + value;
    }

    public static String concat(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(String prefix, int first, String separator, int second) {
        return prefix + first + separator + second;
    }

    public static String concat(String prefix, int first, String separator, String second) {
        return prefix + first + separator + second;
    }

    public static String concat(String prefix, int first, String separator, int second, String suffix) {
        return prefix + first + separator + second + suffix;
    }

    public static String concat3(String prefix, String value, String suffix) {
        return concat(prefix, value, suffix);
    }

    public static String concatInt(String prefix, int value) {
        return concat(prefix, value);
    }

    public static String concatIntInt(String prefix, int first, String separator, int second) {
        return concat(prefix, first, separator, second);
    }

    public static String concatInts(String prefix, int first, String separator, int second) {
        return concat(prefix, first, separator, second);
    }

    public static String concatIntString(String prefix, int first, String separator, String second) {
        return concat(prefix, first, separator, second);
    }

    public static String concatObject(String prefix, Object value) {
        return concat(prefix, value);
    }

    public static String concatStrings(String prefix, String value) {
        return concat(prefix, value);
    }

    public static String append(String prefix, String value) {
        return concat(prefix, value);
    }

    public static String appendInt(String prefix, int value) {
        return concat(prefix, value);
    }

    public static String appendInts(String prefix, int first, String separator, int second) {
        return concat(prefix, first, separator, second);
    }

    public static String appendString(String prefix, String value) {
        return concat(prefix, value);
    }

    public static String c(String prefix, int value) {
        return concat(prefix, value);
    }

    public static String format(String prefix, String value) {
        return concat(prefix, value);
    }

    public static String format(String prefix, int value) {
        return concat(prefix, value);
    }

    public static String format(String prefix, int value, String suffix) {
        return concat(prefix, value, suffix);
    }

    public static String format(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String formatLabel(String prefix, String value) {
        return concat(prefix, value);
    }

    public static String formatValue(String prefix, Object value) {
        return concat(prefix, value);
    }

    public static String j(String prefix, Object value) {
        return concat(prefix, value);
    }

    public static String join(String prefix, String value) {
        return concat(prefix, value);
    }

    public static String join(String prefix, String value, String suffix) {
        return concat(prefix, value, suffix);
    }

    public static String join(String prefix, int first, String separator, int second) {
        return concat(prefix, first, separator, second);
    }

    public static String join(String prefix, int first, String separator, String second) {
        return concat(prefix, first, separator, second);
    }

    public static String joinFields(String prefix, int first, String separator, int second, String suffix) {
        return concat(prefix, first, separator, second, suffix);
    }

    public static String joinInt(String prefix, int value) {
        return concat(prefix, value);
    }

    public static String joinIntString(String prefix, int first, String separator, String second) {
        return concat(prefix, first, separator, second);
    }

    public static String joinParts(String prefix, int first, String separator, String second) {
        return concat(prefix, first, separator, second);
    }

    public static String joinText(String prefix, String value, String suffix) {
        return concat(prefix, value, suffix);
    }

    public static String joinTwoInts(String prefix, int first, String separator, int second) {
        return concat(prefix, first, separator, second);
    }

    public static String plus(String prefix, String value) {
        return concat(prefix, value);
    }

    public static String withInt(String prefix, int value) {
        return concat(prefix, value);
    }

    public static String withNumber(String prefix, int value) {
        return concat(prefix, value);
    }

    public static String withTwoInts(String prefix, int first, String separator, int second) {
        return concat(prefix, first, separator, second);
    }

    public static String wrapInt(String prefix, int value, String suffix) {
        return concat(prefix, value, suffix);
    }

    public static String wrapNumber(String prefix, int value, String suffix) {
        return concat(prefix, value, suffix);
    }

    // ---- StringBuilder starts: the caller appends the rest ----

    public static StringBuilder builder(String prefix, int first, String separator, int second, String tail) {
        return new StringBuilder().append(prefix).append(first).append(separator).append(second).append(tail);
    }

    public static StringBuilder beginIntRecord(String prefix, int first, String separator, int second, String tail) {
        return builder(prefix, first, separator, second, tail);
    }

    public static StringBuilder builderWithTwoInts(String prefix, int first, String separator, int second, String tail) {
        return builder(prefix, first, separator, second, tail);
    }

    public static StringBuilder join(String prefix, int first, String separator, int second, String tail) {
        return builder(prefix, first, separator, second, tail);
    }

    public static StringBuilder joinValues(String prefix, int first, String separator, int second, String tail) {
        return builder(prefix, first, separator, second, tail);
    }

    public static StringBuilder newBuilder(String prefix, int first, String separator, int second, String tail) {
        return builder(prefix, first, separator, second, tail);
    }

    public static StringBuilder startBuilder(String prefix, int first, String separator, int second, String tail) {
        return builder(prefix, first, separator, second, tail);
    }

    public static StringBuilder beginRecord(String prefix, String first, String separator, String second, String tail) {
        return new StringBuilder().append(prefix).append(first).append(separator).append(second).append(tail);
    }

    public static StringBuilder builderOf(String prefix, String first, String separator, String second, String tail) {
        return beginRecord(prefix, first, separator, second, tail);
    }

    public static StringBuilder builderOf(String prefix, int value, String tail) {
        return new StringBuilder().append(prefix).append(value).append(tail);
    }

    public static StringBuilder startMessage(String prefix, long value, String tail) {
        return new StringBuilder().append(prefix).append(value).append(tail);
    }

    // ---- StringBuilder ends: the last value, the closing text, then toString() ----

    public static String appendTail(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        return appendTail(builder, value, suffix);
    }

    public static String finishRecord(StringBuilder builder, String value, String suffix) {
        return appendTail(builder, value, suffix);
    }

    public static String join(StringBuilder builder, String value, String suffix) {
        return appendTail(builder, value, suffix);
    }

    public static String joinParts(StringBuilder builder, String value, String suffix) {
        return appendTail(builder, value, suffix);
    }

    public static String finish(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendIntTail(StringBuilder builder, int value, String suffix) {
        return finish(builder, value, suffix);
    }

    public static String finishLong(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    // ---- other text ----

    /** A byte count with the unit, e.g. 1536 with 1 decimal gives 1.5KB. */
    public static String formatSize(int decimals, long bytes) {
        return ResultKt.formatSize(decimals, bytes);
    }

    /** The file base name of a frame index, zero-padded so that names sort in frame order. */
    public static String indexName(String index) {
        return StringSearchUtil.normalize(index);
    }

    // ---- float step ----

    /** (a - b) * scale + offset: a length scaled and placed at an offset, or a linear step. */
    public static float scaleAndOffset(float a, float b, float scale, float offset) {
        return (a - b) * scale + offset;
    }

    public static float interpolate(float a, float b, float scale, float offset) {
        return scaleAndOffset(a, b, scale, offset);
    }

    public static float scaleFrom(float a, float b, float scale, float offset) {
        return scaleAndOffset(a, b, scale, offset);
    }
}
