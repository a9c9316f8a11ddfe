package com.solnedex.internal;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the tutorial library's overlay: a full-size layer over the activity's content
 * holding a text and a button placed just below the target view.
 */
public class TutorialOverlay {
    private final Activity activity;
    private final FrameLayout root;
    private final LinearLayout box;
    private final TextView text;
    private final Button button;
    private TutorialTarget target;
    private boolean dismissed;

    TutorialOverlay(Activity activity, boolean dim, final View.OnClickListener listener) {
        this.activity = activity;
        root = new FrameLayout(activity);
        if (dim) {
            root.setBackgroundColor(0x99000000);
        }
        root.setClickable(true);
        box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(24, 24, 24, 24);
        text = new TextView(activity);
        text.setTextColor(Color.BLACK);
        button = new Button(activity);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(button);
            }
        });
        box.addView(text);
        box.addView(button);
        root.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Adds the overlay to the content frame unless it was dismissed before. */
    void show() {
        if (!dismissed && root.getParent() == null) {
            moveTo(target, false);
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(root,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setContentText(String s) {
        text.setText(s);
    }

    public void setButtonText(String s) {
        button.setText(s);
    }

    /** Places the box just below the target's position in the window. */
    public void moveTo(TutorialTarget target, boolean animate) {
        this.target = target;
        int[] loc = new int[2];
        View v = target == null ? null : target.getView();
        int height = 0;
        if (v != null) {
            v.getLocationInWindow(loc);
            height = v.getHeight();
        }
        // Margins are relative to the content frame, so take off its own window offset.
        int[] frame = new int[2];
        activity.findViewById(android.R.id.content).getLocationInWindow(frame);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) box.getLayoutParams();
        lp.leftMargin = Math.max(0, loc[0] - frame[0]);
        lp.topMargin = Math.max(0, loc[1] - frame[1] + height);
        box.setLayoutParams(lp);
    }

    public void dismiss() {
        dismissed = true;
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

}
