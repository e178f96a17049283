package app.text;

/**
 * Appends the parts of a generated toString() in one call: a value, the separator after it, the
 * next value and the separator after that.
 */
public final class StringAppender {
    private StringAppender() {
    }

    public static void appendParts(StringBuilder builder, String first, String firstSeparator,
                                   String second, String secondSeparator) {
        builder.append(first).append(firstSeparator).append(second).append(secondSeparator);
    }
}
