/*
 * Mutable log settings that default to logs/logs.txt, maxFiles 3 and disabled.
 */
package app.log3;

public final class LogConfig {
    public String directory = "logs";
    public String fileName = "logs.txt";
    public int maxFiles = 3;
    public boolean enabled = false;
}
