package app.net;

import java.util.TimeZone;

/**
 * Time zones of the HTTP date texts ("EEE, dd MMM yyyy HH:mm:ss 'GMT'").
 */
public final class TimeZones {
    public static final TimeZone GMT = TimeZone.getTimeZone("GMT");

    private TimeZones() {
    }
}
