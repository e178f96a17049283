/*
 * Log-sharing state: the host activity, plus a collecting flag that is cleared on cancel and
 * checked by each continuation.
 */
package app.feedback;

import com.synonex.videoinspector.feedback.FeedbackActivity;

public final class ShareLogState {
    public boolean collecting;
    public final FeedbackActivity activity;

    public ShareLogState(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }
}
