package crash;

/**
 * Receives a throwable that escaped a pool thread's task (see threading.PriorityThread), e.g. to
 * log it or rethrow it on another thread.
 */
public interface ThrowableHandler {
    void handle(Throwable throwable);
}
