/*
 * Receives GDT native express video events for two owners chosen by kind. Kind 0 carries a
 * GdtFeedLoader and any other kind a GdtAdHolder, and data is cast to match. A video error is
 * logged with the SDK's code and message. It is then either reported as a show failure through the
 * feed loader's callback or passed to GdtAdHolder.scheduleNextLoad with the holder's
 * renderTimeoutMs. A video start only logs the player's state, duration and position, under a
 * fixed tag for the feed loader or under the holder's own log tag.
 */
package adloader;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import app.adview.GdtAdHolder;
import app.common.StringFormat;
import app.util2.AppUtils;
import adloader.GdtFeedLoader;

public final class GdtVideoListener extends com.bumptech.glide.d_2 implements NativeExpressMediaListener {
  /**
   * A GdtFeedLoader when kind is 0, a GdtAdHolder otherwise; a mismatched pair throws
   * ClassCastException in the callbacks.
   */
  public final Object data;

  public final int kind;

  public GdtVideoListener(int kind, Object data) {
    this.kind = kind;
    this.data = data;
  }

  @Override
  public final void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
    Object data = this.data;
    String in;
    switch (kind) {
      case 0:
        in = StringFormat.append("onVideoError ",
            adError != null
                ? StringFormat.joinParts("adError code:", adError.getErrorCode(), " msg:", adError.getErrorMsg())
                : null);
        // After logging, the failure is reported through the loader's callback.
        AppUtils.logInfo("feedgdtloader", in);
        ((GdtFeedLoader) data).callback.onShowFailed();
        return;
      default:
        GdtAdHolder holder = (GdtAdHolder) data;
        in = holder.logTag;
        String message = StringFormat.append("onVideoError ",
            adError != null
                ? StringFormat.joinParts("adError code:", adError.getErrorCode(), " msg:", adError.getErrorMsg())
                : null);
        AppUtils.logInfo(in, message);

        // Hands the holder and its renderTimeoutMs to GdtAdHolder.scheduleNextLoad; this path
        // makes no failure callback.
        GdtAdHolder.scheduleNextLoad(holder, holder.renderTimeoutMs);
        return;
    }
  }

  @Override
  public final void onVideoStart(NativeExpressADView nativeExpressADView) {
    switch (kind) {
      case 0:
        {
          // The bound data or its VideoPlayer property may be absent; then null is passed to
          // StringFormat.append in place of the player details.
          AdData boundData = nativeExpressADView.getBoundData();
          AdData.VideoPlayer videoPlayer;
          if (boundData != null) {
            videoPlayer = boundData.getProperty(AdData.VideoPlayer.class);
          } else {
            videoPlayer = null;
          }
          String message = StringFormat.append("onVideoStart:",
              videoPlayer != null
                  ? "state:" + videoPlayer.getVideoState()
                      + ",duration:" + videoPlayer.getDuration()
                      + ",position:" + videoPlayer.getCurrentPosition()
                  : null);
          AppUtils.logInfo("feedgdtloader", message);
          return;
        }
      default:
        {
          String logTag = ((GdtAdHolder) this.data).logTag;
          AdData boundData = nativeExpressADView.getBoundData();
          AdData.VideoPlayer videoPlayer;
          if (boundData != null) {
            videoPlayer = boundData.getProperty(AdData.VideoPlayer.class);
          } else {
            videoPlayer = null;
          }
          String message = StringFormat.append("onVideoStart:",
              videoPlayer != null
                  ? "state:" + videoPlayer.getVideoState()
                      + ",duration:" + videoPlayer.getDuration()
                      + ",position:" + videoPlayer.getCurrentPosition()
                  : null);
          AppUtils.logInfo(logTag, message);
          return;
        }
    }
  }
}
