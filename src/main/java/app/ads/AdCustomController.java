/*
 * Supplies the ad SDK's custom controller with device identifiers and privacy settings. The
 * Android ID comes from DeviceIds, the OAID from AdSdkInitializer's logger, and each
 * getMediationPrivacyConfig call builds a fresh AdPrivacyConfig.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import app.init.AdSdkInitializer;
import app.privacy.DeviceIds;

public final class AdCustomController extends TTCustomController {
    @Override
    public final String getAndroidId() {
        return DeviceIds.getAndroidId();
    }

    @Override
    public final String getDevOaid() {
        return AdSdkInitializer.logger.getOaid();
    }

    @Override
    public final IMediationPrivacyConfig getMediationPrivacyConfig() {
        return new AdPrivacyConfig();
    }
}
