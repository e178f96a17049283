// Stand-in for the Pangle / CSJ ads SDK (GroMore mediation), written from the app's calls: every
// ad load answers no fill.
package com.bytedance.sdk.openadsdk.mediation.init;

/**
 * Privacy settings handed to the mediation layer through TTCustomController; the app reads none of
 * them.
 */
public interface IMediationPrivacyConfig {
}
