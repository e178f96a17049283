// Stand-in for the Tencent GDT/YLH ads SDK (com.qq.e): it answers every ad request with "no fill",
// so no reward is ever granted. Written from the app's calls, not from the vendor's code.
package com.qq.e.comm.listeners;

import java.util.Map;

/**
 * Told when the user has earned the reward of an ad; the map carries the reward details
 * (e.g. "transId").
 */
public interface ADRewardListener {
    void onReward(Map<String, Object> map);
}
