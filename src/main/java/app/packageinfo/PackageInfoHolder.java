/*
 * Wraps one Android PackageInfo in a holder with a single public final field.
 */
package app.packageinfo;

import android.content.pm.PackageInfo;

public final class PackageInfoHolder {
    public final PackageInfo packageInfo;

    public PackageInfoHolder(PackageInfo _packageInfo) {
        this.packageInfo = _packageInfo;
    }
}
