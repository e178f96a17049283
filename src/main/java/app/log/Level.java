package app.log;

/**
 * Severity of an {@link Event}, most severe first. LogForwarder goes by the ordinal: 2 is info and
 * 3 is debug.
 */
public enum Level {
    ERROR,
    WARN,
    INFO,
    DEBUG,
    TRACE
}
