/*
 * Native logging entry points with no Java body. open sets up file logging, logWrite records
 * entries, and flush and close finish writing.
 */
package tv.athena.klog.hide.writer;

public abstract class FileLog {
    public static native void close();

    public static native void fileMaxSize(int i);

    public static native void flush(boolean z);

    public static native void level(int i);

    public static native void logWrite(int i, String str, String str2, String str3, int i2, int i3, int i4, int i5, String str4, boolean z, boolean z2);

    public static native void open(String str, String str2, String str3, int i, int i2, String str4, boolean z, boolean z2);

    public static native void useConsoleLog(boolean z);
}
