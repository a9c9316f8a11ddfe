package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the YouTube player library's thumbnail view (plain video stand-in): shows a
 * solid placeholder labelled with the video id.
 */
public class YouTubeThumbnailView extends ImageView {
    private String videoId;

    /** Reports the end of initialization. */
    public interface OnInitializedListener {
        void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);

        void onInitializationFailure(YouTubeThumbnailView view,
                YouTubeInitializationResult result);
    }

    public YouTubeThumbnailView(Context context) {
        super(context);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, final OnInitializedListener l) {
        // Always succeeds and ignores developerKey; the library's view can fail, for example when
        // the YouTube service is missing.
        new Handler(Looper.getMainLooper()).post(
                () -> l.onInitializationSuccess(this, new YouTubeThumbnailLoader(this)));
    }

    public String getVideoId() {
        return videoId;
    }

    void showThumbnail(String id) {
        videoId = id;
        setImageDrawable(new ColorDrawable(Color.DKGRAY));
        setContentDescription(id);
    }
}
