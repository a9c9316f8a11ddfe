/*
 * Filled by Gson; MovieDetailActivity adds an AdView only when this setting exists and isEnabled
 * returns true.
 */
package com.solnedex.internal;

/**
 * The ad server's setting for one kind of ad (banner or interstitial): whether it is shown, and
 * its ad unit id.
 */
public class BannerAd {

    private boolean enabled;
    private String adUnitId;

    public boolean isEnabled() {
        return enabled;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
