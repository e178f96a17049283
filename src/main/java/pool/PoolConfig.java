package pool;

/**
 * Configuration of one task pool: its size, how long idle threads live, and the two timeouts in
 * milliseconds the pool is given.
 */
public final class PoolConfig {
    public final int poolSize;
    public final int keepAliveMs;
    public final int timeoutMs;
    public final int maxTimeoutMs;

    public PoolConfig(int poolSize, int keepAliveMs, int timeoutMs, int maxTimeoutMs) {
        this.poolSize = poolSize;
        this.keepAliveMs = keepAliveMs;
        this.timeoutMs = timeoutMs;
        this.maxTimeoutMs = maxTimeoutMs;
    }

    @Override
    public String toString() {
        return "PoolConfig{poolSize=" + poolSize + ", keepAliveMs=" + keepAliveMs + ", timeoutMs=" + timeoutMs
                + ", maxTimeoutMs=" + maxTimeoutMs + "}";
    }
}
