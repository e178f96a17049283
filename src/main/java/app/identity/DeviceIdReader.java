package app.identity;

import android.content.Context;

/**
 * Reads the device id through a phone maker's own id service (one implementation per vendor).
 */
public interface DeviceIdReader {
    /** The id, or null when the service is missing, refuses or has not answered yet. */
    String getId(Context context);
}
