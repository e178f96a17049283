// Stand-in for the MSA OAID SDK (com.bun.miitmdid): it answers "not supported" with empty ids.
// Written from the app's calls, not from the vendor's code.
package com.bun.miitmdid.interfaces;

/**
 * Receives the answer of MdidSdkHelper.InitSdk.
 */
public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
