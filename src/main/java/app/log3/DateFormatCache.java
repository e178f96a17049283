/*
 * Returns a SimpleDateFormat for a pattern with the CHINA locale. On the main thread, instances
 * are kept in a static map keyed by pattern; on any other thread a new one is built on each call.
 */
package app.log3;

import android.os.Looper;

import app.util2.ObjectUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

public abstract class DateFormatCache {
    /**
     * A plain HashMap is enough because only the main-thread branch reads or writes it.
     */
    public static final HashMap formatCache = new HashMap();

    public static final SimpleDateFormat getDateFormat(String str) {
        // Formats are cached only on the main thread since SimpleDateFormat is not thread-safe.
        if (ObjectUtil.equal(Looper.myLooper(), Looper.getMainLooper())) {
            HashMap hashMap = formatCache;
            SimpleDateFormat simpleDateFormat = (SimpleDateFormat) hashMap.get(str);
            if (simpleDateFormat != null) {
                return simpleDateFormat;
            }
            // Only the first main-thread request for a pattern builds it; later ones return this
            // same shared instance.
            SimpleDateFormat created = new SimpleDateFormat(str, Locale.CHINA);
            hashMap.put(str, created);
            return created;
        }
        return new SimpleDateFormat(str, Locale.CHINA);
    }
}
