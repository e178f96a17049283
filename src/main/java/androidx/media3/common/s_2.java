package androidx.media3.common;

import app.util2.AppUtils;
import com.qq.e.comm.listeners.NegativeFeedbackListener;

/**
 * Merged callbacks of the app that capture nothing, told apart by {@link #a}.
 * <ul>
 *   <li>16: complaint listener of a GDT feed ad view loaded by GdtFeedLoader; it only logs;</li>
 *   <li>21, 23, 25, 26: markers stored in global slots (GlobalCallbacks.callback by the artwork
 *   screen, com.bumptech.glide.d_2.a by the GIF producers) before work starts. Nothing in the
 *   tree calls them back, so they carry no behaviour beyond telling which job set the slot.</li>
 * </ul>
 */
public final class s_2 implements NegativeFeedbackListener {

    /** Which callback this is. */
    public final int a;

    public s_2(int a) {
        this.a = a;
    }

    /** Case 16: the complaint about a feed ad was accepted by the SDK. */
    @Override
    public final void onComplainSuccess() {
        if (this.a == 16) {
            AppUtils.logInfo("feedgdtloader", "on complain success");
        }
    }
}
