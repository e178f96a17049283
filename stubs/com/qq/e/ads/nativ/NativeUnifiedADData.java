// Stand-in for the Tencent GDT/YLH ads SDK (com.qq.e): it answers every ad request with "no fill",
// so no NativeUnifiedADData is ever handed out. Written from the app's calls, not from the
// vendor's code.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

/**
 * One loaded self-rendered ad: its texts and picture size, its binding to the app's views and the
 * control of its video.
 */
public interface NativeUnifiedADData {
    String getTitle();

    String getDesc();

    /** 2 marks a video ad; 1 and 4 are picture ads. */
    int getAdPatternType();

    int getPictureWidth();

    int getPictureHeight();

    boolean isAppAd();

    /**
     * Binds the ad to container: clicks on clickViews open the ad, the ad logo goes where
     * logoParams put it.
     */
    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
            List<View> clickViews, List<View> customClickViews);

    /** Loads the ad's picture(s) into views; the int selects the default image (0 for none). */
    void bindImageViews(List<ImageView> views, int defaultImageRes);

    void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener);

    void setNativeAdEventListener(NativeADEventListener listener);

    void startVideo();

    void pauseVideo();

    void resumeVideo();

    void stopVideo();

    void destroy();
}
