package app.log;

/**
 * Receives log events, for example from the encoder's logger, and writes them somewhere.
 */
public interface LogSink {
    void log(Event event);
}
