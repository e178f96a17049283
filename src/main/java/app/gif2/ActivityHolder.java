/*
 * Keeps one activity reference that callbacks such as RewardAdCallback read.
 */
package app.gif2;

import com.synonex.videoinspector.base.BaseActivityKt;

public final class ActivityHolder {
    public final BaseActivityKt activity;

    public ActivityHolder(BaseActivityKt baseActivityKt) {
        this.activity = baseActivityKt;
    }
}
