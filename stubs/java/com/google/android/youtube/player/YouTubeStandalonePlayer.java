package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the YouTube standalone player (plain video stand-in): a view intent for the video.
 */
public class YouTubeStandalonePlayer {

    public static Intent createVideoIntent(Activity activity, String developerKey,
            String videoId) {
        // Drops developerKey, which the library's intent carries.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId))
                .putExtra("video_id", videoId);
    }
}
