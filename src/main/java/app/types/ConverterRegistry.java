/*
 * Holds a map of converters, an AtomicReference and one shared fallback ConversionPath. The
 * fallback is built once, in the static initializer, with Object.class in every class slot and a
 * single step that uses DefaultTransform.
 */
package app.types;

import androidx.collection.ArrayMap;

import app.load.ConversionPath;
import app.load.ConversionStep;
import app.transform.DefaultTransform;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ConverterRegistry {
    public static final ConversionPath DEFAULT_CONVERTER;
    public final ArrayMap converters = new ArrayMap();
    public final AtomicReference pendingRef = new AtomicReference();

    static {
        Class cls = Object.class;
        DEFAULT_CONVERTER = new ConversionPath(cls, cls, cls, Collections.singletonList(new ConversionStep(cls, cls, cls, Collections.emptyList(), new DefaultTransform(), null)), null);
    }
}
