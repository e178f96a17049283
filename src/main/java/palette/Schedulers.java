/*
 * Two int arrays, each built once on first access through Kotlin's lazy delegate.
 */
package palette;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class Schedulers {
   public static final Lazy<int[]> primaryScheduler = LazyKt.lazy(DefaultPalette.INSTANCE);
   public static final Lazy<int[]> secondaryScheduler = LazyKt.lazy(MonochromePalette.INSTANCE);
}
