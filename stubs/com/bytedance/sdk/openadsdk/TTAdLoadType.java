// Stand-in for the Pangle / CSJ ads SDK (GroMore mediation), written from the app's calls: every
// ad load answers no fill.
package com.bytedance.sdk.openadsdk;

/**
 * How an ad request is meant: LOAD is a load for showing now.
 */
public enum TTAdLoadType {
    LOAD
}
