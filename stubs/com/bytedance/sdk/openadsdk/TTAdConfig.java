// Stand-in for the Pangle / CSJ ads SDK (GroMore mediation), written from the app's calls: init
// completes through the normal callback, and every ad load answers no fill.
package com.bytedance.sdk.openadsdk;

/**
 * SDK settings passed to TTAdSdk.init(), built with TTAdConfig.Builder.
 */
public final class TTAdConfig {
    final String appId;
    final String appName;
    final boolean allowShowNotify;
    final boolean debug;
    final int directDownloadNetworkType;
    final boolean supportMultiProcess;
    final boolean useMediation;
    final TTCustomController customController;

    TTAdConfig(Builder builder) {
        appId = builder.appId;
        appName = builder.appName;
        allowShowNotify = builder.allowShowNotify;
        debug = builder.debug;
        directDownloadNetworkType = builder.directDownloadNetworkType;
        supportMultiProcess = builder.supportMultiProcess;
        useMediation = builder.useMediation;
        customController = builder.customController;
    }

    public static final class Builder {
        private String appId;
        private String appName;
        private boolean allowShowNotify;
        private boolean debug;
        private int directDownloadNetworkType;
        private boolean supportMultiProcess;
        private boolean useMediation;
        private TTCustomController customController;

        public Builder() {
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            allowShowNotify = allow;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder directDownloadNetworkType(int networkType) {
            directDownloadNetworkType = networkType;
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            supportMultiProcess = support;
            return this;
        }

        public Builder useMediation(boolean use) {
            useMediation = use;
            return this;
        }

        public Builder customController(TTCustomController controller) {
            customController = controller;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
