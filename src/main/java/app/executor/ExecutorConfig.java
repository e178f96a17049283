package app.executor;

import android.os.SystemClock;

/**
 * Per-producer run state shared by every run of one GIF producer class (a static field of the
 * producer). {@code kind} tells the producers apart; {@link #prepare()} is called first thing in
 * each encode run and sets the state back to its start value, counting the run.
 */
public final class ExecutorConfig {
    public final int kind;
    /** Value the state starts from, and goes back to on each prepare. */
    public final int initial;
    public volatile int value;
    public volatile int runCount;
    public volatile long startedAt;

    public ExecutorConfig(int kind, int initial) {
        this.kind = kind;
        this.initial = initial;
        this.value = initial;
    }

    /** Starts a new run: the value returns to its initial one and the start time is taken. */
    public synchronized void prepare() {
        this.value = this.initial;
        this.runCount++;
        this.startedAt = SystemClock.uptimeMillis();
    }

    /** Same as {@link #prepare()}; some producers call it under this name. */
    public void reset() {
        prepare();
    }

    /** Milliseconds since the current run was prepared; 0 before the first run. */
    public long elapsed() {
        long started = this.startedAt;
        return started == 0L ? 0L : SystemClock.uptimeMillis() - started;
    }
}
