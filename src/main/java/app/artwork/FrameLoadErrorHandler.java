package app.artwork;

import app.gif.decoder.GifPreloader;
import app.media.Logger;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Catches what a frame preload job throws, so one bad frame only gets logged instead of taking
 * down the scope the players run in. The owner is the FrameLoader or GifPreloader that started
 * the job; its tag names the log line.
 */
public final class FrameLoadErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int index;
    public final Object owner;

    public FrameLoadErrorHandler(int index, Object owner) {
        super(CoroutineExceptionHandler.Key);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        String tag = owner instanceof GifPreloader ? "GifPreloader" : "FrameLoader";
        Logger.logError(tag, "preload frame[" + index + "] failed", throwable);
    }
}
