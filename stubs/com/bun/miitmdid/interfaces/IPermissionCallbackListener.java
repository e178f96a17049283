// Stand-in for the MSA OAID SDK (com.bun.miitmdid): it answers "not supported", so a permission
// request is always denied. Written from the app's calls, not from the vendor's code.
package com.bun.miitmdid.interfaces;

import java.util.List;

/**
 * The outcome of MdidSdkHelper.requestOAIDPermission.
 */
public interface IPermissionCallbackListener {
    void onGranted(String[] permissions);

    void onDenied(List<String> permissions);

    /** Denied with "don't ask again". */
    void onAskAgain(List<String> permissions);
}
