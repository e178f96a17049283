// Stand-in for the Alibaba UTDID SDK (com.ut.device): it gives no device id (an empty string).
// Written from the app's calls, not from the vendor's code.
package com.ut.device;

import android.content.Context;

/**
 * The UTDID device id. The app replaces a blank id with its own random UUID and keeps that, so
 * the stand-in answers with an empty string, never null.
 */
public final class UTDevice {
    private UTDevice() {
    }

    public static String getUtdid(Context context) {
        return "";
    }
}
