package util

import android.os.Build
import java.util.Locale

/**
 * Device facts the home screen branches on.
 */
object DeviceUtils {
    /**
     * The device brand in lower case ("HONOR" gives "honor"), so callers compare with lower-case
     * names; empty when the build reports none.
     */
    @JvmStatic
    fun brand(): String = (Build.BRAND ?: "").lowercase(Locale.ROOT)
}
