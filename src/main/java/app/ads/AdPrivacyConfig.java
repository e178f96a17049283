/*
 * Adds no members, so every privacy setting is whatever MediationPrivacyConfig itself returns.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

public final class AdPrivacyConfig extends MediationPrivacyConfig {
}
