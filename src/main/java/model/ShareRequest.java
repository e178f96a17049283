package model;

import android.os.Bundle;

/**
 * What to share to QQ: the target (shareType) and the share parameters (bundle). Callers fill the
 * bundle with "req_type" and the image urls or video path.
 */
public final class ShareRequest {
    /** 0: share to QQ, 5: publish to Qzone, any other: share to Qzone. */
    public int shareType = 5;
    /**
     * Held as Object because callers cast it back to Bundle; it is never null for a new request.
     * Both callers fill publish-to-Qzone req types (3 images, 4 video), hence shareType 5.
     */
    public Object bundle = new Bundle();
}
