package com.sromku.simple.fb;

import com.facebook.SessionDefaultAudience;

/**
 * Stand-in for the Simple Facebook library's configuration.
 */
public class SimpleFacebookConfiguration {
    private final String appId;
    private final Permission[] permissions;

    SimpleFacebookConfiguration(String appId, Permission[] permissions) {
        this.appId = appId;
        this.permissions = permissions;
    }

    public String getAppId() {
        return appId;
    }

    public Permission[] getPermissions() {
        return permissions;
    }

    /** Collects the settings; namespace and audience are not used. */
    public static class Builder {
        private String appId;
        private Permission[] permissions;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setNamespace(String namespace) {
            return this;
        }

        public Builder setPermissions(Permission[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder setDefaultAudience(SessionDefaultAudience audience) {
            return this;
        }

        public SimpleFacebookConfiguration build() {
            return new SimpleFacebookConfiguration(appId, permissions);
        }
    }
}
