// Stand-in for the Pangle / CSJ ads SDK (GroMore mediation), written from the app's calls: every
// ad load answers no fill.
package com.bytedance.sdk.openadsdk;

/**
 * Request description for one ad load, built with AdSlot.Builder.
 */
public final class AdSlot {
    final String codeId;
    final float expressWidthDp;
    final float expressHeightDp;
    final int imageWidth;
    final int imageHeight;
    final int adCount;
    final TTAdLoadType loadType;

    AdSlot(Builder builder) {
        codeId = builder.codeId;
        expressWidthDp = builder.expressWidthDp;
        expressHeightDp = builder.expressHeightDp;
        imageWidth = builder.imageWidth;
        imageHeight = builder.imageHeight;
        adCount = builder.adCount;
        loadType = builder.loadType;
    }

    public static final class Builder {
        private String codeId;
        private float expressWidthDp;
        private float expressHeightDp;
        private int imageWidth;
        private int imageHeight;
        private int adCount = 1;
        private TTAdLoadType loadType = TTAdLoadType.LOAD;

        public Builder() {
        }

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /** Express view size in dp; a height of 0 lets the ad pick its height. */
        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            expressWidthDp = widthDp;
            expressHeightDp = heightDp;
            return this;
        }

        /** Image size in pixels. */
        public Builder setImageAcceptedSize(int width, int height) {
            imageWidth = width;
            imageHeight = height;
            return this;
        }

        public Builder setAdCount(int count) {
            adCount = count;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            loadType = type;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
