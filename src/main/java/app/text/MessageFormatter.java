package app.text;

import java.util.Arrays;
import java.util.IllegalFormatException;

/**
 * Formats log messages that take arguments ("%s", "%d" and the like, as String.format).
 */
public final class MessageFormatter {

    private MessageFormatter() {
    }

    /**
     * The message formatted with args. Without args the message is returned as it is, and a
     * message that does not fit its args is kept with the args listed after it, so a bad pattern
     * never costs the log line.
     */
    public static String format(String message, Object... args) {
        String text = message == null ? "" : message;
        if (args == null || args.length == 0) {
            return text;
        }
        try {
            return String.format(text, args);
        } catch (IllegalFormatException e) {
            return text + ' ' + Arrays.toString(args);
        }
    }
}
