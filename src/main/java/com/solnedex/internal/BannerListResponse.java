/*
 * Adds the banner list to the status and message; the list is null when the reply carries none.
 */
package com.solnedex.internal;

import java.util.List;

/**
 * The banners of the main screen's carousel.
 */
public class BannerListResponse extends ApiResponse {

    private List<Banner> banners;

    public List<Banner> getBanners() {
        return banners;
    }
}
