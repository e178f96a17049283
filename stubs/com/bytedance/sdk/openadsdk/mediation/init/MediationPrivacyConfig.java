// Stand-in for the Pangle / CSJ ads SDK (GroMore mediation), written from the app's calls: every
// ad load answers no fill.
package com.bytedance.sdk.openadsdk.mediation.init;

/**
 * Base privacy config that apps subclass; it keeps the SDK defaults.
 */
public class MediationPrivacyConfig implements IMediationPrivacyConfig {
}
