/*
 * Handles coroutine failures raised while the device is being verified from the post-development
 * page, and decides whether to report the failure or carry on with encoding. Only connection and
 * socket-timeout errors are counted, and the count lives in owner.retries, so it is shared with
 * the controller. When that count hits exactly 3 for a VIP user with a valid local VIP cache,
 * encoding starts anyway. In every other case the handler shows an error toast.
 */
package app.ellavan;

import androidx.annotation.NonNull;

import account.LoginInfo;
import app.media.Logger;
import app.util2.AppUtils;
import app.vip.VipCache;
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import app.ellavan.OverallMakeController;

/** 后开发页校验设备时的异常处理器。 */
public final class DeviceVerifyExceptionHandler extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {

    /**
     * Holds the shared retry counter and the startEncoding entry point used by the fallback path.
     */
    public final OverallMakeController owner;
    public final LoginInfo loginInfo;
    public final ArtworkPostDevActivity activity;
    public final SampleInfo sampleInfo;

    public DeviceVerifyExceptionHandler(OverallMakeController owner,
                                        LoginInfo loginInfo,
                                        ArtworkPostDevActivity activity,
                                        SampleInfo sampleInfo) {
        super(CoroutineExceptionHandler.Key);
        this.owner = owner;
        this.loginInfo = loginInfo;
        this.activity = activity;
        this.sampleInfo = sampleInfo;
    }

    @Override
    public final void handleException(@NonNull CoroutineContext context, @NonNull Throwable exception) {
        Logger.logErrorArgs("EllaVanPage", "verify device failed", exception);
        if (exception instanceof ConnectException || exception instanceof SocketTimeoutException) {
            // Only network-level failures count toward the fallback; any other exception shows the
            // toast without touching the counter.
            owner.retries++;
        }
        // 网络原因失败累计三次且本地记录为 VIP 时，按本地 VIP 状态继续
        if (owner.retries == 3 && loginInfo.isVip() && VipCache.isValid(owner.getActivity())) {
            AppUtils.logInfo("EllaVanPage", "server cause, local vip used");
            owner.startEncoding(activity, sampleInfo);
            // The counter is reset only after the fallback succeeds in starting encoding, so a
            // later run of failures has to reach 3 again.
            owner.retries = 0;
        } else {
            activity.showToast(2131820979);
        }
    }
}
