/*
 * Routes share-error and slider-value callbacks to one of several screens, choosing the branch by
 * the type code fixed at construction. The same type number means different things for each
 * interface. For onSocialError, 0 is the product unveil page, 1 the GIF result page and any other
 * value the video result page. For onValueChanged, 0 and 1 edit a SampleMaker on the compress page
 * and any other value zooms the current artwork image. The target object must match the type and
 * the callback used, or the casts throw ClassCastException.
 */
package app.unveil;

import android.view.View;
import android.widget.TextView;

import app.cylera.SampleMaker;
import app.holder.ActivityHolderRef;
import app.logging.LogWriter;
import app.media.Logger;
import app.ellavan.PlaySpeedController;
import app.ellavan.ValueListener;
import app.qqshare.ShareHelper;
import app.social.ShareCallback;
import share.ShareResultHolder;
import app.util2.AppUtils;
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity;
import com.synonex.videoinspector.artwork.ellavan.SampleViewHolder;
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity;
import com.synonex.videoinspector.base.BaseActivityKt;
import com.synonex.videoinspector.compress.CyleRaActivity;
import com.synonex.videoinspector.gif.GifResultActivity;
import com.synonex.videoinspector.video.result.VideoResultActivity;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityCallbacks implements ShareCallback, ValueListener {
    /**
     * Branch selector read by both callback methods; any value other than 0 or 1 takes the default
     * branch.
     */
    public final int type;
    /**
     * Cast differently per branch: a ShareResultHolder, an ActivityHolderRef, a SampleMaker or a
     * PlaySpeedController, depending on the type and on which callback runs.
     */
    public final Object target;
    public final BaseActivityKt activity;

    public ActivityCallbacks(Object obj, BaseActivityKt baseActivityKt, int type) {
        this.type = type;
        this.target = obj;
        this.activity = baseActivityKt;
    }

    @Override
    public void onSocialError(String str) {
        int type = this.type;
        BaseActivityKt baseActivityKt = this.activity;
        Object obj = this.target;
        switch (type) {
            case 0: {
                ShareResultHolder shareContext = (ShareResultHolder) obj;
                ShareHelper shareHelper = (ShareHelper) shareContext.shareHelper;
                // The field is cleared before destroy, so a later error on the same holder finds
                // null and does not destroy the helper a second time.
                if (shareHelper != null) {
                    shareContext.shareHelper = null;
                    shareHelper.destroy();
                }
                String message = ac.f_2.B("socialError:", str);
                LogWriter logWriter = Logger.logger;
                AppUtils.logInfo("ProductUnveilPage", message);
                BaseActivityKt productUnveilActivity = (ProductUnveilActivity) baseActivityKt;
                // A null error text is still logged but shows no toast.
                if (str != null) {
                    productUnveilActivity.showToast(str);
                }
                return;
            }
            case 1: {
                ((state.ActivityHolderRef) obj).release();
                String message = "socialError:" + str;
                LogWriter logWriter = Logger.logger;
                AppUtils.logInfo("GifResultPage", message);
                BaseActivityKt gifResultActivity = (GifResultActivity) baseActivityKt;
                if (str != null) {
                    gifResultActivity.showToast(str);
                }
                return;
            }
            default: {
                ((ActivityHolderRef) obj).release();
                String message = "socialError:" + str;
                LogWriter logWriter = Logger.logger;
                AppUtils.logInfo("VideoResultPage", message);
                BaseActivityKt videoResultActivity = (VideoResultActivity) baseActivityKt;
                if (str != null) {
                    videoResultActivity.showToast(str);
                }
                return;
            }
        }
    }

    @Override
    public void onValueChanged(float value) {
        int type = this.type;
        BaseActivityKt baseActivityKt = this.activity;
        Object obj = this.target;
        switch (type) {
            case 0: {
                SampleMaker sampleMaker = (SampleMaker) obj;
                // The float is truncated toward zero, so a slider value of 12.9 stores 12 and the
                // label shows 12.
                sampleMaker.colorAmount = (int) value;
                ((CyleRaActivity) baseActivityKt).getBinding().colorCountText.setText("颜色数量：" + sampleMaker.colorAmount);
                return;
            }
            case 1: {
                SampleMaker sampleMaker2 = (SampleMaker) obj;
                sampleMaker2.quality = value;
                ((CyleRaActivity) baseActivityKt).getBinding().compressLevelText.setText("压缩力度：" + sampleMaker2.quality);
                return;
            }
            default: {
                SampleViewHolder sampleViewHolder = ((PlaySpeedController) obj).adapter.currentHolder();
                // With no current holder the zoom is skipped, but the label below is still
                // updated.
                if (sampleViewHolder != null) {
                    PhotoView photoView = sampleViewHolder.binding.imageView;
                    // Clamps to the view's maximum scale: with a maximum of 3.0, a value of 5.0
                    // zooms to 3.0. Because value is reassigned here, the label below also shows
                    // 3.0.
                    value = Math.min(value, photoView.getMaximumScale());
                    View view = photoView;
                    // Zooms about the view centre without animation; a 1080-pixel-wide view pivots
                    // at x 540.
                    photoView.setScale(value, view.getWidth() / 2.0f, view.getHeight() / 2.0f, false);
                }
                TextView textView = ((ArtworkPostDevActivity) baseActivityKt).getSummaryPanelBinding().sizeAnchor;
                int defaultValue = SampleViewHolder.defaultValue;
                textView.setText("显示尺寸：" + com.bumptech.glide.c_2.o(value, 1) + "倍");
                return;
            }
        }
    }
}
