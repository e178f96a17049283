// Stand-in for the MSA OAID SDK (com.bun.miitmdid): it answers "not supported" with empty ids.
// Written from the app's calls, not from the vendor's code.
package com.bun.miitmdid.interfaces;

/**
 * The answer of an OAID request: whether the device supports OAID, whether tracking is limited,
 * whether a permission can be asked for, and the OAID itself.
 */
public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    boolean isSupportRequestOAIDPermission();

    /** The OAID; empty when there is none. */
    String getOAID();
}
