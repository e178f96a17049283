package androidx.media3.exoplayer;

import com.qq.e.comm.listeners.ADRewardListener;

import java.util.Map;

import app.util2.AppUtils;

/**
 * Reward listener the GDT splash loader sets on its SplashAD before fetching. A splash ad grants
 * the user nothing, so a reward report is only logged under the loader's tag.
 */
public final class k_2 implements ADRewardListener {
    @Override
    public void onReward(Map<String, Object> map) {
        AppUtils.logInfo("splashgdtloader", "onReward:" + map);
    }
}
