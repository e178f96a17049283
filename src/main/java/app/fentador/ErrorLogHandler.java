/*
 * Coroutine exception handler that logs an uncaught failure under a tag and message chosen by
 * kind, from 0 through 5. Kind 0 also passes the failure's message and throwable to c_2.z. Any
 * other kind value falls through the switch without logging.
 */
package app.fentador;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import app.media.Logger;

public final class ErrorLogHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;

    public ErrorLogHandler(int kind) {
        // Registering under CoroutineExceptionHandler.Key lets a context built with plus pick this
        // element up as its exception handler.
        super(CoroutineExceptionHandler.Key);
        this.kind = kind;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        int selector;
        selector = this.kind;
        switch (selector) {
            case 0:
                Logger.error("FentaDorPage", "export gallery failed", throwable);
                androidx.media3.common.util.c_2.z("export gallery failed:", throwable.getMessage(), throwable, null);
                return;
            case 1:
                Logger.error("CrashHelper", "later submit error", throwable);
                return;
            case 2:
                Logger.error("CrashHelper", "instant submit error", throwable);
                return;
            case 3:
                Logger.error("CrashHelper", "upload log error", throwable);
                return;
            case 4:
                Logger.error("ReptTraceHelper", "report error", throwable);
                return;
            case 5:
                Logger.error("HomeFeatureCtrl", "clean cache files error", throwable);
                return;
        }
    }
}
