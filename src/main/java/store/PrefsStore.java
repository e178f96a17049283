package store;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * A value made on first use by the function given, then kept: views, controllers and view models
 * that a screen looks up once. Safe to read from several threads; the function runs once.
 *
 * <p>getInstance gives the view-model provider of a screen, for the callers that fetch a shared
 * view model by class.
 */
public final class PrefsStore<T> implements Lazy<T>, Serializable {
    private static final Object UNSET = new Object();

    private Function0<? extends T> initializer;
    private volatile Object value = UNSET;

    public PrefsStore(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    public static ViewModelProvider getInstance(ViewModelStoreOwner owner) {
        return new ViewModelProvider(owner);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        Object current = value;
        if (current != UNSET) {
            return (T) current;
        }
        synchronized (this) {
            if (value == UNSET) {
                value = initializer.invoke();
                // The function is dropped once used, so what it holds can be collected.
                initializer = null;
            }
            return (T) value;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(value) : "Lazy value not initialized yet.";
    }
}
