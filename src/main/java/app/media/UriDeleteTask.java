/*
 * Coroutine body that deletes uri through resolver and settles completion, a continuation separate
 * from the coroutine's own. It resumes completion with true when at least one row was affected,
 * and with false when none was or when the delete throws. Failures are caught, turned into a
 * failure result and logged rather than rethrown, and the body always returns Unit.
 */
package app.media;

import android.content.ContentResolver;
import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.util2.AppUtils;
import app.util2.ResultKt;

// Real delete after user approval (coroutine)
public final class UriDeleteTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    public final ContentResolver resolver;
    public final Uri uri;
    /**
     * Resumed by invokeSuspend; the last constructor argument is the coroutine's own continuation,
     * which goes to super.
     */
    public final Continuation completion;

    public UriDeleteTask(ContentResolver contentResolver, Uri uri, Continuation continuation, Continuation continuation2) {
        super(2, continuation2);
        this.resolver = contentResolver;
        this.uri = uri;
        this.completion = continuation;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start builds a fresh instance with the same target and completion, and stores the
        // scope on it.
        UriDeleteTask replacement = new UriDeleteTask(this.resolver, this.uri, this.completion, continuation);
        replacement.scope = obj;
        return replacement;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final UriDeleteTask replacement = (UriDeleteTask) this.create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body runs at once on the new instance, and invoke returns Unit whatever it does.
        replacement.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object unitx;
        Unit unitx2;

        Unit unit = Unit.INSTANCE;
        final Continuation completion = this.completion;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        try {
            // Null selection and arguments apply the delete to the uri itself; for example, 1 row
            // affected gives true and 0 gives false.
            int deleted = this.resolver.delete(this.uri, null, null);
            Logger.logger.getClass();
            AppUtils.logInfo("FileUtil", "real delete row affected:" + deleted);
            completion.resumeWith(Boolean.valueOf(deleted > 0));
            unitx = unit;
        } catch (Throwable th) {
            unitx = kotlin.ResultKt.createFailure(th);
        }
        // Null when the block finished normally, otherwise the caught throwable.
        final Throwable exceptionOfx = ErrorFormatter.exceptionOf(unitx);
        if (exceptionOfx != null) {
            Logger.logError("FileUtil", "real again error:" + exceptionOfx);
            completion.resumeWith(Boolean.FALSE);
            unitx2 = unit;
        } else {
            unitx2 = unit;
        }
        return unitx2;
    }
}
