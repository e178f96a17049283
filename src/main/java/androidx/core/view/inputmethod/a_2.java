package androidx.core.view.inputmethod;

import app.adview.GdtAdHolder;
import app.home.HomeTextHelper;
import app.prefs.AppSettings;
import app.util2.AppUtils;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.synonex.videoinspector.view.SwitchButton;
import com.yanzshu.jnicore.YanzshuJniApi;
import gif.encode.FrameEncoder;
import gif.encode.PaletteColor;

/**
 * Merged small callbacks of the app, told apart by {@link #a}; {@link #b} holds the one object
 * the callback works on. Cases written here:
 * <ul>
 *   <li>7: GDT feed ad view complaint listener, b is the {@link GdtAdHolder} showing it;</li>
 *   <li>12: palette receiver of {@link YanzshuJniApi#imageQuant}, b is the {@link FrameEncoder};</li>
 *   <li>13: the personal recommendation switch of the home side menu, b is the page's
 *   {@link HomeTextHelper};</li>
 *   <li>15: the dialog action handed to TextDialogConfigurer by OrderQueryController. It is only
 *   a carrier: ActionClickListener reads {@link #a} and {@link #b} and does the work.</li>
 * </ul>
 */
public final class a_2 implements NegativeFeedbackListener, YanzshuJniApi.QuantCallback,
        SwitchButton.OnCheckedChangeListener, com.synonex.videoinspector.view.BounceScrollView.OnOverScrollListener {

    /** Which callback this is. */
    public final int a;
    /** The object the callback works on. */
    public final Object b;

    public a_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    /** Case 7: once the user has complained about the ad, the holder stops showing and loading ads. */
    @Override
    public final void onComplainSuccess() {
        if (this.a != 7) {
            return;
        }
        GdtAdHolder holder = (GdtAdHolder) this.b;
        AppUtils.logInfo(holder.logTag, "on complain success");
        holder.terminate();
    }

    /**
     * Case 12: the quantiser reports palette entries in index order, so each one is appended to
     * the encoder's colour table.
     */
    @Override
    public final void onPaletteColor(int index, int red, int green, int blue) {
        if (this.a != 12) {
            return;
        }
        FrameEncoder frameEncoder = (FrameEncoder) this.b;
        frameEncoder.colorTable.add(new PaletteColor(red, green, blue));
    }

    /**
     * Case 13: the user flipped the switch (it is synced to the stored value before this listener
     * is set), so the choice is stored and the menu texts follow it.
     */
    @Override
    public final void onCheckedChanged(SwitchButton view, boolean isChecked) {
        if (this.a != 13) {
            return;
        }
        HomeTextHelper homeHelper = (HomeTextHelper) this.b;
        AppUtils.logInfo("MainPage", "pern rcmd changed isEnable:" + isChecked);
        AppSettings.instance().putBoolean("pref_pern_rcmd_enable", isChecked);
        HomeTextHelper.updateTexts(homeHelper.activity, isChecked);
    }

    /**
     * Cases 8 and 9: the page scrolled. Views anchored to a position of the page are taken down:
     * case 8 the speed bar's bubble (b is the PlaySpeedSeekBar), case 9 the post-dev sample
     * overlays (b is the ArtworkPostDevActivity).
     */
    @Override
    public final void onOverScroll(int scrollY) {
        if (this.a == 8) {
            ((com.synonex.videoinspector.artwork.PlaySpeedSeekBar) this.b).hidePopup();
        } else if (this.a == 9) {
            ((com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity) this.b).getSamplePresentController().hideOverlays();
        }
    }
}
