package palette;

import core.PrefsStore;

/**
 * Two shared stores, one per palette, built once when the class loads.
 */
public abstract class Schedulers {
   public static final PrefsStore v40 = new PrefsStore(DefaultPalette.INSTANCE);
   public static final PrefsStore v20 = new PrefsStore(MonochromePalette.INSTANCE);
}
