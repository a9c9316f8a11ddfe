package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube player library's initialization result.
 */
public enum YouTubeInitializationResult {
    /**
     * Holds only three of the library's result values.
     */
    SUCCESS, SERVICE_MISSING, INTERNAL_ERROR
}
