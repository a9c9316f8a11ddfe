package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube player library's thumbnail loader (plain video stand-in): tells its
 * view which video's placeholder thumbnail to show.
 */
public class YouTubeThumbnailLoader {
    private final YouTubeThumbnailView view;
    private String videoId;

    YouTubeThumbnailLoader(YouTubeThumbnailView view) {
        this.view = view;
    }

    /** Sets the video whose thumbnail is shown. */
    public void setVideo(String videoId) {
        this.videoId = videoId;
        // Shown at once, without the library's load callback.
        view.showThumbnail(videoId);
    }

    public String getVideoId() {
        return videoId;
    }
}
