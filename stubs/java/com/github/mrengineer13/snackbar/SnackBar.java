package com.github.mrengineer13.snackbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the SnackBar library: shows a message in a bar at the bottom of the activity's
 * content frame for a given time.
 */
public class SnackBar {
    private final Activity activity;
    private TextView bar;
    private final Runnable hide = () -> bar.setVisibility(View.GONE);

    public SnackBar(Activity activity) {
        this.activity = activity;
    }

    /** Shows the message for duration milliseconds; a new call replaces the text and timer. */
    public void show(String message, short duration) {
        if (bar == null) {
            bar = new TextView(activity);
            bar.setBackgroundColor(Color.parseColor("#323232"));
            bar.setTextColor(Color.WHITE);
            bar.setPadding(32, 24, 32, 24);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(bar, lp);
        }
        bar.removeCallbacks(hide);
        bar.setText(message);
        bar.setVisibility(View.VISIBLE);
        bar.bringToFront();
        bar.postDelayed(hide, duration);
    }
}
