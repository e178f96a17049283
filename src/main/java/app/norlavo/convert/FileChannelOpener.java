/*
 * Coroutine body that opens a FileChannel for writing to the captured file and returns it as its
 * result. Unlike the Unit-returning bodies next to it, invoke passes the channel from
 * invokeSuspend straight back to the caller.
 */
package app.norlavo.convert;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FileChannelOpener extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File $file;

    public FileChannelOpener(File file, Continuation continuation) {
        super(2, continuation);
        this.$file = file;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new FileChannelOpener(this.$file, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((FileChannelOpener) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        try {
            ResultKt.throwOnFailure(object);
            // FileOutputStream creates the file or truncates an existing one to zero length. The
            // channel is the only handle returned, so the caller owns closing it.
            return new FileOutputStream(this.$file).getChannel();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Passes checked exceptions on unchanged, since invokeSuspend declares none.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
