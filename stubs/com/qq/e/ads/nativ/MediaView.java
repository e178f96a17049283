// Stand-in for the Tencent GDT/YLH ads SDK (com.qq.e): it answers every ad request with "no fill",
// so nothing ever plays in this view. Written from the app's calls, not from the vendor's code.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container a unified ad's video plays in; declared in the app's layouts.
 */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
