/*
 * Gson fills both fields from the banner list reply; with no setters, a Banner is only ever read.
 */
package com.solnedex.internal;

/**
 * A banner of the main screen's carousel: its image and the page a tap opens (may be empty).
 */
public class Banner {

    private String imageUrl;
    private String linkUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
