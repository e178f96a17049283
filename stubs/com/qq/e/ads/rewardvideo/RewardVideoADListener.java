// Stand-in for the Tencent GDT/YLH ads SDK (com.qq.e): the callbacks of a reward video, as the app
// implements them. Written from the app's calls, not from the vendor's code.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onReward(Map<String, Object> map);

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError error);
}
