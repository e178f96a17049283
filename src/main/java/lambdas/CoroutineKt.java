package lambdas;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/**
 * Runs suspend blocks from plain threads (the encoders' frame decoders), blocking the calling
 * thread until the block is done.
 */
public final class CoroutineKt {
    private CoroutineKt() {
    }

    /** runBlocking: the block's result, or its exception rethrown; interruption is rethrown unchecked. */
    public static Object runSync(Function2 block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("interrupted while waiting for a frame", e);
        }
    }
}
