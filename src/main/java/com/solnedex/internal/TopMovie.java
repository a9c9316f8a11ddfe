/*
 * A trailer entry filled by Gson; both the trailer list and the top movies screen play it by
 * passing getVideoId to the standalone video player.
 */
package com.solnedex.internal;

/**
 * A trailer: its video id, title, rating (may be null) and description.
 */
public class TopMovie {

    private String videoId;
    private String title;
    private String rating;
    private String description;

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getRating() {
        return rating;
    }

    public String getDescription() {
        return description;
    }
}
