package com.sromku.simple.fb;

import com.facebook.SessionDefaultAudience;

/**
 * Stand-in for the Simple Facebook library's configuration.
 */
public class SimpleFacebookConfiguration {
    private final String appId;

    SimpleFacebookConfiguration(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    /** Collects the settings; only the app id is used. */
    public static class Builder {
        private String appId;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setNamespace(String namespace) {
            return this;
        }

        public Builder setPermissions(Permission[] permissions) {
            return this;
        }

        /**
         * Namespace, permissions and audience are dropped here; the library uses them at login.
         */
        public Builder setDefaultAudience(SessionDefaultAudience audience) {
            return this;
        }

        public SimpleFacebookConfiguration build() {
            return new SimpleFacebookConfiguration(appId);
        }
    }
}
