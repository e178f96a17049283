/*
 * Supplies a per-thread value, chosen by type, on each thread's first get. Type 0 gives a
 * yyyy.MM.dd formatter in the default locale, 1 gives a Random, and any other number gives a
 * US-locale GMT formatter for day-name, date and time text.
 */
package app.media;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

import app.net.TimeZones;

public final class ThreadLocalFactory extends ThreadLocal {
    public final int type;

    public ThreadLocalFactory(int i) {
        super();
        this.type = i;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        switch (this.type) {
            case 0:
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
                return simpleDateFormat;
            case 1:
                Random random = new Random();
                return random;
            default:
                final SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // Strict parsing rejects out-of-range fields such as day 32 instead of rolling
                // them over.
                simpleDateFormat2.setLenient(false);
                simpleDateFormat2.setTimeZone(TimeZones.GMT);
                return simpleDateFormat2;
        }
    }
}
