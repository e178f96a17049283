package app.lambdas;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The kotlinx.coroutines dispatchers as static fields, the form in which the Java code reads them.
 */
public final class Dispatchers {
    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();
    public static final CoroutineDispatcher io = IO;
    /** Background work: the IO pool, as the Kotlin code's crash reports and loaders use. */
    public static final CoroutineDispatcher background = IO;
    public static final CoroutineDispatcher BACKGROUND = IO;
    public static final CoroutineDispatcher DEFAULT = kotlinx.coroutines.Dispatchers.getDefault();
    public static final MainCoroutineDispatcher MAIN = kotlinx.coroutines.Dispatchers.getMain();
    public static final MainCoroutineDispatcher main = MAIN;

    private Dispatchers() {
    }
}
