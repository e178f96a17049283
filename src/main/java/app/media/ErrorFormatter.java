package app.media;

import kotlin.Result;

/**
 * Reads the outcome of a step kept as a kotlin.Result value from Java: a failed step is held as a
 * {@code Result.Failure} around its exception, anything else is the step's value.
 */
public final class ErrorFormatter {

    private ErrorFormatter() {
    }

    /** The exception of a failed outcome, or null when the step succeeded. */
    public static Throwable exceptionOrNull(Object outcome) {
        if (outcome instanceof Result.Failure) {
            return ((Result.Failure) outcome).exception;
        }
        return null;
    }

    /** Same as exceptionOrNull. */
    public static Throwable exceptionOf(Object outcome) {
        return exceptionOrNull(outcome);
    }

    /** The outcome as Kotlin prints a Result: "Failure(exception)" or "Success(value)". */
    public static String format(Object outcome) {
        Throwable error = exceptionOrNull(outcome);
        return error != null ? "Failure(" + error + ")" : "Success(" + outcome + ")";
    }

    /** Same as format. */
    public static String errorOf(Object outcome) {
        return format(outcome);
    }
}
