/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), written from the app's callers only:
 * no ads are served; every load reports an error to its listener. No threads, no network.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Describes one ad request: which slot, how many ads, what size. Built once, never changed.
 */
public final class AdSlot {

    private final String codeId;
    private final int orientation;
    private final TTAdLoadType adLoadType;
    private final int adCount;
    private final int expressViewWidth;
    private final int expressViewHeight;
    private final int imageWidth;
    private final int imageHeight;

    private AdSlot(Builder b) {
        codeId = b.codeId;
        orientation = b.orientation;
        adLoadType = b.adLoadType;
        adCount = b.adCount;
        expressViewWidth = b.expressViewWidth;
        expressViewHeight = b.expressViewHeight;
        imageWidth = b.imageWidth;
        imageHeight = b.imageHeight;
    }

    public static class Builder {
        private String codeId;
        private int orientation;
        private TTAdLoadType adLoadType = TTAdLoadType.LOAD;
        private int adCount = 1;
        private int expressViewWidth;
        private int expressViewHeight;
        private int imageWidth;
        private int imageHeight;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            this.adLoadType = adLoadType;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setExpressViewAcceptedSize(int width, int height) {
            this.expressViewWidth = width;
            this.expressViewHeight = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.imageWidth = width;
            this.imageHeight = height;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
