/*
 * Builds a share request for a list of image paths, setting req_type to 3 and attaching the paths
 * to its bundle.
 */
package thirdparty.auth;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;

import model.ShareRequest;

import java.util.ArrayList;
import java.util.List;

public abstract class ShareParamsFactory {
    public static ShareRequest fromPaths(List<String> imgUrls) {
        ShareRequest params = new ShareRequest();
        BaseBundle bundle = (Bundle) params.bundle;
        if (bundle != null && !TextUtils.isEmpty("req_type")) {
            bundle.putInt("req_type", 3);
        }
        Bundle bundle2 = (Bundle) params.bundle;
        // An empty list leaves imageUrl unset, and imgUrls must not be null; the paths are copied
        // into a new ArrayList because putStringArrayList takes one.
        if (bundle2 != null && !TextUtils.isEmpty("imageUrl") && imgUrls.size() != 0) {
            bundle2.putStringArrayList("imageUrl", new ArrayList<>(imgUrls));
        }
        return params;
    }
}
