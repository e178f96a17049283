package tasks;

import pool.PoolConfig;

/**
 * The configurations the Application chose for the CPU and IO task pools.
 */
public final class PoolConfigs {
    public static volatile PoolConfig cpuConfig;
    public static volatile PoolConfig ioConfig;

    private PoolConfigs() {
    }
}
