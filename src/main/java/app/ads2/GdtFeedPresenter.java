/*
 * Shows one loaded GDT native ad by inflating a full-screen layout into the given container,
 * binding the ad data to it and reporting the show to the draw-ad manager. render checks that
 * every required child view exists, chooses an image or video presentation from the ad's pattern
 * type, registers click targets and event listeners, and then attaches the layout. The other
 * lifecycle methods forward to the ad's video controls only while the ready flag is set, which
 * starts true and is cleared by GdtFeedEventListener on a video error.
 */
package app.ads2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.ads.R;
import com.synonex.videoinspector.ads.databinding.GdtFsFeedBinding;
import com.synonex.videoinspector.ads.gdt.view.NativeADUnifiedAdInfoView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import activityresult.AppContext;
import app.ads.AdInstance;
import app.logging.LogWriter;
import app.media.Logger;
import app.util2.AppUtils;

import java.util.ArrayList;

public final class GdtFeedPresenter implements AdInstance {
    public final Activity activity;
    public final NativeUnifiedADData adData;
    public final DrawAdLoadManager manager;
    /**
     * Gates startVideo, pauseVideo, resumeVideo and stopVideo; destroy() on the ad data runs
     * whatever its value.
     */
    public boolean ready;

    public GdtFeedPresenter(Activity activity, NativeUnifiedADData nativeUnifiedADData, DrawAdLoadManager drawAdLoadManager) {
        this.activity = activity;
        this.adData = nativeUnifiedADData;
        this.manager = drawAdLoadManager;
        this.ready = true;
    }

