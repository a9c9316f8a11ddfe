/*
 * A centred vertical layout that builds its own spinner and message text in code and switches
 * between them. Each call shows exactly one of the two, so a screen can go from loading to a
 * message and back.
 */
package mobi.obverio.showtime.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows a spinner while a list loads, or a message in its place.
 */
public class CustomProgressView extends LinearLayout {

    private final ProgressBar progressBar;
    private final TextView messageView;

    public CustomProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The children are made here rather than inflated, with the spinner above the message.
        progressBar = new ProgressBar(context);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        addView(progressBar);
        addView(messageView);
    }

    public void showProgress() {
        // Both methods make the whole view visible. Hiding it is left to the caller's own
        // setVisibility.
        setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
    }

    public void showMessage(String message) {
        setVisibility(View.VISIBLE);
        // The spinner is GONE, not INVISIBLE, so the message moves up into the centre.
        progressBar.setVisibility(View.GONE);
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }
}
