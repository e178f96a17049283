/*
 * A Handler on the given looper whose toString reads HandlerEx (name) {}; kind is stored for
 * callers and is not read here.
 */
package app.media;

import android.os.Handler;
import android.os.Looper;

import app.common.StringFormat;

/**
 * A Handler subclass that overrides toString() to identify it by name.
 */
public final class NamedHandler extends Handler {
    public final int kind;
    public final String name;

    public NamedHandler(String name, Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        this.name = name;
    }

    @Override
    public final String toString() {
        return StringFormat.join(
            new StringBuilder("HandlerEx ("),
            name,
            ") {}"
        );
    }
}
