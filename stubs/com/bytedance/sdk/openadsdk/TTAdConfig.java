/*
 * Stand-in for Pangle's TTAdConfig: the SDK's settings, which the stand-in SDK has no use for.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Builder setters here ignore their arguments, so the built config holds none of them, unlike
 * Pangle's.
 */
public class TTAdConfig {
    public static class Builder {
        private final TTAdConfig mConfig = new TTAdConfig();

        public Builder appId(String appId) {
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder setGDPR(int gdpr) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            return this;
        }

        public Builder coppa(int coppa) {
            return this;
        }

        public TTAdConfig build() {
            return mConfig;
        }
    }
}
