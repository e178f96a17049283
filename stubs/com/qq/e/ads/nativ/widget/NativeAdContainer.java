// Stand-in for the Tencent GDT/YLH ads SDK (com.qq.e): it answers every ad request with "no fill",
// so no ad is ever bound to this view. Written from the app's calls, not from the vendor's code.
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The root of a self-rendered ad's layout, which NativeUnifiedADData.bindAdToView binds the ad to;
 * declared in the app's layouts.
 */
public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context) {
        super(context);
    }

    public NativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