    @Override
    public final void render(ViewGroup viewGroup, boolean z) {
        // Inflated with the container as parent for layout params but not attached (false), so
        // nothing is added to the container until binding has finished at the end of this method.
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.gdt_fs_feed, viewGroup, false);
        // every required child view must be present, otherwise the missing id is reported below
        int missingId = R.id.btn_close;
        // missingId is advanced before each lookup, so when a lookup returns null the throw at the
        // end names that view's resource; for example, if player is absent, missingId is
        // R.id.player.
        RelativeLayout btnClose = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.btn_close);
        if (btnClose != null) {
            missingId = R.id.gdt_cta;
            NativeADUnifiedAdInfoView nativeADUnifiedAdInfoView = (NativeADUnifiedAdInfoView) ViewBindings.findChildViewById(inflate, R.id.gdt_cta);
            if (nativeADUnifiedAdInfoView != null) {
                missingId = R.id.panel_cta;
                // Views such as panel_cta, red, red_mini, tokenFrame and the token panels are only
                // checked for presence here and are not kept.
                if ((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.panel_cta) != null) {
                    missingId = R.id.player;
                    MediaView mediaView = (MediaView) ViewBindings.findChildViewById(inflate, R.id.player);
                    if (mediaView != null) {
                        missingId = R.id.red;
                        if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.red) != null) {
                            missingId = R.id.red_mini;
                            if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.red_mini) != null) {
                                missingId = R.id.red_mini_back;
                                if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.red_mini_back) != null) {
                                    missingId = R.id.token;
                                    ImageView tokenImage = (ImageView) ViewBindings.findChildViewById(inflate, R.id.token);
                                    if (tokenImage != null) {
                                        missingId = R.id.tokenFrame;
                                        if ((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.tokenFrame) != null) {
                                            missingId = R.id.token_mini_frame;
                                            if ((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.token_mini_frame) != null) {
                                                missingId = R.id.token_mini_panel;
                                                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.token_mini_panel) != null) {
                                                    missingId = R.id.token_panel;
                                                    if ((TextView) ViewBindings.findChildViewById(inflate, R.id.token_panel) != null) {
                                                        // The root is cast to NativeAdContainer, which
                                                        // bindAdToView takes, and it fills two slots of the
                                                        // binding.
                                                        NativeAdContainer nativeAdContainer = (NativeAdContainer) inflate;
                                                        GdtFsFeedBinding gdtFsFeedBinding = new GdtFsFeedBinding(nativeAdContainer, btnClose, nativeADUnifiedAdInfoView,
                                                                mediaView, tokenImage, nativeAdContainer);
                                                        NativeUnifiedADData nativeUnifiedADData = this.adData;
                                                        nativeADUnifiedAdInfoView.setAdInfo(nativeUnifiedADData);
                                                        // Pattern type 2 is the one bound to the MediaView
                                                        // further down, so it shows the player and hides the
                                                        // token image (4 is View.INVISIBLE, which keeps its
                                                        // space); every other type shows the image instead.
                                                        if (nativeUnifiedADData.getAdPatternType() == 2) {
                                                            tokenImage.setVisibility(4);
                                                            mediaView.setVisibility(0);
                                                        } else {
                                                            tokenImage.setVisibility(0);
                                                            mediaView.setVisibility(4);
                                                        }
                                                        btnClose.setVisibility(0);
                                                        ArrayList<View> clickableViews = new ArrayList<>();
                                                        ArrayList<View> nonClickableViews = new ArrayList<>();
                                                        // Click targets start with those of the info view.
                                                        // Only types 1 and 4 also make the token image
                                                        // clickable and bind it as the ad's image; other
                                                        // types bind no images.
                                                        clickableViews.addAll(nativeADUnifiedAdInfoView.getClickableViews());
                                                        ArrayList<ImageView> imageViews = new ArrayList<>();
                                                        int adPatternType = nativeUnifiedADData.getAdPatternType();
                                                        if (adPatternType == 1 || adPatternType == 4) {
                                                            clickableViews.add(tokenImage);
                                                            imageViews.add(tokenImage);
                                                        }
                                                        AppContext appContext = AppContext.instance;
                                                        // 46×14 dp and a 10 dp margin are converted to px
                                                        // and truncated by the int cast; at density 3.0 this
                                                        // gives 138×42 px with 30 px margins, and at 2.625
                                                        // it gives 120×36 px (from 120.75 and 36.75) with 26
                                                        // px margins.
                                                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (
                                                                46 * appContext.context.getResources().getDisplayMetrics().density),
                                                                (int) (14 * appContext.context.getResources().getDisplayMetrics().density));
                                                        // 8388693 is Gravity.BOTTOM | Gravity.END, so
                                                        // together with the bottom and right margins these
                                                        // params anchor to the lower right of the container;
                                                        // they are passed to bindAdToView.
                                                        layoutParams.gravity = 8388693;
                                                        int margin = (int) (10 * appContext.context.getResources().getDisplayMetrics().density);
                                                        layoutParams.bottomMargin = margin;
                                                        layoutParams.rightMargin = margin;
                                                        // nonClickableViews stays empty, so only the
                                                        // collected views are registered as click targets.
                                                        this.adData.bindAdToView(this.activity, nativeAdContainer, layoutParams, clickableViews, nonClickableViews);
                                                        if (!imageViews.isEmpty()) {
                                                            nativeUnifiedADData.bindImageViews(imageViews, 0);
                                                        }
                                                        // This listener receives ad events such as exposure
                                                        // and status changes; video ads get a second
                                                        // listener on the same binding for media events.
                                                        nativeUnifiedADData.setNativeAdEventListener(new GdtFeedEventListener(gdtFsFeedBinding, this));
                                                        if (nativeUnifiedADData.getAdPatternType() == 2) {
                                                            // Autoplay policy follows the z flag passed to
                                                            // render; the video plays unmuted, with a cover
                                                            // image and progress bar, and user control is
                                                            // disabled.
                                                            nativeUnifiedADData.bindMediaView(mediaView, new VideoOption.Builder()
                                                                    .setAutoPlayPolicy(z ? 1 : 2).setAutoPlayMuted(false)
                                                                    .setNeedCoverImage(true).setNeedProgressBar(true)
                                                                    .setEnableUserControl(false).build(),
                                                                    new GdtFeedEventListener(gdtFsFeedBinding, this));
                                                        }
                                                        // Refreshed once right after binding, so the
                                                        // call-to-action view shows the current status
                                                        // before any status-change event arrives.
                                                        nativeADUnifiedAdInfoView.updateAdStatus(nativeUnifiedADData);
                                                        // -1 is MATCH_PARENT on both sides, so the ad fills
                                                        // the container; because it is added last, a missing
                                                        // view earlier leaves the container unchanged.
                                                        viewGroup.addView(nativeAdContainer, new FrameLayout.LayoutParams(-1, -1));
                                                        this.manager.onAdShown("gdt");
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; nothing has been bound or attached and the
        // manager is not told of a show.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onShow() {
        String message = androidx.media3.common.util.c_2.r("selected isReady:", ready);
        LogWriter logger = Logger.logger;
        AppUtils.logInfo("gdtPresenter", message);
        // Video playback is started only while no video error has been reported for this ad.
        if (ready) {
            adData.startVideo();
        }
    }

    @Override
    public final void onDestroy() {
        LogWriter logger = Logger.logger;
        AppUtils.logInfo("gdtPresenter", "destroy ad");
        // stopVideo is skipped after a video error, but the ad data is still destroyed.
        if (ready) {
            adData.stopVideo();
        }
        adData.destroy();
    }

    @Override
    public final void onPause() {
        // Pause and resume follow the same ready gate as onShow.
        if (ready) {
            adData.pauseVideo();
        }
    }

    @Override
    public final void onResume() {
        if (ready) {
            adData.resumeVideo();
        }
    }

    @Override
    public final void showRewardVideo() {
    }
}
