package app.log;

/**
 * One log call handed to a {@link LogSink}: the level, the message and the arguments for its
 * placeholders.
 */
public final class Event {
    public final Level level;
    public final String message;
    public final Object[] args;

    public Event(Level level, String message, Object... args) {
        this.level = level;
        this.message = message;
        this.args = args;
    }
}
