/*
 * Partial ad listener base that fixes the leaving-application callback as a final no-op;
 * subclasses implement the remaining callbacks.
 */
package app.adview;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

public abstract class NativeAdListenerBase implements NativeExpressAD.NativeExpressADListener {

    @Override
    public final void onADLeftApplication(NativeExpressADView ad) {

    }
}
